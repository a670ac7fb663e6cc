/*
 * Joins single-value and composite encoding with access to a JsonCodec module.
 */
package app.editor

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

internal interface ContextEncoder : Encoder, CompositeEncoder {
    val module: JsonCodec
}
