/*
 * Four levels of declaration visibility, ordered from public to private.
 */
package app.editor

public enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
