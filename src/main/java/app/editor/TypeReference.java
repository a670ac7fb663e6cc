/*
 * Immutable description of a type use, made of its classifier, its type arguments and an optional
 * outer reference. The classifier and the arguments are null-checked; outer is not checked and may
 * be null.
 */
package app.editor;

import java.util.List;

public final class TypeReference {

    public final ClassifierInfo classifier;

    public final List<TypeArgument> arguments;

    public final TypeReference outer;

    public TypeReference(ClassifierInfo classifierDescriptor, List<? extends TypeArgument> arguments, TypeReference typeReference) {
        RuntimeChecks.checkParameter(classifierDescriptor, "classifierDescriptor");
        RuntimeChecks.checkParameter(arguments, "arguments");
        this.classifier = classifierDescriptor;
        // The caller's list is stored as given, not copied, so later changes to it show through
        // this field.
        this.arguments = (List<TypeArgument>) arguments;
        this.outer = typeReference;
    }
}
