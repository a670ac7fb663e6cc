package app.editor

/**
 * Escape modes for rendered strings.
 */
enum class EscapeMode {
    PLAIN {
        override fun escape(string: String): String = string
    },
    HTML {
        // Replaces only '<' and '>'; every other character, including '&', passes through
        // unchanged.
        override fun escape(string: String): String =
            string.replace("<", "&lt;").replace(">", "&gt;")
    };

    /**
     * Escape the string according to the current mode.
     *
     * @param string The string to escape.
     * @return The escaped string.
     */
    abstract fun escape(string: String): String
}
