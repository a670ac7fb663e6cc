/*
 * Supplies the built-in Any type from the module descriptor in a shared holder each time it is
 * invoked, passing the result through a non-null check first.
 */
package app.editor;

public final class AnyTypeProvider extends LambdaBase implements NoArgFunction {
    public final ModuleDescriptorHolder $module;

    public AnyTypeProvider(ModuleDescriptorHolder moduleHolder) {
        super(0);
        this.$module = moduleHolder;
    }

    @Override
    public Object invoke() {
        // The holder's descriptor is read on every call rather than at construction, so a
        // descriptor set later is still seen.
        ErrorTypeDescriptor anyType = this.$module.moduleDescriptor.getBuiltIns().getAnyType();
        NullChecks.checkNotNullValue(anyType, "moduleDescriptor.builtIns.anyType");
        return anyType;
    }
}
