package app.core

import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

/**
 * Reports the foreground keep-alive service: a failed foreground start that lasts ten seconds is
 * an error, its end a warning and then OK again (see KeepAliveStateLambda).
 */
internal class XiXoKeepAliveServiceStateMonitoringService(
    private val stateTracker: KeepAliveStateTracker,
    private val timeProvider: TimeProvider,
) : MonitoringService {

    fun create(status: EventStatus): DashboardIssue =
        DashboardIssue(ProtectionCheckType.FOREGROUND_SERVICE, status, timeProvider.now())

    override suspend fun checkState() {
        if (stateTracker.failedStateFlow.first()) {
            throw OperatingStateEventErrorException(create(EventStatus.ERROR))
        }
    }

    override fun monitor(): Flow<DashboardIssue> = channelFlow {
        KeepAliveDebounceLambda(stateTracker.failedStateFlow, this@XiXoKeepAliveServiceStateMonitoringService)
            .invokeSuspend(this)
    }
}
