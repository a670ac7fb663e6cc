/*
 * Serializes LongArray by writing the first size elements as indexed longs and reading them back
 * into a growable LongArrayBuilder, on top of PrimitiveArrayListBase.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Serializer for [LongArray] kotlin primitive arrays. */
internal object LongArraySerializer : KSerializer<LongArray>,
  PrimitiveArrayListBase<Long, LongArray, LongArrayBuilder>(Long.serializer()) {
  override fun LongArray.sizeOf(): Int = size

  override fun readElement(
    decoder: CompositeDecoder,
    index: Int,
    builder: LongArrayBuilder,
    checkIndex: Boolean
  ) {
    // The index only selects the element to decode, and the value is appended at builder.position
    // once ensureCapacity has made room.
    val element = decoder.decodeLongElement(descriptor, index)
    builder.ensureCapacity()
    builder.buffer[builder.position++] = element
  }

  override fun LongArray.toBuilder(): LongArrayBuilder = LongArrayBuilder(this)

  /**
   * Returns a zero-length array for an empty result.
   */
  override fun empty(): LongArray = LongArray(0)

  override fun writeContent(encoder: CompositeEncoder, content: LongArray, size: Int) {
    for (index in 0 until size) {
      encoder.encodeLongElement(descriptor, index, content[index])
    }
  }
}
