/*
 * A shared, stateless one-argument Kotlin predicate that tells whether a declaration is a
 * constructor.
 */
package app.editor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsConstructorPredicate extends Lambda implements Function1 {
    public static final IsConstructorPredicate INSTANCE = new IsConstructorPredicate();

    public IsConstructorPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        DeclarationNode declaration = (DeclarationNode) obj;
        Intrinsics.checkNotNullParameter(declaration, "it");
        // A plain instanceof test, so subclasses of ConstructorMember also match; a non-null
        // argument of any other declaration type gives false.
        return declaration instanceof ConstructorMember;
    }
}
