/*
 * Named type that also exposes one value, typed Object, through getValue.
 */
package app.editor;

public interface ValueProvider extends Named {
    Object getValue();
}
