/*
 * Declares the contract for a cancellable job stored in a coroutine context. It covers starting
 * and cancelling the job, reading its state and parent, registering completion handlers and
 * attaching children.
 */
package app.editor

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

public interface Job : CoroutineContext.Element {

    /**
     * The companion object is the context key, so a lookup with Job in a context returns this
     * element.
     */
    public companion object Key : CoroutineContext.Key<Job> {

        public const val Initial: Int = 0
    }

    public fun cancel(cause: CancellationException?)

    public val parent: Job?

    public fun getCancellationException(): CancellationException

    public val isActive: Boolean

    public fun start(): Boolean


    public fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit): CompletionHandle


    public fun attachChild(child: AttachableChild): ChildAttachHandle


}
