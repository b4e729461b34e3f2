package app.core

/**
 * Handle a Customer Current response
 */
internal class CustomerCurrentResponseHandler(
    private val response: ResponseResult.Success<CustomerCurrent>,
    private val callback: CustomerCurrentCallback
) {
    /**
     * Saves the customer and reports success on status 200, otherwise reports an error
     */
    suspend fun handleResponse() {
        // Only exactly 200 counts as success; the customer is saved before onSuccess.
        if (response.code == 200) {
            response.body.save()
            callback.onSuccess()
        } else {
            callback.onError()
        }
    }
}
