package app.editor

/**
 * A factory interface responsible for creating dispatchers.
 */
public interface TaskDispatcherFactory {

    /**
     * The rank of this factory.
     */
    public val loadPriority: Int

    /** A hint to be shown on error. */
    public fun hintOnError(): String

    /** Creates dispatcher for given [factories]. */
    public fun createDispatcher(factories: List<TaskDispatcherFactory>): kotlinx.coroutines.MainCoroutineDispatcher
}
