/*
 * Sends a tracking event for a cart product through the registered tracker, labelled with a string
 * resource; the cart itself is not changed here.
 */
package app.core

import android.content.Context
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

suspend fun deleteCartProduct(cartProduct: Product, view: CartProductFragment) {
    val context: Context = view.context2
    val productRepositoryWrapper = ProductRepositoryWrapperImpl(context)
    val trackingProduct = TrackingProduct.getTrackingProduct(cartProduct, productRepositoryWrapper.productRepository)
    TrackerRegistry.getTracker().trackProduct(
        view.context2.getString(R.string.eos_ms_tickeos_tracking_remove_product_from_cart),
        trackingProduct
    )
}
