/*
 * Has no fields or methods; only the default constructor exists.
 */
package app.editor;

public class EmptyHolder {
}
