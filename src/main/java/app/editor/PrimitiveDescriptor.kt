/*
 * Describes a primitive serial type by its name and kind alone. It has zero elements, so every
 * element query throws IllegalStateException, and it is neither inline nor nullable and carries no
 * annotations. Two descriptors are equal when both name and kind match, and hashCode combines the
 * same two fields so it stays consistent with equals.
 */
package app.editor

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind)
    : SerialDescriptor
{
    override fun getElementIndex(name: String): Int = elementsUnsupported()
    override val elementsCount: Int get() = 0
    override fun getElementName(index: Int): String = elementsUnsupported()
    override fun getElementAnnotations(index: Int): List<Annotation> = elementsUnsupported()
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementsUnsupported()
    override fun isElementOptional(index: Int): Boolean = elementsUnsupported()

    override val isInline: Boolean = false
    override val isNullable: Boolean = false
    override val annotations: List<Annotation> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false
        return serialName == other.serialName && kind == other.kind
    }

    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"

    // Returns Nothing, so each element accessor above can use it as its expression body whatever
    // that accessor's declared return type is.
    private fun elementsUnsupported(): Nothing =
        throw IllegalStateException("Primitive descriptor does not have elements")
}
