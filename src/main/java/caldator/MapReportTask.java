/*
 * Critical-section body that records each map entry as a count of dropped events with reason
 * INVALID_PAYLOD, keyed by the entry's string, and returns null.
 */
package caldator;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapReportTask implements SyncGuard.CriticalSection {
    public final EventUploader reporter;
    public final Map entries;

    public MapReportTask(EventUploader reporter, Map countMap) {
        this.reporter = reporter;
        this.entries = countMap;
    }

    @Override
    public final Object execute() {
        EventUploader reporter = this.reporter;
        Map entries = this.entries;
        Objects.requireNonNull(reporter);
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            // Keys must be Strings and values Integers or the casts throw, and a null value fails
            // when unboxed.
            reporter.metricsStore.recordEventDropped(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
