/*
 * Collects the given flow into the collector under a watchdog timer, reporting each failure to
 * block and then collecting again. Each attempt runs inside channelFlow, where a launched job
 * closes the channel with WatchdogTimeoutException if no value arrives in time, and every value
 * restarts that job. The retry operator turns each exception into a WatchdogResult, waits, and
 * collects again. Normal completion of flow ends run.
 */
package de.rendavia.xixo.sdk.internal.common

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

internal class WatchdogRunner(
    private val flow: Flow<Any?>,
    private val initialTimeoutMillis: Long,
    private val timeoutMillis: Long,
    private val block: suspend (WatchdogResult) -> Unit,
    private val warningTimeoutMillis: Long,
    private val cancelTimeoutMillis: Long,
) {

    suspend fun run(collector: FlowCollector<Any?>) {
        // Declared outside channelFlow so it keeps its value across retries, and only the first
        // attempt sees true.
        var isFirstEmission = true
        channelFlow<Any?> {
            // Only the very first collection uses the initial timeout; retries use the regular one
            val isInitial = isFirstEmission
            isFirstEmission = false
            var watchdogJob = launch {
                delay(
                    timeMillis = if (isInitial) {
                        initialTimeoutMillis
                    } else {
                        timeoutMillis
                    }
                )
                // Expiry before any value on the first attempt reports Cancelled, and any other
                // expiry reports Timeout.
                val result = if (isInitial) {
                    WatchdogResult.Cancelled.instance
                } else {
                    WatchdogResult.Timeout.instance
                }
                close(
                    WatchdogTimeoutException(
                        result
                    )
                )
            }

            flow.collect { value ->
                // Restart the timeout on every emission
                watchdogJob.cancelAndJoin()
                watchdogJob = launch {
                    delay(timeoutMillis)
                    close(
                        WatchdogTimeoutException(
                            WatchdogResult.Timeout.instance
                        )
                    )
                }
                send(value)
            }

            // Upstream finished normally, so the timer is stopped before it can close the channel
            // with a timeout, and the flow completes without a retry.
            watchdogJob.cancel()
            close()
        }
            // Report every failure and keep retrying after a delay
            .retry { throwable ->
                when (throwable) {
                    is WatchdogTimeoutException -> {
                        block(throwable.reason)
                        when (throwable.reason) {
                            WatchdogResult.Cancelled.instance -> {
                                delay(warningTimeoutMillis)
                            }
                            else -> {
                                delay(cancelTimeoutMillis)
                            }
                        }
                    }
                    else -> {
                        block(WatchdogResult.Error(throwable))
                        delay(cancelTimeoutMillis)
                    }
                }
                // Always true, so every upstream failure leads to another collection, with no
                // limit on attempts.
                true
            }
            .collect(collector)
    }
}
