/*
 * Suspending private extension that only delegates to the service's refreshGeofence.
 */
package app.core

private suspend fun GeofenceService.refreshGeofenceRx() {
    refreshGeofence()
}
