/*
 * Declares a string-based serial format: decode a string with a deserializer, encode a value to a
 * string, and expose its serializer provider.
 */
package app.editor

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

interface SerialFormatCodec {
    val serializersModule: SerializerProvider

    fun <T> decodeFromString(
        deserializer: DeserializationStrategy<T>,
        string: String
    ): T

    fun <T> encodeToString(
        serializer: SerializationStrategy<T>,
        value: T
    ): String
}
