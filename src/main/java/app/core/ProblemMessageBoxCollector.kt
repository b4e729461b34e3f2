/*
 * For every timestamp received, rebuilds the whole message list from problemTypes: ERROR items
 * become Error content and all others Warning, each stamped with that timestamp and given an
 * action carrying the item's id.
 */
package app.core

import eos.DashboardItem
import kotlinx.coroutines.flow.FlowCollector

class ProblemMessageBoxCollector(
    private val collector: FlowCollector<List<MessageBox>>,
    private val problemTypes: Set<DashboardItem>,
    private val stateType: StateType
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        collector.emit(
            problemTypes.mapNotNull { pb ->
                if(pb is DashboardItem.StateDependent && !stateType.isRunning()) null
                else MessageBox(
                    content = when(pb.status) {
                        EventStatus.ERROR -> ProblemContent.Error(pb)
                        else -> ProblemContent.Warning(pb)
                    },
                    timestamp = value,
                    action = MessageAction2(pb.id),
                    null
                )
            }
        )
    }
}
