package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for converting offline limit value into [DashboardItem].
 *
 * @constructor creates a [Flow] of converted items.
 * @param flow [Flow] of offline validity value.
 */
internal class OfflineLimitFlow(private val flow: Flow<Number>) : Flow<Set<DashboardItem>> {
    /**
     * Each value yields either the Offline check item or an empty set.
     */
    override suspend fun collect(collector: FlowCollector<Set<DashboardItem>>) {
        flow.collect(OfflineLimitCollector(collector))
    }
}
