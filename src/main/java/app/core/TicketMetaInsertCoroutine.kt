/*
 * Inserts one ticket through the wrapper's repository. Any Throwable from the insert is logged
 * under the wrapper's tag and not rethrown.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class TicketMetaInsertCoroutine(
    private val repository: TicketMetaRepositoryWrapperImpl,
    private val ticket: Ticket,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.ticketMetaRepository.insertTicket(ticket)
        } catch (e: Throwable) {
            Logger2.error("TicketMetaRepositoryWrapperImpl", e)
        }
    }
}
