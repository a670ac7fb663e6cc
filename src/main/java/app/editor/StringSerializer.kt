/*
 * Serializes String values by handing them straight to the encoder's and decoder's string
 * primitives, with no extra framing.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for [String] values.
 */
public object StringSerializer : KSerializer<String> {
    /**
     * The descriptor carries the serial name kotlin.String and the STRING primitive kind.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.String", kotlinx.serialization.descriptors.PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String = decoder.decodeString()
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}
