/*
 * Holds a byte buffer grown to at least ten slots, and build() copies out only the filled bytes.
 */
package app.editor

import kotlin.math.max

class ByteArrayBuilder(bufferWithData: ByteArray) : PrimitiveArrayBuilder<ByteArray>() {

    private var buffer: ByteArray = bufferWithData

    private var size: Int = bufferWithData.size

    init {
	ensureCapacity(10)
    }

    override fun build(): ByteArray = buffer.copyOf(size)

    override fun ensureCapacity(capacity: Int) {
	if (buffer.size < capacity) {
	    // The buffer doubles, or jumps to the requested size if that is larger: a 4-byte buffer
	    // asked for 10 becomes 10, and build() still returns 4 bytes.
	    val newCapacity = max(buffer.size * 2, capacity)
	    buffer = buffer.copyOf(newCapacity)
	}
    }

    override fun filledSize(): Int = size

}
