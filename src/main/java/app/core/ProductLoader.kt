/*
 * Turns the product passed in the arguments bundle into a cart product. The product's sub-products
 * are matched through the view model's matcher, and a successful match is published as a cart
 * product. A missing product or a failed match posts an Empty result, and any thrown error posts
 * an Error result.
 */
package app.core

import android.os.Bundle
import androidx.core.os.BundleCompat
import eos.ProductViewModel
import kotlinx.coroutines.CoroutineScope

class ProductLoader(private val productViewModel: ProductViewModel, private val arguments: Bundle?) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Paired with the decrement in finally, so the active-request count balances on early
        // returns and exceptions too.
        productViewModel.incrementActiveRequests()
        try {
            val product: TickeosLibraryProduct? = arguments?.let { BundleCompat.getParcelable(it, "de.rendavia.mticket.TickeosLibrary.PRODUCT",
                TickeosLibraryProduct::class.java) }

            if (product == null) {
                productViewModel.resultState.value = ConsumableEvent(ProductState.Empty)
                return
            }

            val productProducts = product.subProducts as ArrayList<String>
            val result = productViewModel.tickeosLibraryProductMatcher.matchProducts(product.productIdentifier, productProducts)
            if (!result.isSuccess) {
                productViewModel.resultState.value = ConsumableEvent(ProductState.Empty)
                return
            }

            val matchedProduct = result.matchedProduct
            val cartProduct = product.createCartProduct(matchedProduct?.provider, result.getItems())
            // Takes the product id state's current value, which may be null.
            cartProduct.guid = productViewModel.productIdState.value
            productViewModel.sessionState.value = matchedProduct
            productViewModel.publishCartProduct(cartProduct)
        } catch (e: Throwable) {
            productViewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
        } finally {
            productViewModel.decrementActiveRequests()
        }
    }
}
