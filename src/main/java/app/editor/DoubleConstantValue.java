package app.editor;

public final class DoubleConstantValue extends ConstantValue<Double> {
    public DoubleConstantValue(double value) {
        super(Double.valueOf(value));
    }

    @Override // app.editor.ConstantValue
    public KotlinType getType(ModuleDescriptor moduleDescriptor) {
        Checks.checkParameter(moduleDescriptor, "module");
        return moduleDescriptor.getBuiltIns().getPrimitiveType(PrimitiveType.DOUBLE);
    }

    @Override
    public String toString() {
        return ((Number) this.value).doubleValue() + ".toDouble()";
    }
}
