package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal class CustomerCurrentFetch(
    private val wrapper: CustomerCurrentRequestWrapper,
    private val callback: CustomerCurrentCallback
) {
    /**
     * Requests the current customer and hands the response to the handler; any failure is reported as an error
     */
    suspend fun emit() {
        // Any Throwable from the request or the handler, other than cancellation, ends in onError.
        try {
            val response = wrapper.requestCustomerCurrent()
            // The handler and its callbacks run on the main dispatcher.
            withContext(wrapper.mainDispatcher) {
                CustomerCurrentResponseHandler(response, callback).handleResponse()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            callback.onError()
        }
    }
}
