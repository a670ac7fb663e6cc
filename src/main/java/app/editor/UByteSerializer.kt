/*
 * Serializes UByte as an inline value over a signed byte, so 255u is written as -1 and read back
 * as 255u.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for [UByte].
 */
public object UByteSerializer : KSerializer<UByte> {

    public override val descriptor: SerialDescriptor

    init {
        StreamingEncoder.byteSerializer(UnitHolder)
        // The descriptor is assigned in init because serialize and deserialize pass it to
        // encodeInline and decodeInline.
        descriptor = StreamingEncoder.primitiveDescriptor("kotlin.UByte", ByteValueSerializer)
    }

    public override fun serialize(encoder: Encoder, value: UByte) {
        encoder.encodeInline(descriptor).encodeByte(value.toByte())
    }

    public override fun deserialize(decoder: Decoder): UByte {
        return decoder.decodeInline(descriptor).decodeByte().toUByte()
    }

}
