/*
 * Pairs a set of annotations with a property descriptor. The annotations go to AnnotatedBase and
 * the descriptor is kept in correspondingProperty.
 */
package app.editor;

public final class PropertyWithAnnotations extends AnnotatedBase implements PropertyComponent {
    public final PropertyDescriptor correspondingProperty;

    public PropertyWithAnnotations(Annotations annotations, PropertyDescriptor propertyDescriptor) {
        super(annotations);
        eg1.f(annotations, "annotations");
        eg1.f(propertyDescriptor, "correspondingProperty");
        this.correspondingProperty = propertyDescriptor;
    }
}
