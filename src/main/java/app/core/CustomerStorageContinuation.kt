/*
 * Fetches the customer's storage with a ktor GET and returns the numeric HTTP status together with
 * the decoded storage body.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get

class CustomerStorageContinuation(private val  handler: StorageRequestHandlerImpl) {

    suspend operator fun invoke(): EndpointResult.ResponseResult<StorageResponseDto> {

        val agent = handler.client.provide()
        val response = agent.get(CustomerApi.Storage.Get(null))
        // The body is decoded as the storage DTO before the status is looked at, so error
        // responses are parsed the same way.
        val bodyResponse = response.body<StorageResponseDto>()
        val statusCode = response.status

        return EndpointResult.ResponseResult(statusCode.value, bodyResponse)
    }
}
