/*
 * Holds the state of the voucher screen: a counter of running requests, an error event, the priced
 * cart and a pending checkout request. Each can be read through its flow or field.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductVoucherViewModel(
    val productHandler: ProductRepository,
    val coDispatchers: CoDispatchers,
    val cartProvider: CartContextStorage,
    val cartPriceLoader: DataLoader2,
    val featureFlags: MobileShopSession,
) : ViewModel() {

    /** Receives the available voucher products and their ticket names, index-aligned. */
    fun interface FilterCallback {
        fun onProductsFiltered(result: kotlin.Pair<List<IdentifierParcelable>, List<String>>)
    }

    /**
     * Number of requests running; loading exposes it read-only.
     */
    val loadingCounter = MutableStateFlow(0)
    val loading: StateFlow<Int> = loadingCounter

    /**
     * Starts as the empty event until an error is posted.
     */
    val errorEvent = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.EMPTY)
    val errors: StateFlow<ConsumableEvent<Throwable>> = errorEvent

    val cartPrice = MutableStateFlow<CheckoutTransaction?>(null)

    var checkoutRequest: Any? = null

    /**
     * Delegates to getCartPrice with the entered code.
     */
    suspend fun submitVoucher(code: String) = getCartPrice(code)

    suspend fun filterAvailableProducts(products: List<IdentifierParcelable>, callback: FilterCallback) =
        AvailableProductsFilterCoroutine(products, this, callback)

    /**
     * Clears the price and the checkout request; loading and error state stay as they are.
     */
    fun reset() {
        cartPrice.value = null
        checkoutRequest = null
    }
}
