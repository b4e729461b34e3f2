/*
 * Builds a cold flow that, on each collection, starts event logging and waits for location
 * permission. It then requests updates and re-emits them, using a five-second value for both.
 */
package app.core

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private fun NearbyStopsFinder.observeCurrentLocation(): Flow<Location> = flow {
    eventLogger.start()

    awaitPermission(PermissionRequest(PermissionRequestAction(0, appContext)))

    val timeout = 5.seconds
    locationService.requestUpdates(timeout, timeout)
    emitAll(locationService.locationUpdates(timeout, timeout))
}
