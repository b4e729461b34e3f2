/*
 * Updates ticket ids via the helper, then runs the callback on the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

internal suspend fun deleteTickets(
    manager: TicketStorageHelper,
    tickets: List<Ticket3>,
    onDeleted: () -> Unit
) {
    TicketStorageHelper.updateTicketIds(manager, tickets)
    withContext(manager.coDispatchers.io) {
        onDeleted()
    }
}
