/*
 * Fetches all products in the calling context, then invokes the callback on coDispatchers.main.
 */
package app.core

import kotlinx.coroutines.withContext

suspend fun ProductRepositoryWrapperImpl.getAllProducts(callback: ProductsCallback) {
    val products = productRepository.getAllProducts()
    withContext(coDispatchers.main) {
        callback(products)
    }
}
