/*
 * Reads the current battery state from the monitor and emits it once to the collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

private suspend fun observe(
    observer: PowerStateMonitor,
    collector: FlowCollector<PowerManagerStatus>,
) {
    val state = PowerStateMonitor.readBatteryState(observer)
    collector.emit(state)
}
