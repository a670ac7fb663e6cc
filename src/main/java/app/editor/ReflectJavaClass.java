/*
 * An argument that wraps a Java Class and turns it into a type model on request.
 */
package app.editor;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.WildcardType;

public final class ReflectJavaClass extends ReflectArgument implements ClassObjectArgument
{
    public final Class<?> javaClass;
    
    public ReflectJavaClass(final ConstructorDescriptor constructorDescriptor, final Class<?> javaClass) {
        super(constructorDescriptor, null);
        Intrinsics.f((Object)javaClass, "klass");
        this.javaClass = javaClass;
    }
    
    @Override
    public TypeModel resolveType() {
        final Class<?> javaClass = this.javaClass;
        Intrinsics.f((Object)javaClass, "type");
        Object o;
        // Example: int.class gives PrimitiveTypeModel, String[].class gives ArrayTypeModel and
        // String.class gives ClassTypeModel. The primitive test comes first, so a primitive never
        // reaches the other branches.
        if (javaClass.isPrimitive()) {
            o = new PrimitiveTypeModel(javaClass);
        }
        else if (!((Object)javaClass instanceof GenericArrayType) && !javaClass.isArray()) {
            if ((Object)javaClass instanceof WildcardType) {
                o = new WildcardTypeModel((WildcardType)(Object)javaClass);
            }
            else {
                o = new ClassTypeModel(javaClass);
            }
        }
        else {
            o = new ArrayTypeModel(javaClass);
        }
        return (TypeModel)o;
    }
}
