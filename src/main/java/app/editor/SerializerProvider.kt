/*
 * Declares serializer lookups by class, by class and serialized name, or by runtime value; being
 * sealed, its subclasses must sit in this package and module.
 */
package app.editor

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Looks up serializers for a specified type [T].
 */
public sealed class SerializerProvider {

	/**
	 * The types list defaults to empty.
	 */
	public abstract fun <T: Any> findSerializer(klass: KClass<T>, types: List<KSerializer<*>> = emptyList()): KSerializer<T?>

	public abstract fun <T: Any> findNamedSerializer(klass: KClass<in T>, serializedName: String): DeserializationStrategy<T?>

	public abstract fun <T: Any> findValueSerializer(klass: KClass<in T>, value: T): SerializationStrategy<T>

	public abstract fun configure(builder: SerializerProviderBuilder)
}
