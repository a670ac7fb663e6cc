/*
 * Queues each event on the injected executor as a ScheduleTask and returns immediately. The
 * transport context, event and callback are all passed to the task, together with this scheduler,
 * whose uploader, store, clock and guard fields that task has access to.
 */
package app.editor;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

public class DefaultScheduler implements EventScheduler {

    public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
    public final Executor executor;
    public final EventUploader uploader;
    public final EventRepository eventStore;
    public final ClockSource clock;
    public final SyncGuard workScheduler;

    @Inject
    public DefaultScheduler(Executor executor, EventUploader uploader, EventRepository eventStore,
                            ClockSource clock, SyncGuard workScheduler) {
        this.executor = executor;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
    }

    @Override
    public void schedule(EventContext transportContext, EventRecord event,
                        CompletionCallback callback) {
        // This returns before the event is handled; when the task runs, and in what order, depends
        // on the executor.
        executor.execute(new ScheduleTask(this, transportContext, callback, event));
    }
}
