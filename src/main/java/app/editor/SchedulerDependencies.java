/*
 * Bundles the executor, clock, event store and guard, so that injection can supply them as one
 * constructor-injected object; it has no behaviour of its own.
 */
package app.editor;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class SchedulerDependencies {

    public final Executor executor;
    public final ClockSource clock;
    public final EventRepository eventStore;
    public final SyncGuard guard;

    @Inject
    public SchedulerDependencies(Executor executor, ClockSource clock, EventRepository eventStore, SyncGuard guard) {
        this.executor = executor;
        this.clock = clock;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
