/*
 * A one-argument Kotlin function that resolves a qualified name to its package fragments within
 * the captured module context.
 */
package app.editor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackageFragmentLookup extends Lambda implements Function1 {
    public final ModuleContext context;

    public PackageFragmentLookup(ModuleContext moduleContext) {
        super(1);
        this.context = moduleContext;
    }

    @Override
    public Object invoke(Object obj) {
        QualifiedName fqName = (QualifiedName) obj;
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ModuleContext moduleContext = this.context;
        // Passes the module itself, the name and the module's lookup options to the module's own
        // fragment provider, and returns whatever that provider yields.
        return moduleContext.packageFragmentProvider.getPackageFragments(moduleContext, fqName, moduleContext.lookupOptions);
    }
}
