/*
 * Turns battery readings into BATTERY_LEVEL issues. `monitor` combines the power-state flow with
 * the lifecycle flow and emits a fresh issue whenever either flow changes, once both have emitted.
 * `checkState` takes a single reading, assumes a STOPPED lifecycle, and throws if the resulting
 * issue is an error.
 */
package app.core

import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class PowerManagerMonitoringService(
    private val powerManagerObserver: PowerStateMonitor,
    private val timeProvider: TimeProvider,
    private val config: AppConfig,
    private val xixoStateContext: CheckOutStateContext,
) : MonitoringService {

    override fun monitor(): Flow<DashboardIssue> =
        powerManagerObserver.observeState()
            .combine(xixoStateContext.lifeCycleStateFlow) { status, lifeCycleState ->
                createBatteryEvent(status, lifeCycleState)
            }

    override suspend fun checkState() {
        // The battery state is read once here, and the lifecycle is fixed to STOPPED instead of
        // being taken from `lifeCycleStateFlow`.
        val event = createBatteryEvent(PowerStateMonitor.readBatteryState(powerManagerObserver), StateType.STOPPED)
        if (event.isError()) {
            throw OperatingStateEventErrorException(event)
        }
    }

    private fun createBatteryEvent(status: PowerManagerStatus, lifeCycleState: StateType): DashboardIssue {
        // The details carry the raw level and charging flag as strings.
        val details = hashMapOf(
            "batteryLevel" to status.batteryLevel.toString(),
            "charging" to status.isCharging.toString(),
        )
        val criticalLevel = config[AppConfig3.criticalBatteryLevel]
        // Checks run in order. Charging wins at any level, and only a level strictly above
        // critical is OK. With a critical level of 15, level 15 and not charging, the result is
        // WARNING while STOPPING and ERROR while running.
        val eventStatus = when {
            status.isCharging -> EventStatus.OK
            status.batteryLevel > criticalLevel -> EventStatus.OK
            lifeCycleState in listOf(StateType.STOPPED, StateType.STOPPING) -> EventStatus.WARNING
            else -> EventStatus.ERROR
        }
        return DashboardIssue(ProtectionCheckType.BATTERY_LEVEL, eventStatus, timeProvider.now(), details)
    }
}
