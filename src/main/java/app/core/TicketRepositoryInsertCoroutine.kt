/*
 * Saves one ticket event through the wrapper's inner ticketRepository when run is called.
 */
package app.core

class TicketRepositoryInsertCoroutine(
    private val repository: TicketRepositoryWrapperImpl,
    private val ticket: TicketEvent,
) {
    suspend fun run() {
        val dao = repository.ticketRepository
        dao.save(ticket)
    }
}
