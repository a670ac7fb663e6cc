/*
 * Three validation levels, each carrying a lowercase label; isIgnore and isWarn test for the first
 * two.
 */
package app.editor;

public enum ValidationMode {

    IGNORE("ignore"),

    WARN("warn"),

    STRICT("strict");

    public final String label;

    ValidationMode(String label) {
        this.label = label;
    }

    public final boolean isIgnore() {
        return this == IGNORE;
    }

    public final boolean isWarn() {
        return this == WARN;
    }
}
