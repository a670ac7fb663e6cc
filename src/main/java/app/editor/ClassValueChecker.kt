package app.editor

internal object ClassValueChecker {
    /**
     * Whether java.lang.ClassValue can be loaded on this runtime.
     */
    @JvmField
    val HAS_CLASS_VALUE = try {
        // Any Throwable, including linkage errors, counts as unavailable.
        Class.forName("java.lang.ClassValue")
        true
    } catch (e: Throwable) {
        false
    }
}
