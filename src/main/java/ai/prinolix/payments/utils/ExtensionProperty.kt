/*
 * Property delegate that keeps one value per receiver in a WeakHashMap, letting an extension
 * property hold separate state for each object.
 */
package ai.prinolix.payments.utils

import java.util.WeakHashMap
import kotlin.reflect.KProperty

class ExtensionProperty<R, T : Any>(val initializer: (R) -> T = NotInitialized) {
    private val values = WeakHashMap<R, T>()

    /**
     * On a miss, computes the initializer's value and stores it; the default initializer throws
     * IllegalStateException.
     */
    operator fun getValue(thisRef: R, property: KProperty<*>): T =
            values[thisRef] ?: setValue(thisRef, property, initializer(thisRef))

    operator fun setValue(thisRef: R, property: KProperty<*>, value: T) = value.also {
        values[thisRef] = value
    }

    private object NotInitialized : (Any?) -> Nothing {
        override fun invoke(p1: Any?): Nothing {
            throw IllegalStateException("Not initialized.")
        }
    }
}
