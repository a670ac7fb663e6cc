package app.editor;

import java.util.HashMap;
import java.util.Map;

/**
 * Collapses repeated runs of stack frames, keeping at most ten copies of each run.
 */

public class DedupingStackTraceFilter implements StackTraceFilter {

    private static final int REPEAT_THRESHOLD = 10;

    public DedupingStackTraceFilter(int i) {
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] original) {
        Map<StackTraceElement, Integer> lastSeenIndex = new HashMap<>();

        // New stack trace list
        int resultIndex = 0;
        StackTraceElement[] result = new StackTraceElement[original.length];
        // Counts the copies of the current run emitted so far, including the first. Any frame that
        // does not repeat resets it to one.
        int repeatThreshold = 1;
        int cursor = 0;

        while (cursor < original.length) {
            StackTraceElement frame = original[cursor];
            Integer lastIndex = lastSeenIndex.get(frame);

            boolean shouldSkip = false;
            // A frame seen before may start a repeat of the frames between its last position and
            // here.
            shouldSkip =
                    lastIndex != null
                            && framesAreCongruent(original, lastIndex, cursor);

            // This is updated even while skipping, so the next comparison measures from the latest
            // copy.
            lastSeenIndex.put(frame, cursor);

            if (shouldSkip) {
                // Run length. For A,B,A,B at cursor 2, lastIndex is 0, so two frames are copied or
                // skipped.
                int skipCount = cursor - lastIndex;

                // Copies are added while the counter is 1 to 9. With the first occurrence, that
                // keeps ten runs in total.
                if (repeatThreshold < REPEAT_THRESHOLD) {
                    System.arraycopy(original, cursor, result, resultIndex, skipCount);
                    resultIndex += skipCount;
                    repeatThreshold++;
                }
                // This lands on the run's last frame, and the ++cursor below steps past it.
                cursor += skipCount - 1;
            } else {
                result[resultIndex] = original[cursor];
                resultIndex++;
                repeatThreshold = 1;
            }

            ++cursor;
        }

        StackTraceElement[] output = new StackTraceElement[resultIndex];
        System.arraycopy(result, 0, output, 0, resultIndex);

        boolean dedupingOccurred = resultIndex < original.length;
        // When nothing was removed, the input array itself is returned.
        return dedupingOccurred ? output : original;
    }

    /**
     * Checks whether the frames from beginIndex up to endIndex repeat right after endIndex.
     *
     * @param frames     the sequence of frames
     * @param beginIndex start of the earlier run
     * @param endIndex   start of the later run
     * @return {@code true} if the later run fits in {@code frames} and equals the earlier run
     */
    private boolean framesAreCongruent(
            StackTraceElement[] frames,
            int beginIndex,
            int endIndex)  {

        int length = endIndex - beginIndex;
        // The later run must fit entirely inside the array.
        if (endIndex + length > frames.length) {
            return false;
        }

        boolean sequencesEqual = true;
        for (int i = 0; i < length; i++) {
            if (!frames[beginIndex + i].equals(frames[endIndex + i])) {
                sequencesEqual = false;
                break;
            }
        }
        return sequencesEqual;
    }
}
