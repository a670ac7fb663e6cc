/*
 * Runs a unit of work under whatever lock an implementation provides, on a worker thread, and
 * returns its result.
 */
package app.editor;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface SyncGuard {
    interface Work<T> {
        T execute();
    }

    <T> T runSynchronized(Work<T> work);
}
