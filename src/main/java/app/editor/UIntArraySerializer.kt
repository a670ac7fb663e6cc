/*
 * Serializes a UIntArray as a primitive array of inline elements, each written as a signed Int and
 * read back with toUInt. Values above Int.MAX_VALUE therefore travel as negatives yet round-trip
 * unchanged; for example, 4294967295u is encoded as -1.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@ExperimentalUnsignedTypes
public object UIntArraySerializer :
    PrimitiveArraySerializerBase<UInt, UIntArray, UIntArrayBuilder>(UInt.serializer()), KSerializer<UIntArray> {

    override fun UIntArray.collectionSize(): Int = size

    override fun UIntArray.toBuilder(): UIntArrayBuilder = UIntArrayBuilder(this)

    override fun empty(): UIntArray = UIntArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UIntArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeInt().toUInt())
    }

    override fun writeContent(encoder: CompositeEncoder, content: UIntArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
        }
    }
}
