/*
 * Runs the producer block as BlockFlow does, then fails if the block returned while its channel
 * was still open, which forces callers to end with awaitClose.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

internal class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : BlockFlow<T>(block = block, context = context, capacity = capacity, onBufferOverflow = onBufferOverflow) {

    /**
     * Rebuilds with the merged context, capacity and overflow policy but keeps the same block, so
     * the open-channel check still applies after operator fusion.
     */
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> =
        CallbackFlowBuilder(block = block, context = context, capacity = capacity, onBufferOverflow = onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // Returning with the channel still open means nothing waited for close, so a registered
        // listener could outlive cancellation.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details."
            )
        }
    }
}
