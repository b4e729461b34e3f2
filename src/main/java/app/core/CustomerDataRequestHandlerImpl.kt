/*
 * Implements ItemRepository2 with three customer-data calls made through the Ktor client held by
 * ApiClient2; each wraps the numeric HTTP status and, where there is one, the decoded body in an
 * EndpointResult.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal class CustomerDataRequestHandlerImpl(
    private val client: ApiClient2,
) : ItemRepository2 {

    /**
     * customerData is sent as the raw JSON body, even when it is null. The body is parsed as
     * CustomerDataSaveResponse whatever the status code is.
     */
    override suspend fun fetchByKey(customerData: String?): EndpointResult.ResponseResult<CustomerDataSaveResponse> {
        val response = client.httpClient.post(CustomerResource.CustomerDataSave()) {
            contentType(ContentType.Application.Json)
            setBody(customerData)
        }
        return EndpointResult.ResponseResult(response.status.value, response.body<CustomerDataSaveResponse>())
    }

    override suspend fun loadStatus(): EndpointResult.EmptyResponse {
        // A PUT with no body; only the status code comes back, so callers judge the outcome from
        // it alone.
        val response = client.httpClient.put(CustomerResource.CustomerPersonalDataSync())
        return EndpointResult.EmptyResponse(response.status.value)
    }

    override suspend fun loadItems(): EndpointResult.ResponseResult<CustomerDataFieldsResponseDto> {
        // Fields are requested with a POST that has no body, and the response is decoded as
        // CustomerDataFieldsResponseDto, as in fetchByKey.
        val response = client.httpClient.post(CustomerResource.CustomerDataFields())
        return EndpointResult.ResponseResult(response.status.value, response.body<CustomerDataFieldsResponseDto>())
    }

}
