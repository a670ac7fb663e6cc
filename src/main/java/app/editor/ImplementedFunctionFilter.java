/*
 * Single-argument predicate over callable members, held as one shared instance. invoke casts its
 * argument to FunctionDescriptor, so other callables fail with ClassCastException. It returns true
 * only when Descriptors.isSpecial holds and OverriddenSearch.findFirst, matching with a
 * SignaturePredicate for the same function, finds a non-null result.
 */
package app.editor;

public final class ImplementedFunctionFilter extends Lambda implements Function1 {
    public static final ImplementedFunctionFilter INSTANCE = new ImplementedFunctionFilter();

    public ImplementedFunctionFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        CallableMemberDescriptor callableMemberDescriptor2 = (CallableMemberDescriptor) o;
        Intrinsics.f(callableMemberDescriptor2, "it");
        SignatureRegistry registry = SignatureRegistry.INSTANCE;
        FunctionDescriptor functionDescriptor = (FunctionDescriptor) callableMemberDescriptor2;
        Intrinsics.f(functionDescriptor, "functionDescriptor");
        return Descriptors.isSpecial(functionDescriptor) && OverriddenSearch.findFirst(functionDescriptor, false, new SignaturePredicate(functionDescriptor), 1) != null;
    }
}
