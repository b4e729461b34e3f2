/*
 * Runs one suspending update on the view model's ticket meta repository for ticketId, with fixed
 * flags false, false, true.
 */
package app.core

internal class SetTicketMetaDownloadFailedCoroutine(
    private val viewModel: TicketListViewModel,
    private val ticketId: String) {

    suspend fun run() {
        viewModel.ticketMetaRepository.updateTicket(ticketId, false, false, true)
    }
}
