/*
 * Marker interface that adds no members to BaseDescriptorMarker.
 */
package app.editor;

public interface DescriptorMarker extends BaseDescriptorMarker {
}
