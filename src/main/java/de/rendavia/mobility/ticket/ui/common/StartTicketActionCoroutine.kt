package de.rendavia.mobility.ticket.ui.common

import app.core.TicketViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The following class executes code from [TicketActivity.startTicketAction] inside a coroutine.
 */
class StartTicketActionCoroutine(
    private val activity: TicketActivity,
    private val action: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends until the view model finishes the action; call only from a coroutine.
     */
    suspend fun run() {
        (activity.viewModel.value as TicketViewModel).performAction(activity, action)
    }
}
