/*
 * Loads the selected cart product, stamps it with the current product id state and publishes it.
 * The request is counted in the view model's active requests for its whole run. Nothing is loaded
 * when no cart product is selected.
 */
package app.core

import eos.ProductViewModel
import kotlin.coroutines.cancellation.CancellationException

class SetProductByTicketAction(private val viewModel: ProductViewModel, private val selection: TicketAction2) {
    suspend fun run() {
        viewModel.incrementActiveRequests()
        try {
            val cartProduct = selection.cartProduct
            if (cartProduct != null) {
                viewModel.loadProduct(cartProduct.productIdentifier)
                val product = selection.cartProduct
                if (product != null) {
                    val state = viewModel.productIdState.value
                    product.setGuid(state)
                    viewModel.publishCartProduct(product)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of becoming an error event.
            throw e
        } catch (e: Throwable) {
            // Any other failure is reported as an error event on resultState.
            viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
        } finally {
            // Pairs with the increment, so the count is restored on success, error or
            // cancellation.
            viewModel.decrementActiveRequests()
        }
    }
}
