/*
 * Loads one favourite by id into favoriteState, counting the load as an active request for its
 * whole run.
 */
package app.core

import eos.ProductViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadProductById(viewModel: ProductViewModel, favoriteId: Long) {
    viewModel.incrementActiveRequests()
    try {
        viewModel.favoriteState.value = viewModel.favoriteRepository.getById(favoriteId.toInt())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
        // Runs on success, failure and cancellation alike, so the active-request count always
        // drops again.
        viewModel.decrementActiveRequests()
    }
}
