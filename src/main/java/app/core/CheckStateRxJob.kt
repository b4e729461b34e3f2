/*
 * Suspending wrapper that asks the monitoring service to check its state once.
 */
package app.core

internal class CheckStateRxJob(
    private val service: OperatingStateMonitoringService,
) {
    suspend fun run() {
        service.checkState()
    }
}
