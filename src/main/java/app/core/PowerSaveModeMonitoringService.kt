package app.core

import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map

/**
 * Reports power-save mode as a POWER_SAVE_MODE dashboard issue.
 */
class PowerSaveModeMonitoringService(
        private val powerManagerObserver: PowerStateMonitor,
        private val timeProvider: TimeProvider) :
        MonitoringService {

    /**
     * Checks the power manager's power-save mode
     * @throws OperatingStateEventErrorException if power-save mode is active
     */
    override suspend fun checkState() {
        // Reads the current mode once, without observing later changes.
        if (powerManagerObserver.powerManager.isPowerSaveMode) {
            throw OperatingStateEventErrorException(createEvent(true))
        }
    }

    override fun monitor(): Flow<DashboardIssue> {
        // Emits nothing while power-save has never been on. Then it emits one issue per change, so
        // false, false, true, true, false gives ERROR, then OK.
        return powerManagerObserver.observeState()
                .map { it.isPowerSaveMode }
                // skip states until power-save mode is switched on for the first time
                .dropWhile { !it }
                .distinctUntilChanged()
                .map(::createEvent)
    }


    /**
     * Create an OperatingStateEvent summarizing the given power-save state.
     *
     * @param powerSaveMode true, if powerSaveMode is active
     * @return the desired OperatingStateEvent instance.
     */
    private fun createEvent(powerSaveMode: Boolean): DashboardIssue {
        // The details map holds the mode as the string "true" or "false".
        return DashboardIssue(
                ProtectionCheckType.POWER_SAVE_MODE,
                if (powerSaveMode) EventStatus.ERROR else EventStatus.OK,
                timeProvider.now(),
                hashMapOf("powerSaveMode" to powerSaveMode.toString())
        )
    }
}
