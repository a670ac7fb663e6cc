/*
 * Empty class with no fields, methods or behaviour.
 */
package app.editor;

public class Placeholder {
}
