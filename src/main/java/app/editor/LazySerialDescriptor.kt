/*
 * Implements SerialDescriptor by forwarding element queries to a descriptor built only when first
 * needed, so the initializer can refer to descriptors that are not ready yet when this object is
 * created. Nullability, inline status and class-level annotations are fixed answers and are not
 * forwarded.
 */
package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class LazySerialDescriptor(
    initializer: () -> SerialDescriptor
) : SerialDescriptor {

    /**
     * Kotlin's default synchronized lazy runs the initializer at most once, even across threads;
     * if it throws, the next access tries again.
     */
    private val lazyDescriptor: Lazy<SerialDescriptor> = lazy(initializer)

    override val serialName: String get() = descriptor.serialName

    /**
     * Reading this property is what triggers initialization; every forwarding member below goes
     * through it.
     */
    val descriptor: SerialDescriptor
        get() = lazyDescriptor.value

    /**
     * These three answers are fixed here and never ask the wrapped descriptor.
     */
    override val isNullable: Boolean get() = false
    override fun getElementIndex(name: String): Int = descriptor.getElementIndex(name)
    override val elementsCount: Int get() = descriptor.elementsCount
    override val kind: SerialKind get() = descriptor.kind
    override fun getElementName(index: Int): String = descriptor.getElementName(index)
    override val annotations: List<Annotation> get() = emptyList()
    override fun getElementAnnotations(index: Int): List<Annotation> = descriptor.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = descriptor.getElementDescriptor(index)
    override val isInline: Boolean get() = false
    override fun isElementOptional(index: Int): Boolean = descriptor.isElementOptional(index)
}
