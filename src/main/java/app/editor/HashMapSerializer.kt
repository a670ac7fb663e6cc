/*
 * Adapts map serialization to HashMap, reusing an incoming HashMap as the builder and returning
 * the builder itself as the result.
 */
package app.editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Map serializer that builds its result as a [HashMap].
 * @param kSerializer [KSerializer] for type K.
 * @param vSerializer [KSerializer] for type V.
 */
class HashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>
) : MapLikeSerializer<K, V, Map<K, V>, HashMap<K, V>>(
    kSerializer,
    vSerializer
) {
    override val descriptor: SerialDescriptor =
        MapEntrySerialDescriptor(kSerializer.descriptor, vSerializer.descriptor)

    /**
     * Counts keys and values as separate elements, so a builder of 3 entries reports 6.
     */
    override fun builderSize(builder: HashMap<K, V>): Int = builder.size * 2

    override fun createBuilder(): HashMap<K, V> = HashMap()
    override fun collectionSize(collection: Map<K, V>): Int = collection.size
    override fun entryIterator(collection: Map<K, V>): Iterator<Map.Entry<K, V>> =
        collection.iterator()

    /**
     * An existing HashMap is used as it is, without copying; any other map is copied into a new
     * HashMap.
     */
    override fun toBuilder(collection: Map<K, V>): HashMap<K, V> =
        collection as? HashMap<K, V> ?: HashMap(collection)

    override fun toResult(builder: HashMap<K, V>): HashMap<K, V> = builder
    /**
     * No presizing is done; the HashMap grows as entries arrive.
     */
    override fun setBuilderSize(builder: HashMap<K, V>, size: Int) = Unit
}
