/*
 * Function scope that supplies a single synthetic function named clone for its containing class,
 * marked open and protected, with the built-ins any type as its return type. Each getFunctions
 * call builds a new descriptor, so separate calls return distinct objects.
 */
package app.editor;

import java.util.List;
import java.util.Objects;

public final class CloneMethodDescriptor extends DeclaredFunctionsScope {
    public static final CloneMethodDescriptor Companion = null;
    public static final DescriptorName CLONE_NAME;

    static {
        // The name is created once when the class loads and is shared by every descriptor built
        // here.
        DescriptorName name = DescriptorName.identifier("clone");
        Intrinsics.e(name, "identifier(\"clone\")");
        CLONE_NAME = name;
    }

    public CloneMethodDescriptor(StorageManager storageManager, ClassDescriptor classDescriptor) {
        super(storageManager, classDescriptor);
        Intrinsics.f(storageManager, "storageManager");
        Intrinsics.f(classDescriptor, "containingClass");
    }

    @Override
    public List<DeclaredFunction> getFunctions() {
        ClassDescriptor classDescriptor = this.containingClass;
        Annotations.Companion companion = Annotations.Companion;
        Objects.requireNonNull(companion);
        SimpleFunctionImpl function = SimpleFunctionImpl.create(classDescriptor, Annotations.Companion.EMPTY, CLONE_NAME, CallableMemberDescriptor.Kind.DECLARATION, SourceElements.NO_SOURCE);
        ReceiverParameter type = this.containingClass.H0();
        EmptyLists emptyList = EmptyLists.INSTANCE;
        // The function is marked OPEN and PROTECTED, and both list arguments receive the same
        // shared empty list.
        function.initialize(null, type, emptyList, emptyList, DescriptorUtils.builtInsOf(this.containingClass).anyType(), Modality.OPEN, MemberVisibility.PROTECTED);
        return ClassMappingKt.listOf(function);
    }
}
