package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that checks if there is any active [DashboardIssue] of type [ProtectionCheckType.PERMISSION].
 *
 * @param flow [DashboardData] items to check.
 */
class HasPermissionFlow(private val flow: Flow<DashboardData>) : Flow<Boolean> {
    /**
     * Emits one flag per dashboard snapshot, recomputed from scratch each time.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HasPermissionCollector(collector))
    }
}
