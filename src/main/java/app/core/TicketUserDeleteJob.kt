/*
 * Deletes one ticket user through the view model's repository when run.
 */
package app.core

internal class TicketUserDeleteJob(
    private val viewModel: TicketUserEditViewModel,
    private val ticketUser: TicketUser
) {

    suspend fun run() {
        viewModel.ticketUserRepository.deleteResource(ticketUser)
    }

}
