/*
 * When invoked, has the readiness service watch for the end of travel permission, for
 * deactivation.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class TravelPermissionEndWatchJob(
    private val service: TravelReadinessService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.watchTravelPermissionEndForDeactivation()
    }

}
