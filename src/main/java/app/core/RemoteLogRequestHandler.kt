/*
 * POSTs the DTO as a JSON body to the LogResource route through the client's Ktor HttpClient, and
 * returns only the HTTP status code wrapped in EndpointResult.EmptyResponse without reading the
 * response body.
 */
package app.core

import app.core.EndpointResult
import app.core.LogRequestDto
import app.core.LogRequestHandler
import app.core.LogResource
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class RemoteLogRequestHandler(private val client: ApiClient2) :
    LogRequestHandler {

    override suspend fun sendMessage(logRequestDto: LogRequestDto?): EndpointResult.EmptyResponse {
        val response = client.httpClient.post(LogResource()) {
            contentType(ContentType.Application.Json)
            setBody(logRequestDto)
        }
        return EndpointResult.EmptyResponse(response.status.value)
    }

}
