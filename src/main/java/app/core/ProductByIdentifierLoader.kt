/*
 * Loads a product into the view model and counts it as an active request while it runs.
 * Cancellation is rethrown so the coroutine stops instead of reporting an error. Any other failure
 * becomes an error event, and the count drops again in every case.
 */
package app.core

import eos.ProductViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadProductByIdentifier(viewModel: ProductViewModel, identifier: ActionResult) {
    viewModel.incrementActiveRequests()
    try {
        viewModel.loadProduct(identifier)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
        viewModel.decrementActiveRequests()
    }
}
