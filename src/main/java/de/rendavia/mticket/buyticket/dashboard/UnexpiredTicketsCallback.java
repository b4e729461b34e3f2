package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;

import java.util.List;

/**
 * Receives the unexpired ticket metadata loaded by {@link UnexpiredTicketsDbTask}.
 */
public interface UnexpiredTicketsCallback {

    void onUnexpiredTicketsLoaded(List<BaseTicketMeta> unexpiredTickets);
}
