/*
 * Deletes the given tickets through the wrapped ticket meta repository.
 */
package app.core

class TicketMetaUpdateJob(private val repository: TicketMetaRepositoryWrapper, private val metas: List<Ticket3>) {
    suspend fun run() {
        repository.ticketMetaRepository.deleteTickets(metas)
    }
}
