/*
 * Sorts comparables in descending order by calling compareTo with the operands swapped, so
 * compare(1, 2) gives a positive result.
 */
package app.editor

object ReverseComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
