package app.core

import java.io.Serializable

class UserTicketLoader(
    val dao: ReadinessService,
    val authService: DataSource5,
    private val timeProvider: TimeProvider,
    private val rxSchedulers: SchedulerBundle
) {

    /**
     * Loads records for the currently authenticated user and maps each one through
     * TravelPermissionMapper.
     */
    suspend fun loadTickets(): Serializable {
        val userId = authService.id
        return dao.fetchRecords(userId)
            .map { entity ->
                TravelPermissionMapper.map(entity)
            } as Serializable
    }
}
