/*
 * Serializes ULong as an inline value over a signed long. It writes value.toLong() and reads back
 * with toULong(), keeping the bits: ULong.MAX_VALUE is written as -1 and read back unchanged.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ULongSerializer : KSerializer<ULong> {
  override val descriptor: SerialDescriptor =
    inlinePrimitiveDescriptor("kotlin.ULong", LongSerializer)

  override fun deserialize(decoder: Decoder): ULong =
    decoder.decodeInline(descriptor)
      .decodeLong()
      .toULong()

  override fun serialize(encoder: Encoder, value: ULong): Unit =
    encoder.encodeInline(descriptor)
      .encodeLong(value.toLong())
}
