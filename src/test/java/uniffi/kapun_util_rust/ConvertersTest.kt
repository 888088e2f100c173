/*
 * Checks the wire converters by writing a value and reading it back. roundTrip is the shared path:
 * it sizes a buffer with allocationSize, writes, flips, reads, and asserts that both steps used
 * every byte. Each test then inspects the leading tag or count and compares the value read. Nested
 * Arrays and Objects exercise the recursion between the Value, sequence and map converters.
 */
package uniffi.kapun_util_rust

import java.nio.ByteBuffer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import uniffi.runtime.FfiConverterRustBuffer

class ConvertersTest {
  // Writes value into a buffer sized by allocationSize, which it must fill exactly, and reads it
  // back, taking every byte; returns the bytes, rewound, and the value read.
  private fun <T> roundTrip(converter: FfiConverterRustBuffer<T>, value: T): Pair<ByteBuffer, T> {
    val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
    converter.write(value, buf)
    // A write longer than allocationSize throws BufferOverflowException from put, and a shorter
    // one leaves bytes here.
    assertEquals(0, buf.remaining())
    // flip sets the limit to the bytes written and the position to 0, so read sees exactly what
    // write produced.
    val read = converter.read(buf.flip())
    // Fails if read consumes fewer bytes than write produced.
    assertEquals(0, buf.remaining())
    // Rewinding lets callers read the leading tag or count themselves.
    return buf.rewind() to read
  }

  // A tag the converter doesn't know, followed by bytes enough for any one field.
  private fun unknownTag() = ByteBuffer.allocate(16).putInt(0, 3)

  @Test fun jsonNumber() {
    // Each variant is paired with the tag that write must put first.
    for ((tag, number) in listOf(1 to JsonNumber.Integer(-7), 2 to JsonNumber.Float(2.5))) {
      val (buf, read) = roundTrip(FfiConverterTypeJsonNumber, number)
      assertEquals(tag, buf.getInt())
      assertEquals(number, read)
    }
    // The tag 3 is outside the two tags this converter reads, so read must throw.
    assertFailsWith<RuntimeException> { FfiConverterTypeJsonNumber.read(unknownTag()) }
  }

  @Test fun metadataFetchError() {
    val (failed, readFailed) = roundTrip(FfiConverterTypeMetadataFetchError, MetadataFetchException.FetchFailed("no réponse"))
    assertEquals(1, failed.getInt())
    assertEquals("no réponse", assertIs<MetadataFetchException.FetchFailed>(readFailed).v1)
    val (trust, readTrust) = roundTrip(FfiConverterTypeMetadataFetchError, MetadataFetchException.BuildTrustException("bad root"))
    assertEquals(2, trust.getInt())
    // BuildTrustException passes v1 up as its message, so message must come back equal to it.
    assertEquals("bad root", assertIs<MetadataFetchException.BuildTrustException>(readTrust).message)
    assertFailsWith<RuntimeException> { FfiConverterTypeMetadataFetchError.read(unknownTag()) }
  }

  @Test fun mapEntry() {
    val nested = Value.Object(OrderedMap(listOf(MapEntry(Value.String("n"), Value.Null))))
    val values = listOf(Value.Bool(true), Value.Number(JsonNumber.Float(0.5)), Value.Array(listOf(Value.Null, nested)))
    for (entry in listOf(MapEntry(Value.String("a"), values[0]), MapEntry(nested, Value.Array(values)), MapEntry(Value.Null, values[1]))) {
      val (buf, read) = roundTrip(FfiConverterTypeMapEntry, entry)
      // The entry's bytes start with the key encoded as a whole Value, so the key is written
      // before the value.
      assertEquals(entry.key, FfiConverterTypeValue.read(buf))
      assertEquals(entry, read)
    }
  }

  @Test fun orderedMap() {
    val inner = OrderedMap(listOf(MapEntry(Value.String("x"), Value.Number(JsonNumber.Integer(1)))))
    val map = OrderedMap(listOf(
      MapEntry(Value.String("z"), Value.Bool(false)),
      MapEntry(Value.String("a"), Value.Object(inner)),
      MapEntry(Value.String("m"), Value.Null),
    ))
    val (buf, read) = roundTrip(FfiConverterTypeOrderedMap, map)
    // The map starts with its entry count; the equality below also shows the z, a, m order
    // survives unsorted.
    assertEquals(3, buf.getInt())
    assertEquals(map, read)
  }
}
