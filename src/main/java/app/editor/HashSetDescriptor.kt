/*
 * Describes a hash set as a collection descriptor named kotlin.collections.HashSet.
 */
package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Descriptor for hash sets.
 */
class HashSetDescriptor(elementDesc: SerialDescriptor) : CollectionDescriptor(elementDesc) {

    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
