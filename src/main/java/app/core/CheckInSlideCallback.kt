/*
 * Passes a store operation's result to the dashboard view model: on completion it runs the
 * check-in slide handling, and on failure it emits a check-in-aborted navigation event, then hands
 * the error on.
 */
package app.core

import eos.DashboardNavigation
import eos.XixoDashboardViewModel

internal class CheckInSlideCallback(private val viewModel: XixoDashboardViewModel) :
    StoreOperations {
    override fun onComplete() {
        viewModel.onCheckInSlide()
    }

    override fun onError(tr: Throwable) {
        viewModel.eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.CheckInAborted))
        viewModel.handleError(tr)
    }
}
