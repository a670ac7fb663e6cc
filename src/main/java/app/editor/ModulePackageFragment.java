/*
 * Package fragment for a module and qualified name that reports no source element. The superclass
 * receives both arguments before their null checks run.
 */
package app.editor;

public final class ModulePackageFragment extends PackageFragmentBase {
    public ModulePackageFragment(ModuleNode module, QualifiedName fqName) {
        super(module, fqName);
        NullChecks.checkParameter(module, "module");
        NullChecks.checkParameter(fqName, "fqName");
    }

    @Override
    public ElementSource getSourceElement() {
        return ElementSource.None.INSTANCE;
    }
}
