/*
 * LazyScope base that contributes nothing of its own: it has no receiver, adds no properties, and
 * builds method signatures directly from the inputs it is given.
 */
package app.editor;

import java.util.Collection;
import java.util.List;

public abstract class EmptyLazyScope extends LazyScope {
    public EmptyLazyScope(LazyContext c) {
        super(c, null);
        Intrinsics.f(c, "c");
    }

    @Override
    public void collectProperties(Name name, Collection<PropertyDescriptor> result) {
        Intrinsics.f(name, "name");
        Intrinsics.f(result, "result");
    }

    @Override
    public ReceiverDescriptor getReceiverDescriptor() {
        return null;
    }

    @Override
    public LazyScope.MethodSignature resolveMethodSignature(SourceMethod method, List<? extends TypeParameter> methodTypeParameters, KotlinType returnType, List<? extends ValueParameter> valueParameters) {
        Intrinsics.f(method, "method");
        Intrinsics.f(methodTypeParameters, "methodTypeParameters");
        Intrinsics.f(returnType, "returnType");
        Intrinsics.f(valueParameters, "valueParameters");
        // The signature keeps the given return type, value parameters and type parameters, with
        // null in the second slot, false, and EmptyList.INSTANCE.
        return new LazyScope.MethodSignature(returnType, null, valueParameters, methodTypeParameters, false, EmptyList.INSTANCE);
    }
}
