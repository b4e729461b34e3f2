/*
 * Implements TicketRepository by handing every query unchanged to TicketMetaPeerWrapper. Each peer
 * call runs inside withContext on the dispatcher from coDispatchers.getIo(), and the caller
 * suspends until the peer returns.
 */
package de.rendavia.mticket.fragment.ticketlist

import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.withContext

class TicketRepositoryImpl(
    private val ticketPeer: TicketMetaPeerWrapper,
    private val coDispatchers: CoDispatchers
) : TicketRepository {

    /**
     * Return types are inferred from the peer methods, and the anonymous flag is passed through as
     * given.
     */
    override suspend fun getExpiredTickets(anonymous: Boolean) =
        withContext(coDispatchers.getIo()) { ticketPeer.getExpiredTickets(anonymous) }

    override suspend fun getNewestTickets(limit: Int) =
        withContext(coDispatchers.getIo()) { ticketPeer.getNewestTickets(limit) }

    override suspend fun getTicketById(purchaseId: String) =
        withContext(coDispatchers.getIo()) { ticketPeer.getTicketById(purchaseId) }

    /**
     * The id list goes to the peer unchanged, so empty or duplicate ids are handled by the peer.
     */
    override suspend fun getTicketsByIds(ticketIds: List<String>) =
        withContext(coDispatchers.getIo()) { ticketPeer.getTicketsByIds(ticketIds) }

    override suspend fun getUnexpiredTickets(anonymous: Boolean) =
        withContext(coDispatchers.getIo()) { ticketPeer.getUnexpiredTickets(anonymous) }
}
