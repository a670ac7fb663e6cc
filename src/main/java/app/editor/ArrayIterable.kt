package app.editor

/** An [Iterable] backed by an `array`. */
class ArrayIterable<out T>(val array: Array<out T>) : Iterable<T> {
    /**
     * This iterates the array itself, so later writes to the array are seen.
     */
    public override fun iterator(): Iterator<T> = array.iterator()
}
