/*
 * A JSON number: Integer for a whole number, Float for any other; FfiConverterTypeJsonNumber
 * carries it across the FFI.
 */
package uniffi.kapun_util_rust

public sealed class JsonNumber {
  public data class Integer(val v1: Long) : JsonNumber()
  public data class Float(val v1: Double) : JsonNumber()
}
