/*
 * Exposes a nullable-issue flow as booleans by passing every value through
 * AvailabilityMapCollector on each collect.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailabilityMapFlow(
    private val source: Flow<DashboardIssue?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AvailabilityMapCollector(collector))
    }
}
