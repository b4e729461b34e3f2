/*
 * Implements TicketMetaPeerWrapper by forwarding every call, with its arguments unchanged, to the
 * injected TicketMetaPeer. It returns the peer's lists and tickets directly, with no caching,
 * filtering or error handling of its own. TicketModule binds it as the wrapper implementation.
 */
package de.rendavia.mticket.fragment.ticketlist

import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.peer.ticket.TicketMetaPeer

/**
 * Simple peer wrapper that delegates to [TicketMetaPeer].
 */
class TicketMetaPeerWrapperImpl(
    private val ticketMetaPeer: TicketMetaPeer,
) : TicketMetaPeerWrapper {

    override fun getExpiredTickets(anonymous: Boolean): MutableList<BaseTicketMeta> {
        return ticketMetaPeer.getExpiredTickets(anonymous)
    }

    override fun getNewestTickets(limit: Int): MutableList<BaseTicketMeta> {
        return ticketMetaPeer.getNewestTickets(limit)
    }

    override fun getTicketById(id: String): BaseTicketMeta {
        return ticketMetaPeer.getTicketById(id)
    }

    override fun getTicketsByIds(ids: List<String>): MutableList<BaseTicketMeta> {
        return ticketMetaPeer.getTicketsByIds(ids)
    }

    override fun getUnexpiredTickets(anonymous: Boolean): MutableList<BaseTicketMeta> {
        return ticketMetaPeer.getUnexpiredTickets(anonymous)
    }
}
