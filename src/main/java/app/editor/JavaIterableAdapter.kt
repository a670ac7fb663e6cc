/*
 * Presents a Sequence as an Iterable by delegating iterator() to it.
 */
package app.editor

class JavaIterableAdapter<T>(private val source: Sequence<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> = source.iterator()
}
