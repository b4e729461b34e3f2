/*
 * Runs a ChannelFlow as a producer coroutine in a scope the caller supplies, and forwards
 * everything it sends to a FlowCollector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.produceIn

@OptIn(InternalCoroutinesApi::class)
internal class ChannelFlowCollector<T>(
    val collector: FlowCollector<T>,
    val channel: ChannelFlow<T>
) {
    suspend fun collectInto(scope: CoroutineScope)
    {
        // produceIn launches the producer in scope, so cancelling that scope stops production and
        // closes the channel.
        val receiveChannel : ReceiveChannel<T> = channel.produceIn(
            scope
        )
        // emitAll suspends until the channel closes and cancels the channel when emitting ends.
        collector.emitAll(
            receiveChannel
        )
    }
}
