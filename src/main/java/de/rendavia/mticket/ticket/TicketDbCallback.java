package de.rendavia.mticket.ticket;

import androidx.annotation.Nullable;

import de.rendavia.mticket.model.ticket.BaseTicket;

/**
 * Callback interface used by the {@link TicketDbTask} async task.
 */
public interface TicketDbCallback {

    /**
     * Called when the async task is done and the ticket is loaded from database.
     * @param ticket loaded ticket
     */
    void onTicketLoaded(@Nullable BaseTicket ticket);

}
