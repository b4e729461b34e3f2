package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits mapped Offline item if the offline limit value is not negative.
 *
 * @constructor creates a [FlowCollector] from listener.
 * @param collector listener.
 */
internal class OfflineLimitCollector(private val collector: FlowCollector<Set<DashboardItem>>) :
    FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        collector.emit(when {
            // Zero counts as valid; toLong truncates, so -0.5 becomes 0 and still shows Offline.
            value.toLong() >= 0 -> setOf(DashboardItem.Check.Offline)
            else -> emptySet()
        })
    }
}
