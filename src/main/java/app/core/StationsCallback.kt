/*
 * Bridges station results into a channel: each successful list is sent on, and an error closes the
 * channel with that cause.
 */
package app.core

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

internal class StationsCallback(private val channel: SendChannel<List<NamedItem>>) :
    ResultCallback {
    override fun onSuccess(stations: List<NamedItem>) {
        // Blocks the calling thread while the channel is full, and a failed send is ignored.
        channel.trySendBlocking(stations)
    }

    override fun onError(tr: Throwable) {
        channel.close(tr)
    }
}
