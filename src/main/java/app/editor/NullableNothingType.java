/*
 * Constant whose value is null and whose type is the module's built-in Nothing type made nullable.
 */
package app.editor;

public final class NullableNothingType extends TypedConstant<Void> {
    public NullableNothingType() {
        super(null);
    }

    @Override
    public TypeInfo getType(ModuleInfo module) {
        Intrinsics.checkNotNullParameter(module, "module");
        SimpleTypeInfo builtInType = module.getBuiltIns().getNothingType().makeNullable(true);
        if (builtInType == null) {
            // Reports the null result with code 49, then "throw null" raises a
            // NullPointerException.
            NullChecks.reportNull(49);
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(builtInType, "module.builtIns.nullableNothingType");
        return builtInType;
    }
}
