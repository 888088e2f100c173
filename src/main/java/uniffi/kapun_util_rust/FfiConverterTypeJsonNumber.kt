/*
 * Converts a JsonNumber to and from a byte buffer as a 4-byte int tag followed by that variant's
 * only field: tag 1 carries a Long for Integer, and tag 2 carries a Double for Float.
 * allocationSize must agree with write so the buffer is sized exactly. read must expect the same
 * tags that write emits.
 */
package uniffi.kapun_util_rust

import uniffi.runtime.ByteBuffer
import uniffi.runtime.FfiConverterDouble
import uniffi.runtime.FfiConverterLong
import uniffi.runtime.FfiConverterRustBuffer

@Suppress("NO_ACTUAL_FOR_EXPECT")
public object FfiConverterTypeJsonNumber : FfiConverterRustBuffer<JsonNumber> {
  override fun read(buf: ByteBuffer): JsonNumber = 
        when(buf.getInt()) {
            1 -> JsonNumber.Integer(
                FfiConverterLong.read(buf),
                )
            2 -> JsonNumber.Float(
                FfiConverterDouble.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        

  override fun allocationSize(value: JsonNumber): ULong = when(value) {
    is JsonNumber.Integer -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterLong.allocationSize(value.v1)
        )
    is JsonNumber.Float -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterDouble.allocationSize(value.v1)
        )
  }

  override fun write(value: JsonNumber, buf: ByteBuffer) {
    when(value) {
        is JsonNumber.Integer -> {
            buf.putInt(1)
            FfiConverterLong.write(value.v1, buf)
            Unit
        }
        is JsonNumber.Float -> {
            buf.putInt(2)
            FfiConverterDouble.write(value.v1, buf)
            Unit
        }
    }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
  }


}
