/*
 * Inclusive range of characters with step one, which is empty when its start is past its end.
 */
package app.editor

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {

    override val start: Char get() = first

    override val endInclusive: Char get() = last

    public override fun contains(value: Char): Boolean = start <= value && value <= endInclusive

    /**
     * All empty ranges are equal to each other, and hashCode returns -1 for every one of them to
     * match.
     */
    override fun equals(other: Any?): Boolean = other is CharRange && (isEmpty() && other.isEmpty() ||
        start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * start.code + endInclusive.code)

    override fun isEmpty(): Boolean = start > endInclusive

    override fun toString(): String = "$start..$endInclusive"

    public companion object {
	/**
	 * A start of 1 and an end of 0 make this range empty.
	 */
	public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }

}
