/*
 * A JSON value, and the entries and ordered map that a JSON object is made of. Each crosses the
 * FFI through its own FfiConverterType… converter.
 */
package uniffi.kapun_util_rust

public sealed class Value {
  public data object Null : Value()
  public data class Bool(val v1: Boolean) : Value()
  public data class Number(val v1: JsonNumber) : Value()
  public data class String(val v1: kotlin.String) : Value()
  public data class Array(val v1: List<Value>) : Value()
  public data class Object(val v1: OrderedMap) : Value()
}

public data class MapEntry(val key: Value, val `value`: Value)

public data class OrderedMap(val entries: List<MapEntry>)
