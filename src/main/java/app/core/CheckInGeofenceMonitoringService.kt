package app.core

import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Monitors whether the device is within a geofence while the lifecycle is stopped:
 * - geofenceStates(): true = within the geofence
 * - Issue is NOT raised when the geofence IS detected
 * - Issue is raised when outside the geofence
 *
 * No issue is raised while the lifecycle is not in the stopped state.
 */
class CheckInGeofenceMonitoringService(
    private val xiXoStateContext: CheckOutStateContext,
    private val geofenceService: GeofenceService,
    private val timeProvider: TimeProvider,
    private val config: AppConfig,
) : MonitoringService {

    override suspend fun checkState() {
        val levThreshold = config.get(AppConfig3.stopAreaSearchRadius)
        // A negative search radius skips the check entirely, so no exception is thrown.
        if (levThreshold < 0) return
        // Only the first geofence state is needed.
        val isInside = geofenceService.geofenceStates().first()
        if (!isInside) {
            throw OperatingStateEventErrorException(buildCheckInState(false))
        }
    }

    override fun monitor(): Flow<DashboardIssue> = xiXoStateContext.lifeCycleStateFlow
        .transformLatest { lifecycleState ->
            val geofenceFlow = when(lifecycleState) {
                // Only the stopped state reads real geofence states; each new lifecycle state
                // cancels the previous inner flow.
                StateType.STOPPED -> geofenceService.geofenceStates()
                else -> flowOf(true) // Not relevant, no issue.
            }
            emitAll(geofenceFlow)
        }
        .dropWhile { /*Skip while in geofence; once left, later values pass so the issue resolves automatically*/ it }
        .map { buildCheckInState(it) }

    /**
     * Outside the geofence, a negative search radius gives WARNING instead of ERROR; from
     * checkState this is always ERROR, since negative radii return earlier.
     */
    fun buildCheckInState(isInGeofence: Boolean) = DashboardIssue(
        type = ProtectionCheckType.CHECKIN_GEOFENCE,
        status = if (isInGeofence) EventStatus.OK
        else if (config.get(AppConfig3.stopAreaSearchRadius) < 0)
            EventStatus.WARNING
        else
            EventStatus.ERROR,
        timestamp = timeProvider.now(),
    )
}
