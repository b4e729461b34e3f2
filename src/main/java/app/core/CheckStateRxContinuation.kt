/*
 * Top-level suspend function that just awaits the given service's checkState.
 */
package app.core

internal suspend fun checkStateRxOf(service: MonitoringService) {
    service.checkState()
}
