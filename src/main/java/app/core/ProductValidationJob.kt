package app.core

import kotlinx.coroutines.flow.update

class ProductValidationJob(private val viewModel: ProductViewModel, private val selection: ProductSelection) {

  suspend operator fun invoke() {
    viewModel.incrementActiveRequests()
    try {
      val previousState = viewModel.cartState.value
      val cartItem = previousState.cartPriceRequestBody.priceRequest
      val isQuickBuyAvailable =
        viewModel.isQuickBuyAvailable(viewModel.cartState.value.cartPriceRequestBody.quickBuyOptions)
      val response = viewModel.cartPriceRequestHandler(cartItem, isQuickBuyAvailable)
      val transaction =
        CheckoutTransaction.fromResponse(
          (response as EndpointResult.ResponseResult).result,
        )

      viewModel.cartState.update { state ->
        state.copy(cart = transaction)
      }
      // Read after the update so the event carries the new cart.
      viewModel.cartResponseState.value = ConsumableEvent(ValidationEvent(selection, viewModel.cartState.value))
    } catch (e: Throwable) {
      viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
      // Paired with the increment on every exit path, including failures, so the active request
      // count stays balanced.
      viewModel.decrementActiveRequests()
    }
  }
}
