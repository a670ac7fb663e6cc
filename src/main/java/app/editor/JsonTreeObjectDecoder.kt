/*
 * Decodes a JsonObject as a flat run of alternating keys and values, the way a map is read: each
 * key takes an even index and its value the odd index after it. decodeElementIndex advances
 * currentIndex, and currentElement relies on that index having been advanced first.
 */
package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.JsonTreeDecoder

// for JsonObject
internal class JsonTreeObjectDecoder(json: Json, override val value: JsonObject) : JsonTreeDecoder(json, value) {
    private val keys = value.keys.toList()

    private val size = keys.size * 2
    private var currentIndex = -1

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        // Both indices of a pair share one key: for {"a":1,"b":2}, indices 2 and 3 both map to
        // "b".
        val i = index / 2
        return keys[i]
    }

    override fun currentElement(tag: String): JsonElement {
        val currentValue: JsonElement = if ((currentIndex % 2 == 0)) JsonPrimitive(tag) else value.getValue(tag)
        return currentValue
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        if (currentIndex < size - 1) {
            currentIndex++
            return currentIndex
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun endStructure(descriptor: SerialDescriptor) {}
}
