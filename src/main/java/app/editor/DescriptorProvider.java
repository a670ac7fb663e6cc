/*
 * A Named element that can also supply its Item descriptor.
 */
package app.editor;

public interface DescriptorProvider extends Named {
    Item getDescriptor();
}
