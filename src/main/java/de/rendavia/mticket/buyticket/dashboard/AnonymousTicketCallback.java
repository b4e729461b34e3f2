package de.rendavia.mticket.buyticket.dashboard;

/**
 * Receives whether the database holds anonymous tickets, as loaded by {@link AnonymousTicketDbTask}.
 */
public interface AnonymousTicketCallback {

    void onHasAnonymousTickets(boolean hasAnonymousTickets);
}
