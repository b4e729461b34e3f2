/*
 * Sends one element through the channel, suspending until it is accepted, and reports the outcome
 * as a ChannelResult: success on delivery, or closed carrying the thrown cause on any failure.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

class TrySendBlockingCoroutine<T>(private val channel: SendChannel<T>, private val element: T) {
    // the ChannelResult factories are internal coroutines API
    @OptIn(InternalCoroutinesApi::class)
    suspend fun run(): ChannelResult<Unit> =
        runCatching {
            channel.send(element)
        }.fold(
            onSuccess = { ChannelResult.success(Unit) },
            onFailure = {
                ChannelResult.closed(it)
            }
        )
}
