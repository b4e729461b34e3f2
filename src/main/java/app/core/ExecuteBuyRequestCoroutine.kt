/*
 * Runs a ticket purchase, stores any returned tickets, refreshes credits and reports the outcome
 * to a callback on the main dispatcher.
 */
package app.core

import de.rendavia.mticket.request.RequestResultCallback
import kotlinx.coroutines.withContext

class ExecuteBuyRequestCoroutine(private val viewModel: BuyTicketViewModel, private val request: Checkout, private val observer: RequestResultCallback<BuyResponse>) {

    suspend fun execute() {
        try {
            // Tickets are only stored when the response carries an order.
            val result = viewModel.buyRequestHandler.awaitResult(request.toRequest(), viewModel.session.isAnonymous) as EndpointResult.ResponseResult<BuyResponseDto>
            val response = BuyResponse.FACTORY.create(result.result, viewModel.networkTimeUtils.currentTime())
            val order = response.order
            if (order != null) {
                viewModel.ticketStorageHelper.storeTickets(order.tickets)
            }
            // Credits are loaded before the response's credits are uploaded.
            viewModel.creditRepository.load()
            viewModel.creditRepository.upload(response.credits)
            // Both callbacks are switched to the main dispatcher, so the observer never runs on
            // the calling context.
            withContext(viewModel.coDispatchers.main) {
                observer.onSuccess(response)
            }
        } catch (ex: Throwable) {
            withContext(viewModel.coDispatchers.main) {
                observer.onError(HttpResponseStatus().apply {
                    exception = ex
                })
            }
        }
    }
}
