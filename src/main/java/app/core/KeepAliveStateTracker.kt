/*
 * Holds the keep-alive service status in a state flow and logs each change. While the status is
 * FOREGROUND, it collects the process importance flow and passes each value to a location-access
 * check. Two nested flows map the status to booleans for the foreground and failed states.
 * collectLatest drops the importance watch as soon as the status leaves FOREGROUND, and restarts
 * the check on each new importance value.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class KeepAliveStateTracker(
    scope: CoroutineScope,
    internal val locationService: Analytics,
    private val processImportanceCheck: ProcessImportanceCheck,
    internal val eventLogger: EventLogger
) {
    /**
     * Starts as STOPPED; the mapped flows and the logger all read this one flow.
     */
    val stateFlow: MutableStateFlow<ServiceStatus> = MutableStateFlow(ServiceStatus.STOPPED)
    
    // Emits whether the service is running in the foreground.
    class ForegroundStateFlow(private val source: MutableStateFlow<ServiceStatus>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { state ->
                val isForeground = state == ServiceStatus.FOREGROUND
                collector.emit(isForeground)
            }
        }
    }
    
    // Emits whether moving the service to the foreground failed.
    class FailedStateFlow(private val source: MutableStateFlow<ServiceStatus>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { state ->
                val isFailed = state == ServiceStatus.FOREGROUND_FAILED
                collector.emit(isFailed)
            }
        }
    }

    val failedStateFlow = FailedStateFlow(stateFlow)

    init {
        scope.launch {
            // Each new boolean cancels the previous block, so a false value stops the inner
            // importance collection.
            ForegroundStateFlow(stateFlow).collectLatest { isForeground ->
                if (isForeground) {
                    val dFlow = processImportanceCheck.importance

                    dFlow.collectLatest {
                        LocationAccessVerifier(this@KeepAliveStateTracker).verifyLocationAccess(it)
                    }
                }
            }
        }

        stateFlow.onEach { state ->
            eventLogger.logSuspending(
                "XiXoKeepAliveService",
                "service state: $state"
            )
        }.launchIn(scope)
    }
}
