package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the [DashboardData] flow to its current operating state.
 */
internal class OperatingStateFlow(
    private val upstream: Flow<DashboardData>
) : Flow<DashboardIssue?> {
    override suspend fun collect(collector: FlowCollector<DashboardIssue?>) {
        return upstream.collect(OperatingStateCollector(collector))
    }

    private class OperatingStateCollector(
        private val collector: FlowCollector<DashboardIssue?>
    ) : FlowCollector<DashboardData> {
        override suspend fun emit(value: DashboardData) {
            // One event per source: a nominal event only replaces a kept event that is not nominal
            val eventsBySource = LinkedHashMap<Any?, DashboardIssue>()
            // A later non-nominal event from the same source overwrites the earlier one.
            for (event in value.issues) {
                if (event.isNominal()) {
                    val kept = eventsBySource[event.type]
                    if (kept == null || kept.isNominal()) {
                        continue
                    }
                }
                eventsBySource[event.type] = event
            }
            val operatingState = eventsBySource.values
                .maxWithOrNull(compareBy<DashboardIssue>({ !it.isNominal() }, { it.timestamp }))

            collector.emit(operatingState)
        }
    }
}
