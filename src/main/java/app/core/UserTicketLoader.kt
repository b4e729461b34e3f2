package app.core

import java.io.Serializable

class UserTicketLoader(
    private val dao: ReadinessService,
    private val authService: RuntimeConfig,
    private val timeProvider: TimeProvider,
    private val rxSchedulers: RxSchedulers
) {

    /**
     * Loads records for the currently authenticated user and maps each one through
     * TravelPermissionMapper.
     */
    suspend fun loadTickets(): Serializable {
        val userId = authService.authenticatedUserId
        return dao.fetchRecords(userId)
            .map { entity ->
                TravelPermissionMapper.map(entity)
            } as Serializable
    }
}
