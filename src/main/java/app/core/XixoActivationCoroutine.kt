/*
 * Starts an activation from the dashboard view model. It prepares and loads an activation
 * instance, then starts it with a listener that posts a Failed event and passes errors back to
 * handleActivationError.
 */
package app.core

import de.rendavia.cibo.fragments.dashboard.InvalidJourneyOptionsException

internal suspend fun XixoDashboardViewModel.tryStartActivation() {
    val sdkActivationInstance = try {
        activationPreparer.prepare(0L, false)
        activationInstanceProvider.load()
    } catch (e: InvalidJourneyOptionsException) {
        dialogEvents.setValue(ConsumableEvent(DashboardEvent.InvalidJourneyOptions))
        return
    } catch (throwable: Throwable) {
        handleActivationError(throwable)
        return
    }
    val stageListener = ActivationErrorListener(this)
    activationStarter.start(sdkActivationInstance, stageListener)
}

private class ActivationErrorListener(
    private val viewModel: XixoDashboardViewModel
) : CompletionListener {
    /**
     * On a failure during the run, this posts a Failed event before the view model handles the
     * error.
     */
    override fun onError(tr: Throwable) {
        viewModel.activationEvents.post(ConsumableEvent(ActivationEvent.Failed))
        viewModel.handleActivationError(tr)
    }

    override fun onComplete() = Unit
}
