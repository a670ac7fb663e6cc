/*
 * Failure handler that completes the stored TaskCompletionSource with the stored fallback result,
 * ignoring the exception passed to it.
 */
package app.editor;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultSetter {
    public final TaskCompletionSource taskSource;
    public final FallbackResult result;

    public TaskResultSetter(TaskCompletionSource taskSource, FallbackResult result) {
        this.taskSource = taskSource;
        this.result = result;
    }

    public final void onFailure(Exception exception) {
        //on failure, complete the task with the stored result
        taskSource.trySetResult(result);
    }
}
