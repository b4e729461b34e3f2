/*
 * Waits after each availability value, then moves the tracker from FOREGROUND to verified or
 * failed. compareAndSet leaves every other state unchanged.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ForegroundDelayCollector(
    private val locationAccessGranted: Boolean?,
    private val monitor: KeepAliveStateTracker
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isForeground = value
        // The wait is 30000 ms when the value is true and the permission is unknown (null),
        // otherwise 10000 ms.
        delay(
            if (isForeground && locationAccessGranted == null) 30000L else 10000L
        )
        monitor.stateFlow.compareAndSet(
            ServiceStatus.FOREGROUND,
            if (isForeground) ServiceStatus.FOREGROUND_VERIFIED else ServiceStatus.FOREGROUND_FAILED
        )
    }
}
