/*
 * Presents an Iterable as a Sequence by getting a fresh iterator on each call.
 */
package app.editor

class IterableWrapper<T>(private val iterable: Iterable<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterable.iterator()
}
