/*
 * Marker subtype that adds no members; anything implementing it also counts as a Marker.
 */
package app.editor;

public interface ExtendedMarker extends Marker {
}
