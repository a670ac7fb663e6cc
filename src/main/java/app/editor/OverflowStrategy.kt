/*
 * Lists three overflow strategies: suspend, drop oldest, or drop latest.
 */
package app.editor

public enum class OverflowStrategy { SUSPEND, DROP_OLDEST, DROP_LATEST }
