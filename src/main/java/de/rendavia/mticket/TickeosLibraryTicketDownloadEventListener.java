package de.rendavia.mticket;

/**
 * Follows the download of single tickets and the end of all ticket downloads.
 */
public interface TickeosLibraryTicketDownloadEventListener {

    void onTicketDownloadStarted(String ticketId);

    void onTicketDownloadFinished(String ticketId);

    void onTicketDownloadFailed(String ticketId, int errorCode);

    void onAllTicketDownloadsFinished();
}
