/*
 * Serializes a UByteArray as a sequence of inline byte elements, storing each unsigned byte as its
 * signed bit pattern.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@ExperimentalUnsignedTypes
internal object UnsignedByteArraySerializer : ArraySerializerBase<UByte, UByteArray, UByteArrayBuilder>(
    UByte.serializer()
), KSerializer<UByteArray> {

    override fun collectionSize(collection: UByteArray) = collection.size

    override fun toBuilder(collection: UByteArray) = UByteArrayBuilder(collection)

    override fun empty() = UByteArray(0)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: UByteArrayBuilder,
        checkIndex: Boolean
    ) {
        val value = decoder.decodeInlineElement(descriptor, index).decodeByte()
        // Capacity is ensured before writing at position, which then advances by one per element.
        builder.ensureCapacity()
        // toUByte reverses the write-side toByte: a stored -56 comes back as 200.
        builder.buffer[builder.position++] = value.toUByte()
    }

    override fun writeContent(encoder: CompositeEncoder, content: UByteArray, size: Int) {
        // Only the first size elements are written.
        for (index in 0 until size) {
            encoder.encodeInlineElement(descriptor, index)
                .encodeByte(
                    content[index].toByte()
                )
        }
    }
}
