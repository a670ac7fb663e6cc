/*
 * Implements kotlinx.serialization's StringFormat for JSON text. Decoding reads the string through
 * a JsonLexer and a StreamingDecoder in object write mode, then requires the input to end right
 * after the value. Encoding streams the value into a StringJsonWriter and releases that writer
 * even when encoding throws. The companion object is a ready-made instance with a fixed
 * configuration and an empty serializers module.
 */
package app.editor

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

abstract class JsonCodec(val configuration: JsonConfiguration, override val serializersModule: SerializersModule) : StringFormat {
    val buffer = JsonStringBuilder()

    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val lexer = JsonLexer(string)
        val input = StreamingDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, null)
        val result = input.decodeSerializableValue(deserializer)
        // 10 is the end-of-input token
        if (lexer.nextToken() != 10) {
            // Reports the last character consumed, one before the lexer's current position, so
            // trailing text after a complete value is rejected rather than ignored.
            lexer.fail("Expected EOF after parsing, but had ${lexer.source[lexer.currentPosition - 1]} instead")
        }
        return result
    }

    override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val result = StringJsonWriter()
        try {
            StreamingEncoder.encodeValue(this, result, serializer, value)
            return result.toString()
        } finally {
            // release runs in finally so the writer is freed even when encodeValue throws; on
            // success, toString has already produced the result.
            result.release()
        }
    }

    /**
     * A shared instance with an empty module, so it can use only serializers that are resolved
     * statically for a type.
     */
    companion object DefaultJsonCodec : JsonCodec(
        JsonConfiguration(
            false, false, false,
            false, false, true, "    ",
            false, false, "type",
            false, true
        ), EmptySerializersModule
    )
}
