package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The customer data steps still missing before a payment method can be added. [check] asks for the
 * first pending step; the screen removes a step once the user has completed it.
 */
class CustomerKeys(private val interactionEvent: MutableLiveData<ConsumableEvent<DataState>>) {

    var pendingStates: Set<DataState> = emptySet()

    fun check() {
        pendingStates.firstOrNull()?.let { interactionEvent.value = ConsumableEvent(it) }
    }

    enum class DataState {
        PERSONAL_DATA,
        CUSTOMER_DATA,
        PAYMENT_METHOD,
    }
}
