/*
 * Flow builder that runs a producer block and then requires that the block closed its channel,
 * throwing if it did not, so a registered callback cannot outlive the collector; cloneWith
 * rebuilds it with the same block and a new context, capacity and overflow setting.
 */
package app.editor

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
	block.invoke(scope)
	if (!scope.isClosedForSend)
	    throw IllegalStateException(
		"'awaitClose { yourCallbackOrListener.cancel() }' should be used in " +
		    "the end of callbackFlow block.\n" +
		    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
		    "See callbackFlow API documentation for the details."
	    )
    }

    /**
     * Keeps the same block, so a copy with changed buffering runs the same producer.
     */
    override fun cloneWith(
	context: CoroutineContext,
	capacity: Int,
	onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

}
