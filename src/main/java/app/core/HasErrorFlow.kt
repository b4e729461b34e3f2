package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks if error issue appears in [DashboardItem]s.
 *
 * @constructor creates a new [Flow] from [ReplayingFlow].
 * @param flow replaying flow of [DashboardItem].
 */
internal class HasErrorFlow(private val flow: ReplayingFlow<Set<DashboardItem>>) : Flow<Boolean> {
    /**
     * Emits one flag for each item set the wrapped flow delivers.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HasErrorCollector(collector))
    }
}
