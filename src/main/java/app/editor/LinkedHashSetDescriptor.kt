/*
 * Reuses the collection descriptor for the given element type and changes only the serial name, to
 * LinkedHashSet.
 */
package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashSetDescriptor(elementDesc: SerialDescriptor) : CollectionDescriptor(elementDesc) {
    override val serialName get() = "kotlin.collections.LinkedHashSet"
}
