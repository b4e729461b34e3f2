package app.core

import kotlinx.coroutines.flow.FlowCollector

private suspend fun observe(
    observer: PowerManagerObserver,
    collector: FlowCollector<PowerManagerStatus>,
) {
    // Emits exactly one battery state, read once per collection.
    val state = PowerManagerObserver.readBatteryState(observer)
    collector.emit(state)
}
