/*
 * Enumerates four modality values and declares an empty companion object.
 */
package app.editor

enum class Modality {
    FINAL, SEALED, OPEN, ABSTRACT;

    companion object
}
