/*
 * Reprices the cart. It stamps the configured timeout on the request body, clears the old
 * transaction, sends the price request and writes the returned cart and transaction back into the
 * cart state. The active-request counter brackets the call, and every failure is rethrown.
 */
package app.core

import de.rendavia.mobileservice.core.error.TICKeosException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

internal class ProductPriceCoroutine(
  private val viewModel: ProductViewModel,
) {

  suspend fun run(scope: CoroutineScope): CheckoutTransaction {
    viewModel.cartState.update {
      val cartPriceRequestBody = it.cartPriceRequestBody.copy()
      cartPriceRequestBody.cart.timeout = viewModel.navArgs.product.cartPriceSettings.config.timeout
      it.copy(cartPriceRequestBody = cartPriceRequestBody, checkoutTransaction = null)
    }
    // Waits 50 ms first. Cancellation during this wait exits before the counter is raised, so the
    // finally block is not reached.
    delay(50L)
    // Paired with the decrement in finally, so the counter is restored on success, failure and
    // cancellation alike.
    viewModel.incrementActiveRequests()
    try {
      val result = viewModel.cartPriceRequestHandler.handle(
            cartPriceRequest = viewModel.cartState.value.cartPriceRequestBody.cartPriceRequest,
            isQuickBuyAvailable = viewModel.isQuickBuyAvailable(
              cartOffer = viewModel.cartState.value.cartPriceRequestBody.cart,
            ),
          )
      val checkoutTransaction = CheckoutTransaction.fromResponse(
        (result as ApiResult.Success<*>).data as CheckoutTransactionResponse,
      )
      viewModel.cartState.update {
        // Checked inside the update so that a cancelled scope never writes the new price into
        // state.
        scope.ensureActive()
        it.copy(
          cartPriceRequestBody = viewModel.cartState.value.cartPriceRequestBody.copy(cart = checkoutTransaction.cart),
          checkoutTransaction = checkoutTransaction,
        )
      }
      return checkoutTransaction
    } catch (e: TICKeosException) {
      val state = ProductState.Error(throwable = e)
      // TICKeos errors are also published to the view model as a one-time error result.
      viewModel.resultState.value = ConsumableEvent(state)
      throw e
    } catch (throwable: Throwable) {
      // On a cancelled scope this throws the cancellation instead of logging the failure.
      scope.ensureActive()
      Logger2.error("ProductViewModel", "Error in price response", throwable)
      throw throwable
    } finally {
      viewModel.decrementActiveRequests()
    }
  }
}
