/*
 * Implements the reflection WildcardType for a wildcard with at most one upper and one lower
 * bound. A missing upper bound is filled in as Object, and equality and hashing work through the
 * bounds arrays.
 */
package app.editor

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

class WildcardTypeImpl(val upperBound: Type?, val lowerBound: Type?): WildcardType, Type {

    /**
     * Compares the bounds arrays instead of the fields. A null upper bound therefore equals an
     * explicit Object bound, and any WildcardType implementation with the same bounds counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is WildcardType &&
                Arrays.equals(upperBounds, other.upperBounds) &&
                Arrays.equals(lowerBounds, other.lowerBounds))
    }

    override fun getLowerBounds(): Array<Type> {
        return if (lowerBound != null) arrayOf(lowerBound) else arrayOf()
    }

    /**
     * A lower bound takes precedence and an Object upper bound is left out. For example, (String,
     * null) gives "? extends java.lang.String" and (null, null) gives "?".
     */
    override fun getTypeName(): String {
        return lowerBound?.let { "? super ${it.typeName}" }
            ?: upperBound?.takeUnless { it == Any::class.java }?.let { "? extends ${it.typeName}" }
            ?: "?"
    }

    override fun getUpperBounds(): Array<Type> {
        return arrayOf(upperBound ?: Any::class.java)
    }

    /**
     * Hashes the same arrays that equals compares, so equal instances produce the same hash.
     */
    override fun hashCode(): Int {
        return upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
    }

    override fun toString(): String {
        return typeName
    }

    companion object {
        /**
         * The unbounded wildcard, named "?", whose upper bounds are [Object] and whose lower
         * bounds are empty.
         */
        val STAR = WildcardTypeImpl(null, null)
    }
}
