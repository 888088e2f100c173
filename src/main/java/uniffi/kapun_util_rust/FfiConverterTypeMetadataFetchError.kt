/*
 * Maps MetadataFetchException to and from a byte buffer. A 4-byte int tag picks the variant, 1 for
 * FetchFailed and 2 for BuildTrustException, and a single string message follows it. read, write
 * and allocationSize share this layout, so a new variant needs a matching branch and its own tag
 * number in all three.
 */
package uniffi.kapun_util_rust

import uniffi.runtime.ByteBuffer
import uniffi.runtime.FfiConverterRustBuffer
import uniffi.runtime.FfiConverterString

@Suppress("NO_ACTUAL_FOR_EXPECT")
public object FfiConverterTypeMetadataFetchError : FfiConverterRustBuffer<MetadataFetchException> {
  override fun read(buf: ByteBuffer): MetadataFetchException = 
        when(buf.getInt()) {
            1 -> MetadataFetchException.FetchFailed(
                FfiConverterString.read(buf),
            )
            2 -> MetadataFetchException.BuildTrustException(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

  /**
   * Both variants have the same size: 4 bytes for the tag plus whatever FfiConverterString reports
   * for the message.
   */
  override fun allocationSize(value: MetadataFetchException): ULong = when(value) {
    is MetadataFetchException.FetchFailed -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
    is MetadataFetchException.BuildTrustException -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
  }

  override fun write(value: MetadataFetchException, buf: ByteBuffer) {
    when(value) {
        is MetadataFetchException.FetchFailed -> {
            buf.putInt(1)
            FfiConverterString.write(value.v1, buf)
            Unit
        }
        is MetadataFetchException.BuildTrustException -> {
            buf.putInt(2)
            FfiConverterString.write(value.v1, buf)
            Unit
        }
    }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
  }


}
