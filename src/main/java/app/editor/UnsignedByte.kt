/*
 * Wraps a Byte so that it orders and prints as its unsigned value from 0 to 255, while equality
 * and hashing use the raw byte.
 */
package app.editor

class UnsignedByte(
    val value: Byte
) : Comparable<UnsignedByte> {
    companion object {
        fun toUnsignedString(byteValue: Byte): String {
            return (byteValue.toInt() and 0xff).toString()
        }
    }

    /**
     * Masking with 0xff turns -1 into 255, so that byte sorts above 127.
     */
    override fun compareTo(other: UnsignedByte): Int = (value.toInt() and 0xff).compareTo(other.value.toInt() and 0xff)
    override fun equals(other: Any?): Boolean = other is UnsignedByte && value == other.value
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = toUnsignedString(value)
}
