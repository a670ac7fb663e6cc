/*
 * A singleton whose getDefaultType maps itself to a class reference and whose toString gives a
 * fixed label. getSource, getType and getAttributes throw IllegalStateException through
 * unsupported.
 */
package app.editor;

import java.util.Map;

/**
 * Marker descriptor for enhanced types; only its presence matters, every other call fails.
 */
public final class EnhancedTypeDescriptor implements Descriptor {

    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    public final Void unsupported() {
        throw new IllegalStateException(("No methods should be called on this descriptor." +
                " Only its presence matters").toString());
    }

    @Override
    public ClassReference getDefaultType() {
        return ClassMappingKt.toKClass(this);
    }

    @Override
    public SourceElement getSource() {
        unsupported();
        // Never reached, since unsupported always throws; it lets the method compile without
        // returning a value.
        throw null;
    }

    @Override
    public KotlinType getType() {
        unsupported();
        throw null;
    }

    @Override
    public Map<ConstructorDescriptor, UnwrappedType<?>> getAttributes() {
        unsupported();
        throw null;
    }

    @Override
    public String toString() {
        return ("[EnhancedType]");
    }
}
