/*
 * Runs a wrapped Runnable as a Task and then notifies its task context.
 */
package app.editor

class RunnableTask(
    @JvmField val runnable: Runnable,
    time: Long,
    taskContext: TaskContext
) : Task(time, taskContext) {
    override fun run() {
        try {
            runnable.run()
        } finally {
            // Runs even when the runnable throws, so the context is told the task ended.
            taskContext.afterTask()
        }
    }

    override fun toString(): String =
        "Task[" + runnable.classSimpleName + '@' + runnable.hexAddress + ", " + submissionTime + ", " + taskContext + ']'
}
