package de.rendavia.mticket.peer.ticket;

/**
 * Told whether a ticket meta update reached the database.
 */
public interface TicketMetaUpdateDbCallback {

    void onTicketMetaUpdated(boolean updated);
}
