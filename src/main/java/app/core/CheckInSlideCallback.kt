package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CheckInSlideCallback(private val viewModel: XixoDashboardViewModel) :
    StoreOperations {
    override fun onComplete() {
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.performCheckIn() }
    }

    override fun onError(tr: Throwable) {
        // Reset the slider before handling the error.
        viewModel.intentEvent.postValue(ConsumableEvent<XixoDashboardViewModel.TransitAction>(
            XixoDashboardViewModel.TransitAction.AnimateSliderToStart))
        XixoDashboardViewModel.handleCheckInError(viewModel, tr)
    }
}
