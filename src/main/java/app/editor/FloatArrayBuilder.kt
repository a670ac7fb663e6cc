/*
 * Wraps a float buffer; growth picks the larger of capacity and double the length, so a 3-float
 * buffer becomes 10 slots while size stays 3.
 */
package app.editor

class FloatArrayBuilder(bufferWithData: FloatArray) : ArrayBuilder<FloatArray>() {
    private var data = bufferWithData
    override var size: Int = data.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun build(): FloatArray = data.copyOf(size)

    override fun ensureCapacity(capacity: Int) {
        if (data.size < capacity) data = data.copyOf(capacity.coerceAtLeast(data.size * 2))
    }
}
