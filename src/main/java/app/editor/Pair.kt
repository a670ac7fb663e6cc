package app.editor

import java.io.Serializable

/**
 * Equality, hashCode and copy come from the data class over first and second.
 */
public data class Pair<out A, out B>(
    public val first: A,
    public val second: B
    ) : Serializable {

    /**
     * Returns string representation of the [Pair] including its [first] and [second] values.
     */
    public override fun toString(): String = "($first, $second)"
}
