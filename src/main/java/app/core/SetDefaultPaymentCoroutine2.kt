/*
 * Asks the payment request handler to make one payment the default and publishes the returned
 * payment list as a SetDefault event. Any failure is published on the payment list state instead.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException

class SetDefaultPaymentCoroutine2(
    private val viewModel: PaymentViewModel,
    private val payment: Payment,
) {
    suspend fun run() {
        viewModel.incrementLoading()
        try {
            val requestModel = PaymentSetDefaultRequest(payment.id)
            // If the handler returns another kind of EndpointResult, this cast throws and the
            // catch turns that into an error event.
            val response =
                viewModel.paymentRequestHandler.fetchAlerts(requestModel) as EndpointResult.ResponseResult<PaymentSetDefaultResponseDto>
            viewModel.addPaymentState.value =
                ConsumableEvent(
                    PaymentViewModel.PaymentAction.SetDefault(
                        PaymentMethodList.from(response.result)
                    )
                )
        }
        catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of reporting it as an error.
            if (e is CancellationException) throw e
            viewModel.paymentListState.value = ConsumableEvent(e)
        } finally {
            // Pairs with the increment, so the loading count is restored on success, failure or
            // cancellation.
            viewModel.decrementLoading()
        }
    }
}
