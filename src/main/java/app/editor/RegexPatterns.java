/*
 * Holds a shared regex matching one character that is neither a letter nor a digit.
 */
package app.editor;

public final class RegexPatterns {
    public static final kotlin.text.Regex NON_ALPHANUMERIC = new kotlin.text.Regex("[^\\p{L}\\p{Digit}]");
}
