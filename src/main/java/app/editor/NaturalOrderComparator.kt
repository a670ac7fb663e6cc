package app.editor

/** Compares [Comparable] values by their natural order. */
object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    /**
     * Both values must be non-null and comparable with each other, or compareTo may throw.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)
    override fun reversed() = ReverseComparator
}
