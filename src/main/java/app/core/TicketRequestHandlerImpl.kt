/*
 * Posts a ticket request as JSON and returns the HTTP status code together with the decoded
 * response body.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class TicketRequestHandlerImpl(private val client: ApiClient2) : TicketRequestHandler {

    override suspend fun getTickets(
        period: TicketRequestDto?,
        ignoreScanner: Boolean
    ): EndpointResult.ResponseResult<TicketResponseDto> {
        val response = client.httpClient.post(TicketResource()) {
            if (ignoreScanner) {
                // With ignoreScanner set, the request is tagged to use the anonymous auth header.
                attributes.put(AuthInfoKeys.authInfoStore, AuthInfo.UseAnonymousHeader)
            }
            contentType(ContentType.Application.Json)
            setBody(period)
        }
        val entity = response.body<TicketResponseDto>()
        // The body is decoded whatever the status, and the status code is returned alongside it.
        return EndpointResult.ResponseResult(response.status.value, entity)
    }
}
