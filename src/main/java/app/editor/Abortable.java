/*
 * Declares a single no-argument, no-result abort method for implementers.
 */
package app.editor;

public interface Abortable {
    void abort();
}
