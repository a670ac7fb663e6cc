/*
 * Implemented by types that report a single int count.
 */
package app.editor;

public interface Countable {
    int count();
}
