package de.rendavia.mticket.model.ticket.security;

/**
 * Told once a ticket security provider is (or failed to become) ready to secure tickets.
 */
public interface TicketSecurityReadyToSecureListener {
    void onReadyToSecureSuccessful();

    void onReadyToSecureFailed(int errorCode, String message);
}
