/*
 * Fetches one ticket by its id and reports it to a listener.
 */
package app.core;

public interface TicketRepositoryWrapper {
    void getTicketById(String id, TicketEventListener callback);
}
