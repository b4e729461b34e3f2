/*
 * Callback that receives one TicketsMeta: the tickets and the state read with them.
 */
package app.core;

public interface TicketsMetaCallback {
    void onTickets(TicketsMeta ticketsMeta);
}
