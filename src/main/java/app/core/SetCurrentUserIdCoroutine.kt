/*
 * Loads the ticket user with userId into the view model's state, using Existing when the
 * repository finds one and Initial when it returns null.
 */
package app.core

class SetCurrentUserIdCoroutine(
    private val viewModel: TicketUserEditViewModel, private val userId: Long,
) {
    suspend operator fun invoke() {
        viewModel.run {
            state.value = ticketUserRepository.getTicketUser(userId)
                ?.let { user -> TicketUserEditViewModel.UiState.Existing(user) }
                ?: TicketUserEditViewModel.UiState.Initial
        }
    }
}
