/*
 * Runs a block in a ChannelScope over the channel, optionally tying the channel to the caller's
 * Job.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

internal suspend fun <T> CoroutineScope.launchChannelJob(
    channel: Channel<T>,
    context: CoroutineDispatcher?,
    attachJob: Boolean,
    block: suspend ChannelScope<T>.() -> Unit,
) {
    if (attachJob) {
        // Requires a Job in the coroutine context; otherwise !! throws.
        val parent = this.coroutineContext[Job]!!
        channel.attachJob(parent)
    }
    val scope = ChannelScope(scope = this, channel = channel)
    try {
        scope.block()
    } catch (e: Throwable) {
        // Only unconfined or unknown dispatchers hand the failure to the channel
        if (context != Dispatchers.Unconfined && context != null) {
            throw e
        }
        // Receivers then observe the exception when the channel closes, and the caller returns
        // normally.
        channel.close(e)
    }
}
