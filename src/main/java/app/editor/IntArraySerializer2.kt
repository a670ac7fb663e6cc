/*
 * Gives ArraySerializerBase the IntArray-specific steps, with Int.serializer() for the elements:
 * the size, reading an element into an IntArrayBuilder, writing the elements, the empty array and
 * a builder seeded from an existing array.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object IntArraySerializer2 : KSerializer<IntArray>, ArraySerializerBase<Int, IntArray, IntArrayBuilder>(Int.serializer()) {
    override fun getSize(o: IntArray): Int = o.size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        // Elements are appended in the order they are read; index only tells the decoder which
        // slot to decode.
        builder.append(decoder.decodeIntElement(descriptor, index));
    }

    override fun toBuilder(o: IntArray): IntArrayBuilder = IntArrayBuilder(o)

    override fun empty(): IntArray = intArrayOf()

    override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        // Writes indices 0 to size-1, so size must not exceed content.size.
        repeat(size) { i ->
            encoder.encodeIntElement(descriptor, i, content[i])
        }
    }
}
