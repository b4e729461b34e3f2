package app.core

import android.os.Bundle

internal suspend fun ProductViewModel.setProductDataLambda(bundle: Bundle) {
    // Paired with the decrement in finally, so the count drops on every exit, including the early
    // return.
    incrementActiveRequests()
    try {
        BundleUtils.getParcelable(bundle, "de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT", SimpleProduct::class.java)?.let { simpleProduct ->
            val result = tickeosLibraryProductPresetMatcher.getProductPresetByIdentifier(simpleProduct.identifier)
            if (!result.isValid) {
                resultState.value = ConsumableEvent(ProductState.Unavailable)
                return
            }
            val sessionProduct = result.session?.toSessionProduct()
            val configProduct = result.configuration?.product()?.childProducts()
            val product = simpleProduct.createProduct(sessionProduct, configProduct)
            product.setUuid(uuidState.value)
            updateOrCreateProduct(product)

            sessionState.value = result.session
        } ?: run {
            resultState.value = ConsumableEvent(ProductState.Unavailable)
        }
    } catch (e: Throwable) {
        resultState.value = ConsumableEvent(ProductState.Failure(e))
    } finally {
        decrementActiveRequests()
    }
}
