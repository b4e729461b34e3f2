/*
 * Single-method callback that receives a TicketUser.
 */
package app.core;

public interface ResultCallback13 {
    void onResult(TicketUser ticketUser);
}
