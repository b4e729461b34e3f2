/*
 * Deletes the given ticket user through the view model's ticketUserRepository when invoked.
 */
package app.core

internal class DeleteTicketUserContinuation(
    private val viewModel: TicketUserViewModel,
    private val ticketUser: TicketUser,
) {

    suspend fun invoke() {
        viewModel.ticketUserRepository.deleteResource(ticketUser)
    }
}
