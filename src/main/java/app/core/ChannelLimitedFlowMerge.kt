/*
 * Merges several flows into one channel-backed flow by collecting each source in its own child
 * coroutine of the producer scope. All children send into the same channel, so values interleave
 * in arrival order. The channel's capacity and overflow policy decide how fast collectors
 * back-pressure the senders.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class ChannelLimitedFlowMerge<T>(
    val flows: Iterable<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        val collector = SendingCollector(scope)
        for (flow in flows) {
            // These launches are not awaited here. The producer scope keeps the channel open until
            // every child finishes, and it closes once all have completed.
            scope.launch { flow.collect(collector) }
        }
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> {
        // Fusion operators such as buffer or flowOn call this to rebuild the merge with the same
        // sources but a new context, capacity or overflow policy.
        return ChannelLimitedFlowMerge(flows, context, capacity, onBufferOverflow)
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        return super.produceImpl(scope)
    }
}
