/*
 * Adds the given price as a voucher to the cart request, stores that request, loads the cart price
 * and publishes it. Any failure is reported as an error event.
 */
package app.core

import de.rendavia.mticket.common.LogCat

internal suspend fun ProductVoucherViewModel.getCartPrice(priceId: String) {
    loadingCounter.value = loadingCounter.value + 1
    try {
        val builder = cartProvider.getSettings().getCartPriceRequestBody()
        builder.cart.vouchers.add(ProductCart(priceId))
        checkoutRequest = builder
        val result = cartPriceLoader.loadData(builder.toRequest(), featureFlags.isLoggedIn) as EndpointResult.ResponseResult<*>
        cartPrice.value = CheckoutTransaction.fromResponse(result.result as CartPriceResponse)
    } catch (ex: Throwable) {
        errorEvent.value = ConsumableEvent(ex)
        LogCat.stackTrace("ProductVoucherViewModel", ex)
    }
    // Runs after success or a caught error, so it balances the increment.
    loadingCounter.value = loadingCounter.value - 1
}
