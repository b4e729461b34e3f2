/*
 * Posts a receipt request as a JSON body to the receipt resource and returns the HTTP status code
 * together with the decoded response.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal class ReceiptRequestHandlerImpl(
    private val client: ApiClient2,
) : RemoteFetcher {

    override suspend fun fetch(dto: ReceiptRequestDto?): EndpointResult.ResponseResult<ReceiptResponseDto> {
        val response = client.httpClient.post(ReceiptResource()) {
            contentType(ContentType.Application.Json)
            setBody(dto)
        }
        // The body is decoded as ReceiptResponseDto whatever the status code is, and the code is
        // passed along for the caller to inspect.
        return EndpointResult.ResponseResult(
            response.status.value,
            response.body<ReceiptResponseDto>()
        )
    }
}
