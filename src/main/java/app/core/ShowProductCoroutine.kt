/*
 * Drives the product screen. It fills the form once from the cart product and requests a price.
 * Then, while the fragment's view is resumed, it prepares the view, applies each pending product
 * event to the form and afterwards resets the bottom margin of the product field's view.
 */
package app.core

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first

internal class ShowProductCoroutine(private val fragment: ProductFragment, private val productView: ProductFieldsView) {
    suspend fun invokeSuspend() {
        // Only the flow's current first value is taken, so later cart updates do not refill the
        // form here.
        val cartProduct: Product? = fragment.viewModel.cartProductFlow.first()
        if (cartProduct != null) {
            productView.fillFields(JsonMapper.toJsonTree(cartProduct) as JsonObject)
        }
        fragment.requestPrice()
        // repeatOnLifecycle cancels this block when the view drops below RESUMED and restarts it
        // on resume, so prepareProductView and collection run again after every resume.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.prepareProductView()
            fragment.viewModel.productStateFlow.collect { event ->
                // Each product event is handled only once.
                var pendingProduct: Product? = null
                if (event.isPending) {
                    pendingProduct = event.value
                    event.value = null
                }
                if (pendingProduct != null) {
                    productView.fillFields(JsonMapper.toJsonTree(pendingProduct) as JsonObject)
                }
                val priceMarginController = productView.getSubfields("fields").get("product") as FormField?
                if (priceMarginController != null) {
                    try {
                        val controller = priceMarginController.controller
                        // The width is MATCH_PARENT (-1) and the height is WRAP_CONTENT (-2), with
                        // a 16 dp bottom margin converted to pixels for this context.
                        val lp: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -2)
                        lp.setMargins(0, 0, 0, ColorUtils2.dpToPx(16.0f, fragment.requireContext()))
                        controller.getView().setLayoutParams(lp)
                    } catch (e: Exception) {
                        Logger2.error("ProductFragment", "fillFields: " + e)
                    }
                }
            }
        }
    }
}
