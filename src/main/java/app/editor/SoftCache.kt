/*
 * Builds a value lazily and keeps it through a soft reference, rebuilding once the garbage
 * collector clears it; synchronized, so one factory runs at a time.
 */
package app.editor

import java.lang.ref.SoftReference

class SoftCache<T> {
    @Volatile
    private var cachedValue: SoftReference<T?> = SoftReference(null)

    @Synchronized
    fun getOrCreate(factory: () -> T): T {
        val current = cachedValue.get()
        if (current != null) {
            return current
        }
        val newValue = factory()
        cachedValue = SoftReference(newValue)
        return newValue
    }
}
