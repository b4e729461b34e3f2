/*
 * Feeds every connection state into one state handler, whose shared flag carries a raised error
 * over into later states.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class KeepAliveDebounceLambda(
    val connectedFlow: Flow<Boolean>,
    val stateMapper: XiXoKeepAliveServiceStateMonitoringService,
) {
    suspend fun invokeSuspend(collector: ProducerScope<DashboardIssue>) {
        val issueFlag = FlagHolder()
        val stateLambda =
            KeepAliveStateLambda(
                issueFlag,
                collector,
                stateMapper,
            )
        // A new state cancels the handler still running, so a pending ten-second wait ends without
        // raising the error.
        connectedFlow.collectLatest { stateLambda(it) }
    }
}
