/*
 * Converts each dashboard data value into a set of dashboard items through the view model, leaving
 * out issues that map to null.
 */
package app.core

import java.util.LinkedHashSet
import kotlinx.coroutines.flow.FlowCollector

internal class ConvertedItemsCollector(
    private val collector: FlowCollector<Set<DashboardItem>>,
    private val viewModel: XixoDashboardViewModel
) : FlowCollector<DashboardData> {
    override suspend fun emit(value: DashboardData) {
        // LinkedHashSet keeps the issue order and drops duplicate items.
        collector.emit(
            value.issues.mapNotNullTo(LinkedHashSet<DashboardItem>()) { viewModel.toDashboardItem(it) }
        )
    }
}
