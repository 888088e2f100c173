/*
 * Stand-in for the UniFFI Kotlin runtime, which no registry here serves: only the members this
 * project calls. Numbers are big-endian, as java.nio.ByteBuffer writes them; a Boolean is one byte,
 * 0 or 1; a String is a 4-byte count of its UTF-8 bytes, then the bytes.
 */
package uniffi.runtime

public typealias ByteBuffer = java.nio.ByteBuffer

public interface FfiConverterRustBuffer<KotlinType> {
  fun read(buf: ByteBuffer): KotlinType
  fun allocationSize(value: KotlinType): ULong
  fun write(value: KotlinType, buf: ByteBuffer)
}

public object FfiConverterLong : FfiConverterRustBuffer<Long> {
  override fun read(buf: ByteBuffer) = buf.getLong()
  override fun allocationSize(value: Long) = 8UL
  override fun write(value: Long, buf: ByteBuffer) { buf.putLong(value) }
}

public object FfiConverterDouble : FfiConverterRustBuffer<Double> {
  override fun read(buf: ByteBuffer) = buf.getDouble()
  override fun allocationSize(value: Double) = 8UL
  override fun write(value: Double, buf: ByteBuffer) { buf.putDouble(value) }
}

public object FfiConverterBoolean : FfiConverterRustBuffer<Boolean> {
  override fun read(buf: ByteBuffer) = buf.get().toInt() != 0
  override fun allocationSize(value: Boolean) = 1UL
  override fun write(value: Boolean, buf: ByteBuffer) { buf.put(if (value) 1 else 0) }
}

public object FfiConverterString : FfiConverterRustBuffer<String> {
  override fun read(buf: ByteBuffer): String {
    val bytes = ByteArray(buf.getInt())
    buf.get(bytes)
    return bytes.toString(Charsets.UTF_8)
  }
  override fun allocationSize(value: String) = 4UL + value.toByteArray(Charsets.UTF_8).size.toULong()
  override fun write(value: String, buf: ByteBuffer) {
    val bytes = value.toByteArray(Charsets.UTF_8)
    buf.putInt(bytes.size)
    buf.put(bytes)
  }
}
