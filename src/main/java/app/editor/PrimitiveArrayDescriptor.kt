/*
 * Describes a primitive array's serial form as a collection of the given primitive's elements.
 */
package app.editor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
@ExperimentalSerializationApi
class PrimitiveArrayDescriptor(primitive: SerialDescriptor) :
    CollectionDescriptor(primitive) {
    /**
     * Adds a suffix to the element's name, for example "kotlin.Int" becomes "kotlin.IntArray".
     */
    @ExperimentalSerializationApi
    override val serialName: String = primitive.serialName + "Array"
}
