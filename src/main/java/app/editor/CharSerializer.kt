/*
 * Serializes a Char as a primitive CHAR value, writing it with encodeChar and reading it with
 * decodeChar. The file-level suppression lets it call PrimitiveSerialDescriptor from the library's
 * internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

@Suppress("unused")
@OptIn(ExperimentalSerializationApi::class)
object CharSerializer : KSerializer<Char> {
    /**
     * The serial name kotlin.Char and the CHAR kind tell formats to handle the value as a single
     * character.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)
    override fun serialize(encoder: Encoder, value: Char) = encoder.encodeChar(value)
    override fun deserialize(decoder: Decoder): Char = decoder.decodeChar()
}
