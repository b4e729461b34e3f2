package de.rendavia.mticket;

/**
 * Told when a purchase ends.
 */
public interface TickeosLibraryPurchaseEventListener {

    void onPurchaseFinished(boolean success, boolean isAnonymousTicket);

    void onPurchaseInterrupted();
}
