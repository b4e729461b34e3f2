/*
 * Declares blocking lookups of ticket metadata; TicketMetaPeerWrapperImpl_Factory builds an
 * implementation from a TicketMetaPeer, and TicketRepositoryImpl_Factory passes it to the
 * repository.
 */
package de.rendavia.mticket.fragment.ticketlist;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;

import java.util.List;

public interface TicketMetaPeerWrapper {

    BaseTicketMeta getTicketById(String id);

    List<BaseTicketMeta> getTicketsByIds(List<String> ids);

    List<BaseTicketMeta> getUnexpiredTickets(boolean refresh);

    List<BaseTicketMeta> getExpiredTickets(boolean refresh);

    List<BaseTicketMeta> getNewestTickets(int limit);
}
