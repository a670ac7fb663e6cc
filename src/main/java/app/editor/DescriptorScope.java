/*
 * Exposes a declared scope, a static scope and the containing class.
 */
package app.editor;

public interface DescriptorScope extends BaseDescriptor
{
    ErrorTypeDescriptor getDeclaredScope();
    
    ErrorTypeDescriptor getStaticScope();
    
    ClassDescriptor getContainingClass();
}
