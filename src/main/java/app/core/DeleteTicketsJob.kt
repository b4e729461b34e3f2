/*
 * Passes the tickets' purchase IDs to the repository's countByIds, ignores its result, then calls
 * the callback on the io dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

class DeleteTicketsJob(
    private val repository: TicketRepositoryWrapperImpl,
    private val tickets: List<Ticket3>,
    private val onDone: ActionCallback
) {
    suspend fun run() {
        repository.ticketRepository.countByIds(tickets.map { it.purchaseId })
        withContext(repository.coDispatchers.io) {
            onDone.onAction()
        }
    }
}
