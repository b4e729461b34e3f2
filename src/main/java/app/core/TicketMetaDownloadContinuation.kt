/*
 * Marks a ticket in the repository using fixed flags false, true, false.
 */
package app.core

internal suspend fun TicketListViewModel.setTicketMetaDownloadStarted(ticketId: String) {
    ticketMetaRepository.updateTicket(ticketId, false, true, false)
}
