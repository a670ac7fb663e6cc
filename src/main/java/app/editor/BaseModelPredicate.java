/*
 * Tells whether the type map in BaseModel has an entry for the class id of the descriptor captured
 * at construction, as a one-argument Kotlin predicate.
 */
package app.editor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseModelPredicate extends Lambda implements Function1 {
    public final ValueDeclaration descriptor;

    public BaseModelPredicate(ValueDeclaration valueDescriptor) {
        super(1);
        this.descriptor = valueDescriptor;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((CallableMember) obj, "it");
        BaseModel.Registry registry = BaseModel.registry;
        // The argument is only null-checked, so the answer depends on the captured descriptor
        // alone and is the same for every member passed in.
        return Boolean.valueOf(BaseModel.typeMap.containsKey(ClassIds.toClassId(this.descriptor)));
    }
}
