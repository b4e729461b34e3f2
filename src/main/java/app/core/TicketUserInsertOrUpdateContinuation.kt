/*
 * Saves the ticket user through the repository, then gives the same object to the callback on the
 * IO dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

private suspend fun TicketUserEditViewModel.insertOrUpdate(
    ticketUser: TicketUser,
    callback: ResultCallback<TicketUser>
) {
    ticketUser.also {
        ticketUserRepository.saveResource(it)
        withContext(coDispatchers.io) {
            callback.onResult(it)
        }
    }
}
