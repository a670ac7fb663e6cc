/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package app.editor;

public abstract class AbstractBase {
}
