/*
 * Fetches the current customer's data as an endpoint response result, suspending until the call is
 * done.
 */
package app.core

interface CustomerCurrentRequestHandler {
    suspend fun getCustomerCurrentData(): EndpointResult.ResponseResult<CustomerData>
}
