/*
 * Declares decoding a string for a descriptor element index from a given value.
 */
package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor

internal interface StringElementDecoder {
    fun decodeString(descriptor: SerialDescriptor, index: Int, value: String): String
}
