package app.core;

/**
 * Told when the stored tickets or their data changed.
 */
public interface TicketUpdateListener extends TicketListener {
    void onTicketDataChanged();
    void onTicketsUpdated();
}
