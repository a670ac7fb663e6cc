/*
 * Redeclares getDescriptor so that implementers return a ClassDescriptorInfo.
 */
package app.editor;

public interface ClassDescriptorSource extends ClassDescriptorProvider {

    @Override
    public ClassDescriptorInfo getDescriptor();
}
