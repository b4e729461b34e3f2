/*
 * Reads a simple product from the bundle, matches it to a preset, and builds the cart product and
 * session state from that match. A missing product or an unmatched preset publishes Unavailable,
 * and any thrown error publishes Error.
 */
package app.core

import android.os.Bundle
import androidx.core.os.BundleCompat
import eos.ProductViewModel

internal suspend fun ProductViewModel.setProductDataLambda(bundle: Bundle) {
    // Paired with the decrement in finally, so the counter stays balanced on an early return or an
    // exception.
    incrementActiveRequests()
    try {
        BundleCompat.getParcelable(bundle, "de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT", SimpleProduct::class.java)?.let { simpleProduct ->
            val result = tickeosLibraryProductPresetMatcher.getProductPresetByIdentifier(simpleProduct.identifier)
            if (!result.isPresetMatched) {
                resultState.value = ConsumableEvent(ProductState.Unavailable)
                return
            }
            val sessionProduct = result.product?.provider
            val configProduct = result.attachment?.product?.subproducts
            val product = simpleProduct.createCartProduct(sessionProduct, emptyMap())
            // Subproducts come from the matched preset's attachment, not from the simple product.
            product.subproducts = configProduct
            product.guid = productIdState.value
            updateCartProduct(product)

            sessionState.value = result.product
        } ?: run {
            resultState.value = ConsumableEvent(ProductState.Unavailable)
        }
    } catch (e: Throwable) {
        resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
        decrementActiveRequests()
    }
}
