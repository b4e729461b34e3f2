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
    val customerData = MutableStateFlow<ConsumableEvent<CustomerDataFieldsResponse>>(ConsumableEvent.empty())

    /** The answer to the last send, null until one arrives. */
    val errors = MutableStateFlow<CustomerDataSaveResponse2?>(null)

    /** A failed load; the form cannot be shown. */
    val dialog = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.empty())

    /** A failed send. */
    val exception = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.empty())

    /** The number of loads and sends still running. */
    val loading = MutableStateFlow(0)

    suspend fun loadCustomerData() {
        loading.value = loading.value + 1
        try {
            // A result that is not a ResponseResult fails the cast and is reported as a failure.
            val response = repository.loadItems() as EndpointResult.ResponseResult<CustomerDataFieldsResponse>
            customerData.value = ConsumableEvent(response.result)
        } catch (e: Throwable) {
            dialog.value = ConsumableEvent(e)
        } finally {
            loading.value = loading.value - 1
        }
    }

    suspend fun sendCustomerData(formState: JsonObject?) {
        loading.value = loading.value + 1
        try {
            val response = repository.fetchByKey(formState.toString())
            errors.value = CustomerDataSaveResponse2.Factory.fromDto(response.result)
        } catch (e: Throwable) {
            exception.value = ConsumableEvent(e)
        } finally {
            loading.value = loading.value - 1
        }
    }
}
