package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;

/**
 * Receives the ticket metadata loaded by {@link TicketMetaDbTask}.
 */
public interface TicketMetaDbCallback {

    void onTicketMetaLoaded(BaseTicketMeta ticketMeta);
}
