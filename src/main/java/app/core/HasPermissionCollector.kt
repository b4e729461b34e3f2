package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that emits whether there is any active [DashboardIssue] of type
 * [ProtectionCheckType.PERMISSION]
 *
 * @param collector listener
 */
class HasPermissionCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<DashboardData> {
    override suspend fun emit(value: DashboardData) {
        // Inactive permission issues are ignored; an empty issue list yields false.
        collector.emit(
            value.issues.any { issue ->
                issue.isActive() && issue.type == ProtectionCheckType.PERMISSION
            }
        )
    }
}
