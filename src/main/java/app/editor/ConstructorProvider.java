/*
 * Declares operations that return a class's constructors and secondary constructors, accept
 * reported constructors with a collection of values, and set type parameters; DEFAULT exposes the
 * shared Companion.
 */
package app.editor;

import java.util.Collection;
import java.util.List;

public interface ConstructorProvider {

    List<ConstructorInfo> getConstructors(ClassInfo classDescriptor);

    void reportConstructor(ClassInfo klass, ConstructorInfo constructor, Collection<ValueInfo> typeParameters);

    void setTypeParameters(ClassInfo classDescriptor, List<TypeParameterInfo> typeParameters);

    List<ConstructorInfo> getSecondaryConstructors(ClassInfo classDescriptor);

    void reportSecondaryConstructor(ClassInfo klass, ConstructorInfo constructor, Collection<ValueInfo> typeParameters);

    /**
     * DEFAULT is typed as Companion, not as ConstructorProvider, so it reaches EMPTY_SCOPE rather
     * than an implementation of these methods.
     */
    Companion DEFAULT = Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public static final ClassConstructorScope EMPTY_SCOPE = new ClassConstructorScope(EmptyEntries.INSTANCE);

    }
}
