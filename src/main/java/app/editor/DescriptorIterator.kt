/*
 * Iterates over a serial descriptor's element names in index order.
 */
package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor

class DescriptorIterator(descriptor: SerialDescriptor) : Iterator<String> {
    private val descriptor: SerialDescriptor = descriptor
    private var remaining: Int = descriptor.elementsCount

    override fun hasNext(): Boolean {
        return remaining > 0
    }

    override fun next(): String {
        // The index is derived from the count still remaining: with 3 elements, remaining goes 3,
        // 2, 1, giving indices 0, 1, 2.
        val ret = descriptor.getElementName(descriptor.elementsCount - remaining)
        remaining--
        return ret
    }
}
