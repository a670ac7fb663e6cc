/*
 * Accumulates ints in a growable buffer seeded with an existing array, whose whole length counts
 * as already filled. Capacity is raised to at least 10 on creation, and toArray returns a copy
 * trimmed to the filled length.
 */
package app.editor

@Suppress("FunctionName")
internal class IntArrayBuilder(bufferWithData: IntArray) : ArrayBuilder<IntArray>() {
    @PublishedApi
    internal var elements: IntArray = bufferWithData
    private var position: Int = bufferWithData.size

    init {
        @Suppress("ConvertSecondaryConstructorToPrimary")
        ensureCapacity(10)
    }

    override fun length(): Int = position

    /**
     * Grows to the larger of requiredCapacity and twice the current size. A 10-slot buffer asked
     * for 11 becomes 20, and asked for 25 becomes 25. An empty buffer asked for 10 becomes 10.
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

    override fun toArray(): IntArray = elements.copyOf(position)
}
