package app.core;

/**
 * Receives the header's periodic action (TicketHeaderView passes it on to its animated views).
 */
public interface Listener9 {
    void onAction();
}
