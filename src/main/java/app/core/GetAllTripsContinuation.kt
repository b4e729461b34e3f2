/*
 * Loads every stored trip entity from the DAO and maps each one to a TicketTrip.
 */
package app.core

class GetAllTripsContinuation(private val repository: TripRepositoryImpl) {
    suspend fun execute(): List<TicketTrip> {
        return repository.dao.getAll().map { repository.toTrip(it) }
    }
}
