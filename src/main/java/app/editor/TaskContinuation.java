/*
 * Callback that maps a finished Task to a new result and may throw.
 */
package app.editor;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(final Task<TTaskResult> task) throws Exception;
}
