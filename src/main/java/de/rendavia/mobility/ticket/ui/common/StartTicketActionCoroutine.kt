package de.rendavia.mobility.ticket.ui.common

/**
 * The following class executes code from [TicketActivity.startTicketAction] inside a coroutine.
 */
private class StartTicketActionCoroutine(
    private val activity: TicketActivity,
    private val action: String
) {
    /**
     * Suspends until the view model finishes the action; call only from a coroutine.
     */
    suspend fun run() {
        activity.viewModel.performAction(activity, action)
    }
}
