package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the [DashboardData] flow to its current operating state.
 */
internal class OperatingStateFlow(
    private val upstream: Flow<DashboardData>
) : Flow<OperatingStateEvent?> {
    override suspend fun collect(collector: FlowCollector<OperatingStateEvent?>) {
        return upstream.collect(OperatingStateCollector(collector))
    }

    private class OperatingStateCollector(
        private val collector: FlowCollector<OperatingStateEvent?>
    ) : FlowCollector<DashboardData> {
        override suspend fun emit(value: DashboardData) {
            // One event per source: an event with b() set only replaces a kept event without it
            val eventsBySource = LinkedHashMap<Any?, OperatingStateEvent>()
            // A later event without b() from the same source overwrites the earlier one.
            for (event in value.a) {
                if (event.b()) {
                    val kept = eventsBySource[event.a]
                    if (kept == null || kept.b()) {
                        continue
                    }
                }
                eventsBySource[event.a] = event
            }
            val operatingState = eventsBySource.values
                .maxWithOrNull(compareBy<OperatingStateEvent>({ it.b() }, { it.f() }))

            collector.emit(operatingState)
        }
    }
}
