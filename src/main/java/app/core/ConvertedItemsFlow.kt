/*
 * Wraps a dashboard data flow so that collecting it yields item sets, with ConvertedItemsCollector
 * doing the conversion for each emitted value.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConvertedItemsFlow(
    private val flow: Flow<DashboardData>,
    private val viewModel: XixoDashboardViewModel
) : Flow<Set<DashboardItem>> {
    override suspend fun collect(collector: FlowCollector<Set<DashboardItem>>) {
        flow.collect(ConvertedItemsCollector(collector, viewModel))
    }
}
