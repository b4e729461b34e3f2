package de.rendavia.mticket.model.ticket.security;

/**
 * Told once a ticket security provider has finished (or failed) its initialisation.
 */
public interface TicketSecurityInitialisationListener {
    void onTicketSecurityInitialisationSuccessful();

    void onTicketSecurityInitialisationFailed(int errorCode, String message);
}
