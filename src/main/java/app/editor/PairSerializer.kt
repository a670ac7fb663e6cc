package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * `PairSerializer` is a class responsible for serializing and deserializing [Pair] objects
 * @param keySerializer the serializer of the Pair's first value
 * @param valueSerializer the serializer of the Pair's second value
 */
internal class PairSerializer<K, V>(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>) :
    PairSerializerBase<K, V, Pair<K, V>>(keySerializer, valueSerializer) {

    override fun getKey(pair: Pair<K, V>): K = pair.first

    override fun getValue(pair: Pair<K, V>): V = pair.second

    /**
     * Rebuilds the Pair from the decoded first and second values.
     */
    override fun toResult(key: K, value: V) = key to value

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.Pair") {
            element("first", keySerializer.descriptor)
            element("second", valueSerializer.descriptor)
        }
}
