/*
 * Fetches a product by identifier through the view model's repository and hands it to the
 * callback, which runs on the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

private class LoadProductByIdentifierCoroutine(
        private val viewModel: FavoriteListViewModel,
        private val productIdentifier: ActionResult,
        private val callback: EventHandler<BaseProduct>
) {

    suspend fun run() {
        val product = viewModel.productRepository.fetch(productIdentifier)

        withContext(viewModel.coDispatchers.io()) {
            callback.onEvent(product)
        }
    }
}
