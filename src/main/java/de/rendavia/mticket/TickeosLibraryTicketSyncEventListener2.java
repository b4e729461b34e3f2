package de.rendavia.mticket;

import app.core.HttpResponseStatus;

import java.util.List;

/**
 * Follows a ticket sync: the download of the ticket metas and the end of the sync.
 */
public interface TickeosLibraryTicketSyncEventListener2 {

    void onTicketMetaDownloadStarted(int numberOfTickets);

    void onTicketMetaDownloadFailed(HttpResponseStatus status, List<String> ticketIds);

    void onTicketMetaDownloadStopped();

    void onTicketMetaDownloadFinished(List<String> ticketIds);

    void onTicketSyncFinished(boolean changed);

    void onTicketSyncFailed(HttpResponseStatus status);
}
