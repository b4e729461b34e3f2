/*
 * Suspend steps of the product screen that run against a ProductViewModel.
 * loadExternalBaseProduct, requestCartPrice and buyProductRequest wrap their work in
 * incrementActiveRequests and a decrementActiveRequests in finally. The count therefore drops even
 * on failure or cancellation.
 */
package app.core

import android.os.Bundle
import androidx.core.os.BundleCompat
import eos.ProductViewModel
import kotlinx.coroutines.flow.update

/**
 * Reads the BaseProduct parcelable under EXTERNAL_BASE_PRODUCT into sessionState, which becomes
 * null when the key is missing. Anything thrown is posted to resultState as an Error event.
 */
suspend fun loadExternalBaseProduct(viewModel: ProductViewModel, args: Bundle) {
    viewModel.incrementActiveRequests()
    try {
        viewModel.sessionState.value = BundleCompat.getParcelable(args, "EXTERNAL_BASE_PRODUCT", BaseProduct::class.java)
    } catch (e: Throwable) {
        viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
        viewModel.decrementActiveRequests()
    }
}

/**
 * Prices the cart of the current cart state and stores the response in it.
 */
suspend fun requestCartPrice(viewModel: ProductViewModel): CheckoutTransaction {
    // Unlike the other steps, this one catches no errors, so they reach the caller.
    viewModel.incrementActiveRequests()
    try {
        // requestPrice's cancel leaves a finished request as it is: drop it so the current values are priced
        viewModel.cartPriceJob = null
        val response = viewModel.getCartPriceResponse()
        viewModel.cartState.update { it.copy(cartPriceResponse = response) }
        return response
    } finally {
        viewModel.decrementActiveRequests()
    }
}

suspend fun validateProduct(viewModel: ProductViewModel, selection: ProductSelection) {
    ProductValidationJob(viewModel, selection)()
}

suspend fun buyProductRequest(
    viewModel: ProductViewModel,
    cartState: CartState,
    checkout: Checkout,
    initPayment: Boolean,
    fragmentNavigator: FragmentNavigator,
    buyResult: (BuyRequestUseCase.BuyResult) -> Unit,
) {
    viewModel.incrementActiveRequests()
    try {
        // buyResult runs only when buy returns; if buy throws, buyResult is skipped and the error
        // is posted as an Error event.
        buyResult(viewModel.buyRequestUseCase.buy(cartState, checkout, initPayment, fragmentNavigator))
    } catch (e: Throwable) {
        viewModel.resultState.value = ConsumableEvent(ProductState.Error(e))
    } finally {
        viewModel.decrementActiveRequests()
    }
}

/**
 * Not counted as an active request, and a failure reaches the caller.
 */
suspend fun trackProductEvent(product: Product, viewModel: ProductViewModel, name: String) {
    TrackerRegistry.getTracker().trackProduct(name, TrackingProduct.getTrackingProduct(product, viewModel.productRepository))
}
