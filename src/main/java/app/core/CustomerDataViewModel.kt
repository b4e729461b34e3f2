package app.core

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the customer data form and sends the entered values; results and failures reach the
 * fragment through the flows below.
 */
class CustomerDataViewModel(
    val repository: ItemRepository2,
    val dispatchers: CoDispatchers,
) : ViewModel() {

    /** The loaded form, handed out once. */
    val itemsEvent = MutableStateFlow<ConsumableEvent<CustomerDataFieldsResponse>>(ConsumableEvent.empty())

    /** The answer to the last send, null until one arrives. */
    val customerData = MutableStateFlow<CustomerDataSaveResponse2?>(null)

    /** A failed load; the form cannot be shown. */
    val errorEvent = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.empty())

    /** A failed send. */
    val events = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.empty())

    /** The number of loads still running. */
    val loadCount = MutableStateFlow(0)

    /** The number of sends still running. */
    val requestCount = MutableStateFlow(0)

    fun finishLoading() {
        loadCount.value = loadCount.value - 1
    }

    fun finishRequest() {
        requestCount.value = requestCount.value - 1
    }

    suspend fun loadCustomerData() {
        CustomerDataLoader(this).load()
    }

    suspend fun sendCustomerData(formState: JsonObject) {
        SendCustomerDataJob(this, formState).run()
    }
}
