package app.core

import java.util.EnumMap

/**
 * Folds each operating-state issue into the dashboard state, logging it first.
 */
class MutableValueSink(
    private val eventLogger: EventLogger,
    private val sdkConfiguration: SdkConfiguration,
) {
    fun updateOperatingState(state: DashboardData, issue: DashboardIssue): DashboardData {
        eventLogger.logOperatingState(issue)
        // The latest issue per source; a nominal issue clears its source.
        val latest = EnumMap<ProtectionCheckType, DashboardIssue>(ProtectionCheckType::class.java)
        state.history.forEach { latest[it.type] = it }
        if (issue.isNominal()) latest.remove(issue.type) else latest[issue.type] = issue
        return DashboardData(latest.values, state.issues + issue)
    }
}
