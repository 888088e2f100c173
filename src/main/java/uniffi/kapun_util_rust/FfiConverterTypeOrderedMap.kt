/*
 * Encodes an OrderedMap only as its list of entries and hands all three operations to
 * FfiConverterSequenceTypeMapEntry. Its layout is therefore whatever that converter uses for a
 * sequence of MapEntry values.
 */
package uniffi.kapun_util_rust

import uniffi.runtime.ByteBuffer
import uniffi.runtime.FfiConverterRustBuffer

@Suppress("NO_ACTUAL_FOR_EXPECT")
public object FfiConverterTypeOrderedMap : FfiConverterRustBuffer<OrderedMap> {
  override fun read(buf: ByteBuffer): OrderedMap {
    return OrderedMap(
            FfiConverterSequenceTypeMapEntry.read(buf),
        )
  }

  override fun allocationSize(value: OrderedMap) = (
            FfiConverterSequenceTypeMapEntry.allocationSize(value.entries)
    )

  override fun write(value: OrderedMap, buf: ByteBuffer) {
            FfiConverterSequenceTypeMapEntry.write(value.entries, buf)
  }
}
