/*
 * Zero-argument function that, on every invoke, builds a new ModuleBuiltIns.Configuration from the
 * captured module and strict flag.
 */
package app.editor;

public final class ModuleDeferredValue extends LambdaBase implements NoArgFunction {
    public final ModuleNode module;
    public final boolean strict;

    public ModuleDeferredValue(ModuleNode moduleDescriptor, boolean strict) {
        super(0);
        this.module = moduleDescriptor;
        this.strict = strict;
    }

    @Override
    public Object invoke() {
        return new ModuleBuiltIns.Configuration(this.module, this.strict);
    }
}
