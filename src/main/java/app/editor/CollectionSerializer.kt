/*
 * Decodes a collection by filling a mutable builder and converting it to the final type only at
 * the end, with subclasses supplying the builder operations, element reading and conversions.
 * readCollection starts from a builder made from a previous value, or from a fresh one. It then
 * either reads a known count in one pass or pulls indexed elements until the decoder reports
 * completion. It closes the structure before converting.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

public sealed class CollectionSerializer<Element : Any?, Collection : Any?, Builder : Any> :
  KSerializer<Collection> {
  public abstract fun createBuilder(): Builder

  public abstract fun builderSize(builder: Builder): Int

  public abstract fun setBuilderSize(builder: Builder, size: Int)

  public abstract fun Collection.iterator(): Iterator<Element>

  public override fun deserialize(decoder: Decoder): Collection {
    return readCollection(decoder, null)
  }

  public abstract fun Builder.toCollection(): Collection

  public abstract fun Collection.toBuilder(): Builder

  public abstract fun Collection.sizeOf(): Int

  public fun readCollection(
    decoder: Decoder,
    previousValue: Collection?
  ): Collection {
    // With a previous value, decoded elements extend a builder made from it instead of replacing
    // its contents.
    val collection = previousValue?.toBuilder() ?: createBuilder()
    // Decoder indexes are shifted by whatever the builder already holds, so elements land
    // after it.
    val startIndex = builderSize(collection)

    val compositeDecoder = decoder.beginStructure(descriptor)
    // In sequential mode the element count is known up front, so the builder is sized once and
    // readAll fills it in bulk.
    if (compositeDecoder.decodeSequentially()) {
      val size = compositeDecoder.decodeCollectionSize(descriptor)
      setBuilderSize(collection, size)
      readAll(compositeDecoder, collection, startIndex, size)
    } else {
      while (true) {
        // In indexed mode elements arrive one at a time until DECODE_DONE, and each is read with
        // checkIndex set to true.
        val index = compositeDecoder.decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) break
        readElement(compositeDecoder, startIndex + index, collection, true)
      }
    }
    // endStructure runs after every read so the decoder can finish the collection before the
    // builder is turned into the result.
    compositeDecoder.endStructure(descriptor)
    return collection.toCollection()
  }

  public abstract fun readElement(
    decoder: CompositeDecoder,
    index: Int,
    builder: Builder,
    checkIndex: Boolean
  )

  public abstract fun readAll(
    decoder: CompositeDecoder,
    builder: Builder,
    startIndex: Int,
    size: Int
  )
}
