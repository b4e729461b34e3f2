/*
 * Increments the request counter, fetches by the JSON text, publishes the mapped result, and
 * reports other failures as a ConsumableEvent; finishRequest always runs.
 */
package app.core

import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException

class SendCustomerDataJob(
    private val viewModel: CustomerDataViewModel,
    private val customerData: JsonObject
) {
    public suspend fun run() {
        val requestId = viewModel.requestCount.value + 1
        viewModel.requestCount.value = requestId
        
        try {
            val response = viewModel.repository.fetchByKey(customerData.toString())
            viewModel.customerData.value = CustomerDataMapper.map(response.result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.events.value = ConsumableEvent(e)
        } finally {
            viewModel.finishRequest()
        }
    }
}
