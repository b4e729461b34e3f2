package app.core;

/**
 * Callbacks for ticket changes; each one receives the affected TicketUser.
 */
public interface TicketListener {

    void onTicketAdded(TicketUser ticketUser);

    void onTicketRemoved(TicketUser ticketUser);

    void onTicketUpdated(TicketUser ticketUser);
}
