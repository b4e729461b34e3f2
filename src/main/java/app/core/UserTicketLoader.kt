/*
 * Loads the records stored for authService's id from dao and maps each to a TravelPermission,
 * keeping their order.
 */
package app.core

class UserTicketLoader(
    val dao: ReadinessService,
    val authService: DataSource5,
    private val timeProvider: TimeProvider,
    val rxSchedulers: SchedulerBundle
) {

    suspend fun getTravelPermissions(): List<TravelPermission> {
        val userId = authService.id
        return dao.fetchRecords(userId)
            .map { entity ->
                TravelPermissionMapper.map(entity)
            }
    }
}
