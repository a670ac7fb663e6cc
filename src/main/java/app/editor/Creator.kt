/*
 * Builds an instance from a class and its type arguments, or returns null.
 */
package app.editor

import kotlin.reflect.KClass

public interface Creator<T : Any> {
    public fun create(type: KClass<Any>, arguments: List<TypeArgument>): Any?
}
