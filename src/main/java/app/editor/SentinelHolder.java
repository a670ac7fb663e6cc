/*
 * Holds one Object distinct from every other, so it can serve as a marker compared by identity.
 */
package app.editor;

public abstract class SentinelHolder<T> {
    public static final Object sentinel;

    static {
        sentinel = new Object() {
        };
    }
}
