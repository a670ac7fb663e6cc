package app.editor;

/**
 * Marker interface that adds no members to ClassDescriptorSource.
 */
public interface ResourceMarker extends ClassDescriptorSource {
}
