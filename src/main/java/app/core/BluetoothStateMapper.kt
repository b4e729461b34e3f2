/*
 * Turns each enabled flag into a BLUETOOTH_ADAPTER DashboardIssue, OK for true and ERROR for
 * false, timestamped by the service's timeProvider when the value arrives, and forwards it
 * downstream.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class BluetoothStateMapper(
    val downstream: FlowCollector<DashboardIssue>,
    val service: BluetoothAdapterMonitoringService
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val issue = DashboardIssue(
            ProtectionCheckType.BLUETOOTH_ADAPTER,
            if (value) EventStatus.OK else EventStatus.ERROR,
            service.timeProvider.now()
        )
        downstream.emit(issue)
    }
}
