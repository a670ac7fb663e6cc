/*
 * A reflective array type built from an element type, whose type name is the element's name
 * followed by "[]".
 */
package app.editor

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

internal class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType, Type {

    /**
     * Equal to any GenericArrayType whose component type is equal, which fits hashCode using only
     * the element's hash.
     */
    override fun equals(other: Any?) = other is GenericArrayType && elementType == other.genericComponentType

    override fun getGenericComponentType() = elementType

    override fun getTypeName() = elementType.typeName + "[]"

    override fun hashCode() = elementType.hashCode()

    override fun toString() = typeName
}
