package app.core;

/**
 * Single-method callback that receives TicketEvent notifications.
 */
public interface EventHandler3 {
    void handle(TicketEvent event);
}
