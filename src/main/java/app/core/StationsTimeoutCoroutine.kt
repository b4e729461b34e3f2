/*
 * Waits the given number of milliseconds in a producer scope, then cancels that scope with a "flow
 * timed out" cancellation, ending the producer.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun <T> ProducerScope<T>.stationsTimeoutCoroutine(timeoutMillis: Long) {
    delay(timeoutMillis)
    cancel(CancellationException("flow timed out"))
}
