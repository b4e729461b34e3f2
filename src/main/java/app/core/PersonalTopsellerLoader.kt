/*
 * Loads a top-seller entry by id, loads its product, and publishes its parameters as the cart
 * product when it has any. The active-request count goes up for the whole call and down in
 * finally. A missing entry does nothing, and any other failure becomes an error result.
 */
package app.core

import eos.ProductViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadPersonalTopseller(viewModel: ProductViewModel, topSellerId: Int) {
    viewModel.incrementActiveRequests()
    try {
        val topSeller = viewModel.topSellerRepository.getItem(topSellerId)
        if (topSeller != null) {
            viewModel.loadProduct(topSeller.productIdentifier)
            topSeller.parameters?.let { viewModel.publishCartProduct(it) }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported as a product error.
        throw e
    } catch (e: Throwable) {
        viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
        viewModel.decrementActiveRequests()
    }
}
