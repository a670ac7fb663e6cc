/*
 * Shrinks oversized stack traces by running the filters in order until at most 1024 frames remain,
 * falling back to a size limiter.
 */
package app.editor;

public class StackTraceFilterChain implements StackTraceFilter {
    public final StackTraceFilter[] trimmers;
    public final StackTraceLimiter limiter;

    public StackTraceFilterChain(int maxSize, StackTraceFilter... filters) {
        this.trimmers = filters;
        this.limiter = new StackTraceLimiter(maxSize);
    }

    @Override // app.editor.StackTraceFilter
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = stackTrace;
        // For example, 3000 frames cut to 900 by the first filter stop the loop. If every filter
        // leaves more than 1024, the limiter built from maxSize does the final cut.
        for (StackTraceFilter filter : this.trimmers) {
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = filter.trim(trimmed);
        }
        return trimmed.length > 1024 ? this.limiter.trim(trimmed) : trimmed;
    }
}
