/*
 * Describes a class-kind structure with a fixed number of elements. Element names and optional
 * flags are filled in order through addElement, and a name-to-index map is built once the last one
 * arrives. Element descriptors come lazily from the generated serializer's child serializers.
 * Equality compares serial name, type parameter descriptors, element count and each element's
 * descriptor name and kind. The hash code is computed once and reused.
 */
package app.editor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal open class SerialDescriptorImpl(
    override val serialName: String,
    generatedSerializer: GeneratedSerializer<*>?,
    elementsCount: Int
): SerialDescriptor, CachedNames {

    private val generatedSerializer = generatedSerializer
    /**
     * Starting at -1 makes the first addElement write index 0.
     */
    private var pos: Int = -1
    /**
     * Each slot holds this placeholder until addElement fills it.
     */
    private val names = Array(elementsCount) { "[UNINITIALIZED]" }
    private val elementAnnotations = arrayOfNulls<List<Annotation>?>(elementsCount)
    private val optionals = BooleanArray(elementsCount)
    /**
     * The map stays empty until every element is added, so getElementIndex returns UNKNOWN_NAME
     * for every name before then.
     */
    private var indices: Map<String, Int> = emptyMap()
    final override val elementsCount: Int = elementsCount
    override val kind: SerialKind get() = StructureKind.CLASS
    override val isNullable: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
    override val isInline: Boolean get() = false
    override fun getElementIndex(name: String): Int = indices[name] ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementName(index: Int): String = names[index]
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()
    override fun isElementOptional(index: Int): Boolean = optionals[index]
    override val cachedNames: Set<String>
        get() = indices.keys

    // Lazy caches
    private val childSerializers: Array<KSerializer<*>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Without a generated serializer this array is empty, so getElementDescriptor throws for
        // any index.
        generatedSerializer?.childSerializers() ?: emptyArray()
    }

    val typeParameterDescriptors: Array<SerialDescriptor> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // When there is no generated serializer, null is passed on to toDescriptorArray.
        toDescriptorArray(generatedSerializer?.typeParametersSerializers()?.map { it.descriptor })
    }

    /**
     * With PUBLICATION mode, concurrent first reads may compute the value more than once, but all
     * callers see one published result.
     */
    private val hashCodeValue by lazy(LazyThreadSafetyMode.PUBLICATION) {
        descriptorHashCode(this, typeParameterDescriptors)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return childSerializers[index].descriptor
    }

    fun addElement(name: String, isOptional: Boolean) {
        // The counter is pre-incremented. A call after all elementsCount slots are filled indexes
        // past the arrays and throws.
        val elementsCount = ++pos
        names[elementsCount] = name
        optionals[elementsCount] = isOptional
        elementAnnotations[elementsCount] = null
        // With elementsCount 3, the third call gets index 2, which equals 3 - 1, so the map is
        // built. If names repeat, the later index wins.
        if (elementsCount == this.elementsCount - 1) {
            // All elements are known: index them by name
            val map = HashMap<String, Int>()
            for (i in names.indices) map[names[i]] = i
            indices = map
        }
    }

    override fun equals(other: Any?): Boolean = equalsImpl(other) { other: SerialDescriptor ->
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals((other as SerialDescriptorImpl).typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false

        // Elements match on their descriptors' serial name and kind only. Element names are not
        // compared.
        for (index in 0 until elementsCount) {
        if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
        if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }

        true
    }

    override fun hashCode(): Int = hashCodeValue
    /**
     * For serialName "Point" with Int elements x and y, this gives "Point(x: kotlin.Int, y:
     * kotlin.Int)".
     */
    override fun toString(): String = (0 until elementsCount).joinToString(", ", "$serialName(", ")") {
    "${names[it]}: ${getElementDescriptor(it).serialName}"
    }
}
