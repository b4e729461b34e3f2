/*
 * Removes a payment and posts its Remove action as an event on success, or the error on the list
 * state; a non-success result fails the cast and counts as an error.
 */
package app.core

suspend fun PaymentViewModel.removePayment(payment: Payment) {
    onLoadingStarted()
    try {
        runCatching {
            PaymentRemoveRequestDto(payment.id)
                .let { (paymentRequestHandler.fetchRoutes(it) as EndpointResult.Success<*>).data as PaymentRemoveResponseDto }
                .status.let { PaymentAction.Remove(payment, it) }
                .let { state -> addPaymentState.value = ConsumableEvent(state) }
        }
            .onFailure { paymentListState.value = ConsumableEvent(it) }
    } finally {
        onLoadingFinished()
    }
}
