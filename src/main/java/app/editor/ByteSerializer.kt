/*
 * Serializes a single Byte by passing it straight to the encoder's and decoder's byte primitives,
 * under one shared primitive descriptor.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ByteSerializer : KSerializer<Byte> {
    val byteDescriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE)

    /**
     * Returns the same descriptor instance on every access.
     */
    override val descriptor: SerialDescriptor get() = byteDescriptor
    override fun deserialize(decoder: Decoder): Byte = decoder.decodeByte()
    override fun serialize(encoder: Encoder, value: Byte) = encoder.encodeByte(value)
}
