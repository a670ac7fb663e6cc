/*
 * Declares an empty final class that cannot be subclassed.
 */
package app.editor;

public final class EmptyMarker {
}
