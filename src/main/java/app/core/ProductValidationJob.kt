/*
 * Fetches a cart price, stores it in the cart state and publishes a validation event for the given
 * selection; any failure other than cancellation becomes an error result.
 */
package app.core

import eos.ProductViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class ProductValidationJob(private val viewModel: ProductViewModel, private val selection: ProductSelection) {

  suspend operator fun invoke() {
    // Paired with the decrement in finally, so the active-request count is restored on success,
    // failure or cancellation.
    viewModel.incrementActiveRequests()
    try {
      val transaction = viewModel.getCartPriceResponse()

      viewModel.cartState.update { state ->
        state.copy(cartPriceResponse = transaction)
      }
      // Reads cartState after the update, so the event carries the new price response.
      viewModel.checkoutEventState.value = ConsumableEvent(ValidationEvent(selection, viewModel.cartState.value))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
      viewModel.decrementActiveRequests()
    }
  }
}
