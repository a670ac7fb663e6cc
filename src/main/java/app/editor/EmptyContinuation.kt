/*
 * Continuation with an empty context that discards every result and exception it is resumed with.
 */
package app.editor

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation : Continuation<Any?> {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: kotlin.Result<Any?>) {
        /* do nothing */
    }

}
