/*
 * Memoizes serializers per Java class in a ConcurrentHashMap and computes one on the first request
 * for a class. Two threads that miss at the same time may both compute a serializer.
 */
package app.editor

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class SerializerCache<T : Any>(
    private val compute: (KClass<*>) -> KSerializer<T>
) : SerializerProvider<T> {
    private val cache = ConcurrentHashMap<Class<*>, CachedSerializer<T>>()

    override fun getSerializer(key: KClass<Any>): KSerializer<T> {
        val typeKey = key.java
        var entry = cache[typeKey]
        if (entry == null) {
            val serializer = compute(key)
            entry = CachedSerializer(serializer)

            // putIfAbsent keeps whichever entry was stored first, and this caller adopts it, so
            // every caller gets the same serializer for a class.
            val oldEntry = cache.putIfAbsent(typeKey, entry)
            if (oldEntry != null) {
                entry = oldEntry
            }
        }
        return entry.serializer
    }
}
