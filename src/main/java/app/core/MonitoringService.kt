package app.core

import kotlinx.coroutines.flow.Flow

/**
 * One source of operating-state events for the check-in dashboard. checkState runs a check on
 * demand; monitor gives the events as they change.
 */
interface MonitoringService {
    suspend fun checkState()

    fun monitor(): Flow<DashboardIssue>
}
