/*
 * Example: writes an OrderedMap into a buffer sized by allocationSize, reads it back and prints it.
 */
package uniffi.kapun_util_rust

import java.nio.ByteBuffer

fun main() {
  val map = OrderedMap(listOf(
    MapEntry(Value.String("theorem"), Value.String("infinitely many primes")),
    MapEntry(Value.String("steps"), Value.Number(JsonNumber.Integer(4))),
    MapEntry(Value.String("checked"), Value.Bool(true)),
  ))
  val buf = ByteBuffer.allocate(FfiConverterTypeOrderedMap.allocationSize(map).toInt())
  FfiConverterTypeOrderedMap.write(map, buf)
  println(FfiConverterTypeOrderedMap.read(buf.flip()))
}
