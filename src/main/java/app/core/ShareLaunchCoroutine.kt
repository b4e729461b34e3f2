/*
 * Copies an upstream flow into a shared flow according to a SharingStarted strategy: at once,
 * after the first subscriber arrives, or on each command derived from the subscriber count.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Collects [upstream] into [sharedFlow] as directed by the [command] sharing strategy. */
private suspend fun <T> ShareLaunchCoroutine(
    command: SharingStarted,
    upstream: Flow<T>,
    sharedFlow: MutableSharedFlow<T>,
    initialValue: T
) {
    when (command) {
        SharingStarted.Eagerly -> upstream.collect(sharedFlow)
        SharingStarted.Lazily -> {
            // Suspends until the subscriber count first exceeds zero; collection then is not
            // stopped when subscribers leave.
            sharedFlow.subscriptionCount.first { it > 0 }
            upstream.collect(sharedFlow)
        }
        else -> {
            command.command(sharedFlow.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest {
                    // collectLatest cancels a running upstream collection whenever a new distinct
                    // command arrives, so STOP halts it.
                    when (it) {
                        SharingCommand.START -> upstream.collect(sharedFlow)
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                            if (initialValue === FlowUtils.NO_VALUE) sharedFlow.resetReplayCache()
                            else sharedFlow.tryEmit(initialValue)
                        SharingCommand.STOP -> {} // just suspend
                    }
                }
        }
    }
}
