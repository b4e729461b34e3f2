/*
 * Single-method callback that hands a TicketUser to the implementer.
 */
package app.core;

public interface ResultCallback10 {
    void onUser(TicketUser ticketUser);
}
