/*
 * Builds a TrackingProduct for each given product using the catalog's product repository, then
 * hands the whole list to the listener on the main thread.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrackingProductArrayCoroutine(
    private val products: List<Product>,
    private val trackingProducts: MutableList<TrackingProduct>,
    private val productCatalog: ProductRepositoryWrapperImpl,
    private val listener: TrackingProduct.TrackingProductListener
) {

    suspend fun run() {
        // Appends to the given list, keeping existing entries.
        for (product in products) {
            trackingProducts.add(
                TrackingProduct.getTrackingProduct(product, productCatalog.productRepository)
            )
        }
        // Because this is withContext, run suspends until the listener returns.
        withContext(Dispatchers.Main) {
            listener.onProductsTracked(trackingProducts)
        }
    }

}
