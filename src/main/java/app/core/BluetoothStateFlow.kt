/*
 * Turns a Boolean flow into a DashboardIssue flow: each collect subscribes to source and passes
 * every value to a BluetoothStateMapper wrapping the caller's collector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BluetoothStateFlow(
    source: Flow<Boolean>,
    val service: BluetoothAdapterMonitoringService
) : Flow<DashboardIssue> {
    val source: Flow<Boolean> = source

    override suspend fun collect(collector: FlowCollector<DashboardIssue>) {
        source.collect(BluetoothStateMapper(collector, service))
    }
}
