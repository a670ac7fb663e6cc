package app.editor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * Knows how to serialize a value of type [T] with an [Encoder].
 */
public interface SerializationStrategy<T> {
    /**
     * Describes the serialized form of the value.
     */
    public val descriptor: SerialDescriptor

    /**
     * Serializes the value with the given encoder.
     */
    public fun serialize(encoder: Encoder, value: T)
}
