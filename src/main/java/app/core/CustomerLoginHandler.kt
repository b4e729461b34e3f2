/*
 * Posts the customer login field requests through the shared Ktor client and wraps each decoded
 * reply with its numeric HTTP status code.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class CustomerLoginHandler(client: ApiClient2) : CustomerLoginService {
    private val client: ApiClient2 = client

    override suspend fun getFields(): EndpointResult.ResponseResult<CustomerLoginFieldsResponseDto> = client.httpClient.post(CustomerResource.CustomerLoginFields()).let { val body = it.body<CustomerLoginFieldsResponseDto>(); EndpointResult.ResponseResult(it.status.value, body) }
    /**
     * The data string is sent as the request body with a JSON content type. The body is decoded
     * before the status is paired with it, so an error reply that is not this DTO's JSON fails in
     * body().
     */
    override suspend fun saveFields(data: String?): EndpointResult.ResponseResult<CustomerLoginSaveResponseDto> = client.httpClient.post(CustomerResource.CustomerLoginSave()) { contentType(ContentType.Application.Json); setBody(data) }.let { val body = it.body<CustomerLoginSaveResponseDto>(); EndpointResult.ResponseResult(it.status.value, body) }
}
