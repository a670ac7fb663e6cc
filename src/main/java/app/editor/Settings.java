/*
 * Copies the builder's enabled flag once; later builder changes don't affect it.
 */
package app.editor;

public class Settings {

    public final boolean enabled;

    public Settings(Builder builder) {
        this.enabled = builder.enabled;
    }

    public static final class Builder {
        public boolean enabled;
    }
}
