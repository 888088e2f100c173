/*
 * Converts a Value as a 4-byte int tag, then the variant's field through its own converter:
 * 1 Null (no field), 2 Bool, 3 Number, 4 String, 5 Array, 6 Object.
 */
package uniffi.kapun_util_rust

import uniffi.runtime.ByteBuffer
import uniffi.runtime.FfiConverterBoolean
import uniffi.runtime.FfiConverterRustBuffer
import uniffi.runtime.FfiConverterString

public object FfiConverterTypeValue : FfiConverterRustBuffer<Value> {
  /**
   * Only the chosen variant's field is read. Array and Object go through the sequence and map
   * converters, which call back here for each nested Value, so the recursion is as deep as the
   * nesting.
   */
  override fun read(buf: ByteBuffer): Value =
        when(buf.getInt()) {
            // Null has no field, so nothing past the tag is consumed.
            1 -> Value.Null
            2 -> Value.Bool(FfiConverterBoolean.read(buf))
            3 -> Value.Number(FfiConverterTypeJsonNumber.read(buf))
            4 -> Value.String(FfiConverterString.read(buf))
            // Array(listOf(Null)) is read as tag 5, count 1, then tag 1.
            5 -> Value.Array(FfiConverterSequenceTypeValue.read(buf))
            6 -> Value.Object(FfiConverterTypeOrderedMap.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

  // The Int that specifies the variant plus the size needed for its field
  override fun allocationSize(value: Value): ULong = 4UL + when(value) {
    is Value.Null -> 0UL
    is Value.Bool -> FfiConverterBoolean.allocationSize(value.v1)
    is Value.Number -> FfiConverterTypeJsonNumber.allocationSize(value.v1)
    is Value.String -> FfiConverterString.allocationSize(value.v1)
    is Value.Array -> FfiConverterSequenceTypeValue.allocationSize(value.v1)
    is Value.Object -> FfiConverterTypeOrderedMap.allocationSize(value.v1)
  }

  /**
   * The tags must match those in read, and the bytes written must total allocationSize. For
   * example, Value.String("ab") writes tag 4, length 2, then two bytes: 4 + 4 + 2 = 10.
   */
  override fun write(value: Value, buf: ByteBuffer) {
    when(value) {
        is Value.Null -> buf.putInt(1)
        is Value.Bool -> { buf.putInt(2); FfiConverterBoolean.write(value.v1, buf) }
        is Value.Number -> { buf.putInt(3); FfiConverterTypeJsonNumber.write(value.v1, buf) }
        is Value.String -> { buf.putInt(4); FfiConverterString.write(value.v1, buf) }
        is Value.Array -> { buf.putInt(5); FfiConverterSequenceTypeValue.write(value.v1, buf) }
        is Value.Object -> { buf.putInt(6); FfiConverterTypeOrderedMap.write(value.v1, buf) }
    }
  }
}
