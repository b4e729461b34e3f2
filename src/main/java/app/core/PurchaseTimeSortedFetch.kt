/*
 * Reads the cached ticket metadata, then hands it to the consumer on the ticketApi dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

suspend fun TicketMetaRepositoryWrapper.getAllSortedByPurchaseTime(consumer: (List<Ticket3>) -> Unit) {
    val meta = ticketMetaRepository.readCache()
    withContext(coDispatchers.ticketApi) {
        consumer(meta)
    }
}
