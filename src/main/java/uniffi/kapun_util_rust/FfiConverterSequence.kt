/*
 * Converts a list as a 4-byte item count, then each item through the item's converter.
 */
package uniffi.kapun_util_rust

import uniffi.runtime.ByteBuffer
import uniffi.runtime.FfiConverterRustBuffer

public open class FfiConverterSequence<T>(private val item: FfiConverterRustBuffer<T>) : FfiConverterRustBuffer<List<T>> {
  /**
   * The count is read first, then item.read runs that many times in order. A count of 0 gives an
   * empty list, and a negative count makes List throw.
   */
  override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { item.read(buf) }

  /**
   * For two Value.Bool items this is 4 + 5 + 5 = 14 bytes.
   */
  override fun allocationSize(value: List<T>): ULong = 4UL + value.sumOf { item.allocationSize(it) }

  override fun write(value: List<T>, buf: ByteBuffer) {
    buf.putInt(value.size)
    value.forEach { item.write(it, buf) }
  }
}

public object FfiConverterSequenceTypeMapEntry : FfiConverterSequence<MapEntry>(FfiConverterTypeMapEntry)

/**
 * Value's converter calls this one for Array, and this one calls Value's converter back for each
 * element.
 */
public object FfiConverterSequenceTypeValue : FfiConverterSequence<Value>(FfiConverterTypeValue)
