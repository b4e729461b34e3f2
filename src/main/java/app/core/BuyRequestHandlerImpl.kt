/*
 * Sends a buy request as a JSON POST to the BuyResource endpoint through the shared Ktor client,
 * and returns the HTTP status code together with the decoded BuyResponseDto.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class BuyRequestHandlerImpl(
    private val client: ApiClient2,
): ValueSource2 {
    override suspend fun awaitResult(
        body: BuyRequestDto?,
        isAnonymousRequest: Boolean
    ): EndpointResult.ResponseResult<BuyResponseDto> {
        val response = client.httpClient.post(BuyResource()) {
            if (isAnonymousRequest) {
                // Anonymous requests put AuthInfo.UseAnonymousHeader under
                // AuthInfoKeys.authInfoStore in the request attributes; other requests add no
                // attribute.
                attributes.put(AuthInfoKeys.authInfoStore, AuthInfo.UseAnonymousHeader)
            }
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // The body is decoded as BuyResponseDto whatever the status code is.
        val responseBody = response.body<BuyResponseDto>()
        return EndpointResult.ResponseResult(response.status.value, responseBody)
    }
}
