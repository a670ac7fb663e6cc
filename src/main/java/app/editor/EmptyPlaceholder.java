/*
 * Declares an empty class with only the implicit default constructor.
 */
package app.editor;

public class EmptyPlaceholder {
}
