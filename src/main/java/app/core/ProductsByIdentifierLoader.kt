/*
 * Fetches product links for the given identifiers from the repository, then passes them to the
 * callback on the wrapper's dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

class ProductsByIdentifierLoader(
    private val wrapper: ProductRepositoryWrapperImpl,
    private val products: List<ProductData>,
    private val callback: (List<ProductLink>) -> Unit
) {

    suspend fun load() {
        val result = wrapper.getProductRepository().getProductsByIdentifiers(products)
        withContext(wrapper.getCoDispatchers().getDispatcher()) {
            callback.invoke(result)
        }
    }
}
