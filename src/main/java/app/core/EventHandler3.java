package app.core;

/**
 * Single-method callback that receives the ticket a lookup by id found (null when none).
 */
public interface EventHandler3 {
    void handle(Ticket3 ticket);
}
