package app.core

internal suspend fun ProductVoucherViewModel.getCartPrice(priceId: String) {
    loadingCounter.value = loadingCounter.value + 1
    try {
        val builder = cartProvider.currentCart().newBuilder()
        builder.content().items().add(ProductCart(priceId))
        checkoutRequest = builder
        // A non-success result fails this cast and, like any other throwable, is reported through
        // errorEvent before the counter drops.
        val result = cartPriceLoader.loadData(builder.build(), featureFlags.isCartPriceEnabled()) as LoadResult.Success<*>
        cartPrice.value = CheckoutTransaction.fromResponse(result.data as CartPriceResponse)
    } catch (ex: Throwable) {
        errorEvent.value = ConsumableEvent(ex)
        logd("ProductVoucherViewModel", ex)
    }
    loadingCounter.value = loadingCounter.value - 1
}
