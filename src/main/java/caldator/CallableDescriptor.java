/*
 * Contract for a callable member description. It exposes flags such as inline, infix, operator,
 * suspend and tail-recursive, and links to the original and initial signatures and the overridden
 * members. It also supports type substitution and has a nested fluent Builder for making altered
 * copies.
 */
package caldator;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends CallableMemberDescriptor {

    boolean hasSynthesizedNames();

    CallableDescriptor getOriginalDescriptor();

    boolean isTailRecursive();

    @Override
    DeclarationDescriptor getContainingDeclaration();

    @Override
    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    boolean isOperator();

    CallableDescriptor substitute(TypeSubstitutor substitutor);

    /**
     * A copy is made by getting a builder, changing only the wanted parts, and then calling build.
     */
    Builder<? extends CallableDescriptor> newCopyBuilder();

    CallableDescriptor getInitialSignature();

    boolean isInline();

    boolean isHiddenInResolution();

    boolean isInfix();

    boolean isSuspend();

    /**
     * Every setter returns the builder so calls can be chained, and build produces the configured
     * descriptor of type D.
     */
    interface Builder<D extends CallableDescriptor> {
        Builder<D> setValueParameters(List<ValueParameterDescriptor> list);

        Builder<D> setModality(Modality modality);

        D build();

        Builder<D> setReceiverParameter(ReceiverParameterDescriptor receiverParameter);

        Builder<D> markSignatureChanged();

        Builder<D> setReturnType(KotlinType kotlinType);

        Builder<D> setOriginal(CallableMemberDescriptor callableMemberDescriptor);

        Builder<D> preserveSourceElement();

        Builder<D> setCopyOverrides(boolean copyOverrides);

        Builder<D> setSubstitution(TypeSubstitution substitution);

        Builder<D> setTypeParameters(List<TypeParameterDescriptor> list);

        <V> Builder<D> putUserData(UserDataHolder.Key<V> key, V value);

        Builder<D> setVisibility(Visibility visibility);

        Builder<D> setOwner(DeclarationDescriptor owner);

        Builder<D> dropOriginalInContainingParts();

        Builder<D> setKind(CallableMemberDescriptor.Kind kind);

        Builder<D> setAdditionalAnnotations(Annotations annotations);

        Builder<D> setConstructor(ConstructorDescriptor constructorDescriptor);

        Builder<D> hideForResolution();
    }
}
