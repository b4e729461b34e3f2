/*
 * Exposes getCurrentTravelPermission as a private suspend extension with an untyped result.
 */
package app.core

private suspend fun TravelReadinessService.currentTravelPermissionRx(): Any? = getCurrentTravelPermission()
