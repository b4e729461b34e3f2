/*
 * When access is false or null, keeps collecting availability. collectLatest cancels the pending
 * delay whenever a new value arrives, so only a value that stays put updates the state. When
 * access is true it returns immediately.
 */
package app.core

import kotlinx.coroutines.flow.collectLatest

internal class LocationAccessVerifier(
    private val monitor: KeepAliveStateTracker
) {
    suspend fun verifyLocationAccess(locationAccessGranted: Boolean?) {
        if (locationAccessGranted != true) {
            monitor.locationService.availability
                .collectLatest { ForegroundDelayCollector(locationAccessGranted, monitor).emit(it) }
        }
    }
}
