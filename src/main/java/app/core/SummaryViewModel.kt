/*
 * Holds the summary screen's state as flows: a consumable summary event, an active counter, the
 * cart context, and customer-field JSON. removeProduct only sends a tracking event and changes no
 * state.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import com.google.gson.JsonObject

class SummaryViewModel(
    val cartPriceRequestHandler: DataLoader2,
    val mobileShopSession: MobileShopSession,
    val cartContextStorage: CartContextStorage,
    val coDispatchers: CoDispatchers,
    val paymentMethodHandler: TicketFinder,
    private val productRepository: ProductRepository,
    val buyRequestUseCase: BuyRequestUseCase,
) : ViewModel() {
    val stationFilterState = MutableStateFlow<ConsumableEvent<SummaryState>>(ConsumableEvent.EMPTY)
    /**
     * Refers to the same MutableStateFlow instance, so a value set through either name is seen
     * through both.
     */
    val stationFilterStateCopy = stationFilterState

    @JvmField val activeCountState = MutableStateFlow(0)
    /**
     * Emits true while the counter is above zero; for example, decrementing from 1 to 0 makes it
     * emit false.
     */
    val positiveCountFlow = activeCountState.map { it > 0 }

    /**
     * WhileSubscribed(5000) keeps the cart upstream running for five seconds after the last
     * collector leaves. CartState() is the value seen before the storage emits.
     */
    val cartState: StateFlow<CartState> = this.cartContextStorage.observeCartContext().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            CartState()
        )
    val customerFieldsState = MutableStateFlow(JsonObject())
    /**
     * The lambda returns only the customer fields, so a cart emission just re-emits the current
     * JSON object.
     */
    val customerFields =
        combine(customerFieldsState, cartState) { isEnabled, updated ->
            isEnabled
        }

    /**
     * Records the product's removal from the cart under the given event name.
     */
    suspend fun removeProduct(product: Product, trackingLabel: String) {
        TrackerRegistry.getTracker().trackProduct(trackingLabel, TrackingProduct.getTrackingProduct(product, productRepository))
    }

    fun decrementActiveCount() {
        // update applies the decrement atomically, and nothing stops the counter from going below
        // zero.
        activeCountState.update { it - 1 }
    }
}
