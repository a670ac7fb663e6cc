/*
 * Exposes an array as a Sequence whose iterator walks the array's elements in index order.
 */
package app.editor

class ArrayIterable2(val array: Array<Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        return array.iterator()
    }
}
