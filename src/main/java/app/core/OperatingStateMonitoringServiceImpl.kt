package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus

/**
 * Orchestrates the health state of multiple monitoring services using the Shared Flow Fan-In pattern.
 */
class OperatingStateMonitoringServiceImpl (scope: CoroutineScope,
                              context: CoroutineContext,
                              private val operatingStateSource: MutableValueSink,
                              private val monitoringServices: Set<@kotlin.jvm.JvmSuppressWildcards MonitoringService>,
) : OperatingStateMonitor
{

    // The fold starts from a default DashboardData, so that default is emitted before any service
    // reports. Each later update from any service is folded into the previous state.
    // WhileSubscribed stops the upstream when nobody collects, and replay 1 keeps the last state
    // for currentState.
    private val state: SharedFlow<DashboardData> = monitoringServices
        .map { service -> service.monitor() }              // 1. Collect
        .merge()                                        // 2. Fan-In
        .runningFold(DashboardData()) { operatingState, current -> // 3. Reduce
            operatingStateSource.updateOperatingState(operatingState, current)
        }.shareIn(
            scope = scope + context, // 4. Share
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    override fun getState(): SharedFlow<DashboardData> {
        return state
    }
    /**
     * Accesses the latest cached state, or a fresh default when none was emitted yet.
     */
    override fun currentState(): DashboardData = state.replayCache.lastOrNull() ?: DashboardData()

    /**
     * Imperative trigger to force a check on all underlying services.
     */
    override suspend fun checkState() {
        coroutineScope<Unit> {
            // All checks run concurrently. If one fails, coroutineScope cancels the others and the
            // exception propagates.
            monitoringServices.map { service -> async { service.checkState() } }.awaitAll()
        }
    }

}
