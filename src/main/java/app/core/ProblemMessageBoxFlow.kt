/*
 * Builds problem message lists from a timestamp state: each collect subscribes to source, and
 * ProblemMessageBoxCollector rebuilds the list from the fixed problemTypes and stateType on every
 * value.
 */
package app.core

import eos.DashboardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProblemMessageBoxFlow(
    private val source: ValueState<Long?>,
    private val problemTypes: Set<DashboardItem>,
    private val stateType: StateType
) : Flow<List<MessageBox>> {
    override suspend fun collect(collector: FlowCollector<List<MessageBox>>) {
        source.collect(
            ProblemMessageBoxCollector(
                collector = collector,
                problemTypes = problemTypes,
                stateType = stateType
            )
        )
    }
}
