/*
 * Immutable start and end times in milliseconds; nothing checks that start precedes end.
 */
package app.editor;

public final class Interval {
    public static final int ZERO = 0;

    public final long endMillis;
    public final long startMillis;

    public Interval(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
