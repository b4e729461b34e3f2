/*
 * Requests the best price for the selected journey, if one is selected. The loading flag stays
 * true only during the request and is cleared even if the request throws.
 */
package app.core

class StartTicketPurchaseContinuation(private val viewModel: BestPriceDashboardViewModel) {
    suspend fun execute() {
        val journey = viewModel.selectedJourney.value ?: return
        try {
            viewModel.isPriceLoadingState.value = true
            viewModel.requestBestPrice(journey)
        } finally {
            viewModel.isPriceLoadingState.value = false
        }
    }
}
