/*
 * When invoked, it unregisters the given stations callback from the view model's station service.
 */
package app.core

internal class RemoveStationListenerAction(
    private val viewModel: XixoDashboardViewModel,
    private val callback: StationsCallback
) : () -> Unit {
    override fun invoke() {
        viewModel.stationService.removeListener(callback)
    }
}
