package app.core

suspend fun PaymentViewModel.removePayment(payment: Payment) {
    onLoadingStarted()
    try {
        // A non-Success result fails the cast, and runCatching routes that failure to
        // paymentListState instead of throwing.
        runCatching {
            PaymentRemoveRequestDto(payment.id)
                .let { (paymentRequestHandler.fetchRoutes(it) as EndpointResult.Success<*>).data as PaymentRemoveResponseDto }
                .status.let { PaymentAction.Remove(payment, it) }
                .let { state -> addPaymentState.value = Consumable(state) }
        }
            .onFailure { paymentListState.value = Consumable(it) }
    } finally {
        onLoadingFinished()
    }
}
