package app.core

import eos.ProductViewModel

suspend fun loadProductById(viewModel: ProductViewModel, favoriteId: Long) {
    viewModel.incrementActiveRequests()
    try {
        viewModel.favoriteState.value = viewModel.favoriteRepository.getById(favoriteId.toInt())
    } catch (e: Throwable) {
        viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
        viewModel.decrementActiveRequests()
    }
}
