package de.rendavia.xixo.sdk.internal.common

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Restarts this flow whenever it stays silent longer than the timeout (the first collection waits
 * [initialTimeout]), or fails; [block] is told why each time.
 */
fun <T> Flow<T>.watchdog(
    initialTimeout: Duration,
    timeout: Duration,
    block: suspend (WatchdogResult) -> Unit,
): Flow<T> {
    val runner = WatchdogRunner(
        this,
        initialTimeout.inWholeMilliseconds,
        timeout.inWholeMilliseconds,
        block,
        1.seconds.inWholeMilliseconds,
        5.seconds.inWholeMilliseconds,
    )
    @Suppress("UNCHECKED_CAST")
    return flow { runner.run(this as FlowCollector<Any?>) }
}
