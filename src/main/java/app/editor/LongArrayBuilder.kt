/*
 * Accumulates longs in a growable buffer seeded with an existing array, whose length counts as
 * filled. toArray wraps a trimmed copy as an UnsignedLongArray without converting, so a stored -1
 * reads as the maximum unsigned value.
 */
package app.editor

@Suppress("FunctionName")
internal class LongArrayBuilder(bufferWithData: LongArray) : ArrayBuilder<UnsignedLongArray>() {
    @PublishedApi
    internal var elements: LongArray = bufferWithData
    private var position: Int = bufferWithData.size

    init {
        @Suppress("ConvertSecondaryConstructorToPrimary")
        ensureCapacity(10)
    }

    override fun length(): Int = position

    /**
     * Grows to the larger of requiredCapacity and twice the current size. A 10-slot buffer asked
     * for 11 becomes 20, and an empty buffer asked for 10 becomes 10.
     */
    override fun ensureCapacity(requiredCapacity: Int) {
        if (elements.size < requiredCapacity) {
            val elementsSize = elements.size
            elements = elements.copyOf(
                if (requiredCapacity < 2 * elementsSize) {
                    2 * elementsSize
                } else {
                    requiredCapacity
                }
            )
        }
    }

    override fun toArray(): UnsignedLongArray = UnsignedLongArray(elements.copyOf(position))
}
