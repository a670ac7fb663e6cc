/*
 * Decodes a JsonArray element by element. It uses each element's index as its string tag and
 * parses the tag back to an int to look the element up.
 */
package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class JsonArrayDecoder(
    json: JsonCodec, override val value: JsonArray
) : JsonElementDecoder(json, value) {
    override fun elementTag(descriptor: SerialDescriptor, index: Int): String = index.toString()
    override fun getValueFromTag(tag: String): JsonElement = value[tag.toInt()]
    override fun currentObject() = value

    private val size: Int = value.size
    private var index: Int = -1

    /**
     * Returns 0 through size-1 in order, then -1. An empty array returns -1 on the first call.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        if (index < size - 1) return ++index
        // -1 signals that no elements are left
        return -1
    }
}
