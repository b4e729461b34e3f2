/*
 * The loading counter goes up before the request and always comes down in finally, so the two
 * calls stay paired on success, failure and cancellation.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException

/**
 * Запрашивает контекст корзины, сохраняет его и запускает обновление списка платежей.
 */
suspend fun fetchCartContext(viewModel: PaymentViewModel) {
    viewModel.incrementLoading()
    try {
        val body = viewModel.cartContextStorage.getSettings().getCartPriceRequestBody().toRequest()
        val isReady = viewModel.session.isLoggedIn
        val apiRequest = viewModel.cartPriceRequestHandler.loadData(body, isReady)
        // Settings are read again after the request, so the saved state builds on what is stored
        // at that point.
        val settings = viewModel.cartContextStorage.getSettings()
        viewModel.cartContextStorage.saveCartContext(
            CartState.`copy$default`(
                settings, null, CheckoutTransaction.fromResponse((apiRequest as EndpointResult.ResponseResult<*>).result as CartPriceResponse), null, 29
            )
        )
        // The refresh is emitted only after the new context is saved, so listeners see the updated
        // state.
        viewModel.paymentListRefreshTrigger.emit(Unit)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        viewModel.paymentListState.value = ConsumableEvent(error)
    } finally {
        viewModel.decrementLoading()
    }
}
