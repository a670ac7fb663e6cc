/*
 * Adapts a RawVisibility to the BaseVisibility type by forwarding the name and normalization to
 * the wrapped delegate; subclasses supply the rest.
 */
package app.editor;

public abstract class DelegatingDescriptor extends BaseVisibility {
    public final RawVisibility delegate;

    public DelegatingDescriptor(RawVisibility delegate) {
        NullChecks.checkParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public RawVisibility getDelegate() {
        return this.delegate;
    }

    @Override
    public String getName() {
        return this.delegate.getDisplayName();
    }

    @Override
    public BaseVisibility getNormalized() {
        // The delegate is normalized first and the result converted; the converted value goes
        // through checkExpression before it is returned.
        BaseVisibility normalized = VisibilityMapper.toDescriptorVisibility(this.delegate.normalize());
        NullChecks.checkExpression(normalized, "toDescriptorVisibility(delegate.normalize())");
        return normalized;
    }
}
