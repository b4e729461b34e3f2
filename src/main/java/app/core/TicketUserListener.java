package app.core;

/**
 * Callbacks for changes to the list of ticket users; each one receives the affected TicketUser.
 */
public interface TicketUserListener {

    void onTicketAdded(TicketUser ticketUser);

    void onTicketRemoved(TicketUser ticketUser);

    void onTicketUpdated(TicketUser ticketUser);
}
