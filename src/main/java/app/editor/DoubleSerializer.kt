/*
 * Converts Kotlin Double values to and from a format by handing them straight to the encoder's and
 * decoder's double primitives, described as a primitive of kind DOUBLE.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object DoubleSerializer : KSerializer<Double> {
  override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)
  override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()
  override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(value)
}
