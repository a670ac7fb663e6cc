package app.editor;

public final class RegexPatterns {
    /**
     * Matches one character that is neither a Unicode letter nor a digit, for example a space or
     * "-".
     */
    public static final RegexWrapper NON_ALPHANUMERIC = new RegexWrapper("[^\\p{L}\\p{Digit}]");
}
