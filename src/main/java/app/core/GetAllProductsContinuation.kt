package app.core

import kotlinx.coroutines.withContext

suspend fun ProductRepositoryWrapperImpl.getAllProducts(callback: ProductsCallback) {
    productRepository.allProducts()
    // The callback runs on the main dispatcher once allProducts() returns.
    withContext(coDispatchers.main) {
        callback()
    }
}
