package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import com.braintreepayments.api.ApiClient

internal class ReceiptRequestHandlerImpl(
    private val client: ApiClient,
) : ReceiptEndpoint.ReceiptRequestHandler {

    override suspend fun getReceipt(dto: ReceiptRequestDto?): ResponseResult<ReceiptResponseDto> {
        val response = client.httpClient().post(ReceiptResource()) {
            contentType(ContentType.Application.Json)
            setBody(dto)
        }
        // The status code is passed through with the decoded body so callers can branch on it.
        return ResponseResult(
            statusCode = response.status.value,
            body = response.body()
        )
    }
}
