package app.core;

/**
 * Receives the ticket entry a lookup by id found (null when none).
 */
public interface TicketEventListener {
    void onTicketEvent(TicketEntry entry);
}
