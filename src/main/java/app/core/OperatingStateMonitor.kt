package app.core

import kotlinx.coroutines.flow.SharedFlow

/**
 * The operating state of the check-in SDK, folded from all monitoring services.
 */
interface OperatingStateMonitor {
    fun getState(): SharedFlow<DashboardData>

    fun currentState(): DashboardData

    suspend fun checkState()
}
