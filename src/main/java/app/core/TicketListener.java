package app.core;

/**
 * Told when the stored tickets changed, when a purchase has finished (the tickets were updated) or
 * was interrupted; each callback defaults to doing nothing, and a finished purchase is passed on as
 * a ticket update.
 */
public interface TicketListener {

    default void onTicketsUpdated() {}

    default void onTicketsChanged() {}

    default void onTicketsCleared() {}

    default void onTicketsDeleted() {}

    default void onTicketsSynced() {}

    default void onTicketsUpdated(boolean wasPartial, boolean usedCredit) {
        onTicketsUpdated();
    }

    default void onPurchaseInterrupted() {}
}
