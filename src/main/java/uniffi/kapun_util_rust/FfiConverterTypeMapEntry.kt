/*
 * Serializes a MapEntry as its key followed by its value, both through FfiConverterTypeValue, with
 * no tag or length between them.
 */
package uniffi.kapun_util_rust

import uniffi.runtime.ByteBuffer
import uniffi.runtime.FfiConverterRustBuffer

@Suppress("NO_ACTUAL_FOR_EXPECT")
public object FfiConverterTypeMapEntry : FfiConverterRustBuffer<MapEntry> {
  override fun read(buf: ByteBuffer): MapEntry {
    // Arguments are evaluated left to right, so the first read fills the key, matching the order
    // write uses.
    return MapEntry(
            FfiConverterTypeValue.read(buf),
            FfiConverterTypeValue.read(buf),
        )
  }

  override fun allocationSize(value: MapEntry) = (
            FfiConverterTypeValue.allocationSize(value.key)
            + FfiConverterTypeValue.allocationSize(value.`value`)
    )

  override fun write(value: MapEntry, buf: ByteBuffer) {
            FfiConverterTypeValue.write(value.key, buf)
            FfiConverterTypeValue.write(value.`value`, buf)
  }
}
