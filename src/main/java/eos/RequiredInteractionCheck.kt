package eos

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The steps the user still has to complete before the service accepts a check-in, kept in the
 * saved state so they survive process death.
 */
class RequiredInteractionCheck(handle: SavedStateHandle) {
    val store = Store(handle)

    private val requests = MutableSharedFlow<DashboardNavigation>(extraBufferCapacity = 1)
    val interactionRequests: SharedFlow<DashboardNavigation> = requests

    val pendingInteractions: List<Interaction>
        get() = store.get<List<Interaction>>("pendingInteractions").orEmpty()

    /** Asks for the screen of the first pending interaction; nothing when none is pending. */
    fun showNext() {
        val next = pendingInteractions.firstOrNull() ?: return
        requests.tryEmit(DashboardNavigation.RequiredInteraction(next))
    }

    enum class Interaction {
        CUSTOMER_DATA,
        CUSTOMER_ADDRESS,
        PAYMENT_METHOD,
    }

    class Store(private val handle: SavedStateHandle) {
        fun put(value: List<Interaction>, key: String) {
            handle[key] = ArrayList(value)
        }

        fun <T> get(key: String): T? = handle[key]
    }
}
