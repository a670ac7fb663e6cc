/*
 * Describes an inline class with one element for kotlinx serialization. Two such descriptors are
 * equal when their serial names, type parameter descriptors and element counts match, and when
 * each element's serial name and kind match.
 */
package app.editor

internal class InlineClassDescriptor(name: String, generatedSerializer: GeneratedSerializer<*>) :
    InlineSerialDescriptorBase(name, generatedSerializer, 1) {
    override val isInline: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false
        if (this.serialName != other.serialName) return false
        if (!other.isInline || !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (this.elementsCount != other.elementsCount) return false
        // Elements are compared only by serial name and kind.
        for (index in 0 until elementsCount) {
            if (this.getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (this.getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31
    }
}
