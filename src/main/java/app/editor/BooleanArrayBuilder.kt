/*
 * Holds a boolean buffer whose starting length is size; init pads it to ten or more slots, and
 * build returns only the first size values.
 */
package app.editor

class BooleanArrayBuilder(
    bufferWithData: BooleanArray
) : ArrayBuilder<BooleanArray>() {
    private var data = bufferWithData
    override var size = data.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun build(): BooleanArray = data.copyOf(size)

    override fun ensureCapacity(capacity: Int) {
        if (data.size < capacity) data = data.copyOf(capacity.coerceAtLeast(data.size * 2))
    }
}
