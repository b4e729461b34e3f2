package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector to check if any [DashboardItem] with error status is found.
 *
 * @constructor creates [FlowCollector] from listener.
 * @param collector listener.
 */
internal class HasErrorCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Set<DashboardItem>> {
    override suspend fun emit(value: Set<DashboardItem>) {
        // An empty set emits false; a single ERROR item makes the flag true.
        collector.emit(value.any { item -> item.status == EventStatus.ERROR })
    }
}
