package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Returns, for each element of [descriptor], the name that [decoder] produces
 * from the descriptor, the element index and the element's serial name.
 */
class ElementNamesProvider(
    val descriptor: SerialDescriptor,
    val decoder: xt2
) : () -> Array<String> {
    override operator fun invoke(): Array<String> {
        val count = descriptor.elementsCount
        // Index i of the result matches element index i. A descriptor with no elements yields an
        // empty array.
        return Array(count) { i ->
            val name = descriptor.getElementName(i)
            decoder.a(descriptor, i, name)
        }
    }
}
