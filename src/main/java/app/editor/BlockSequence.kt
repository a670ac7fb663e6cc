/*
 * Wraps a suspending generator block, and each iterator() call reruns the block from its start.
 */
package app.editor

class BlockSequence<T>(
    private val block: suspend SequenceScope<T>.() -> Unit
) : Sequence<T> {

    override fun iterator(): Iterator<T> = iterator(block)

}
