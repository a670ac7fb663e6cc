/*
 * Enumerates two retention levels, SOURCE and BINARY, with no extra state.
 */
package app.editor;

public enum Retention {
    SOURCE,
    BINARY,
}
