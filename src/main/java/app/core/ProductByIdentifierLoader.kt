package app.core

import eos.ProductViewModel

suspend fun loadProductByIdentifier(viewModel: ProductViewModel, identifier: ActionResult) {
    viewModel.incrementActiveRequests()
    try {
        viewModel.loadProduct(identifier)
    } catch (e: Throwable) {
        viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
        viewModel.decrementActiveRequests()
    }
}
