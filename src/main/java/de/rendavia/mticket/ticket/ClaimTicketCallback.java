package de.rendavia.mticket.ticket;

/**
 * Hears about a ticket claim: first that it started, then its result, a success message or an
 * error message.
 */
public interface ClaimTicketCallback {

    void onClaiming();

    void onClaimed(String successMessage, String errorMessage);
}
