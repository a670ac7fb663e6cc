/*
 * Serializes a CharArray as an indexed list of Char elements. Writing encodes the first size
 * chars, each at its own index. Reading appends each decoded char, in the order it arrives, to a
 * CharArrayBuilder that starts from an existing array.
 */
package app.editor

import kotlinx.serialization.KSerializer

public object CharArraySerializer : ArraySerializerBase<Char, CharArray, CharArrayBuilder>(CharSerializer),
    KSerializer<CharArray> {
    override fun empty(): CharArray = CharArray(0)
    override fun collectionSize(collection: CharArray): Int = collection.size
    override fun toBuilder(collection: CharArray): CharArrayBuilder = CharArrayBuilder(collection)
    override fun writeContent(encoder: ElementEncoder, content: CharArray,
                              size: Int
    ) {
        for (i in 0 until size) encoder.encodeCharElement(descriptor, i, content[i])
    }

    override fun readElement(decoder: ElementDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeCharElement(descriptor, index))
    }
}
