package app.editor

import kotlin.coroutines.CoroutineContext

/**
 * Continuation object for suspending functions.
 */
interface ResultContinuation<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    val context: CoroutineContext

    /**
     * Resumes the corresponding coroutine with the result of the last suspension point.
     */
    fun resumeWith(result: Result<T>)
}
