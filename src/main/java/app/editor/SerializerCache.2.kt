/*
 * Keeps, per Java class, the serializer that compute returns. Each result is wrapped in
 * CachedSerializer, which can hold a null result too.
 */
package app.editor

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class SerializerCache<T : Any>(
  private val compute: (KClass<*>) -> KSerializer<T>?,
) : SerializerProvider<T> {
  private val cache = ClassValueReferenceCache<CachedSerializer<T>>()

  override fun getSerializer(key: KClass<Any>): KSerializer<T>? =
    cache.get(key.java)
      .getOrCreate { CachedSerializer(compute(key)) }
      .serializer

}
