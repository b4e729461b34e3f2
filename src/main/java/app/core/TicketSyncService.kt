package app.core

import de.rendavia.mticket.services.sync.tickets.TicketDownloadState

interface TicketSyncService {
    /**
     * Hands one ticket download state on (TicketDownloadStateReceiverImpl: to the ticket
     * navigators, on the main thread).
     */
    suspend fun sync(ticketDownloadState: TicketDownloadState)
}
