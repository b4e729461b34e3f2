package app.core;

/**
 * Told when a purchase has finished (the tickets were updated) or was interrupted.
 */
public interface TicketListener {

    void onTicketsUpdated(boolean wasPartial, boolean usedCredit);

    void onPurchaseInterrupted();
}
