/*
 * Turns each nullable issue into true only when it exists and isNominal holds, then forwards that
 * flag.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class AvailabilityMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<DashboardIssue?> {
    override suspend fun emit(value: DashboardIssue?) {
        collector.emit(value != null && value.isNominal())
    }
}
