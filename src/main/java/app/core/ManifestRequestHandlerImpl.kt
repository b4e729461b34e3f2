/*
 * Fetches the ticket manifest, first as a static "manifest" file through StaticRequestHandler
 * using the request's htaccess credentials. If that throws and untrusted tickets are allowed, it
 * falls back to a POST to ManifestResource on the API client.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class ManifestRequestHandlerImpl(
    private val client: ApiClient2,
    private val staticRequestHandler: StaticRequestHandler
) : TicketSource2 {

    override suspend fun fetchTickets(
        request: ManifestRequest,
        allowUntrustedTickets: Boolean
    ): EndpointResult.ResponseResult<ManifestResponseDto> {
        return try {
            staticRequestHandler.getStatic(
                path = "manifest",
                auth = request.htaccess,
                serializer = ManifestResponseDto.Companion.serializer()
            )
        } catch (e: Throwable) {
            // Fall back to requesting the manifest from the API
            if (allowUntrustedTickets) {
                // Any Throwable from the static fetch triggers this fallback, so its cause is not
                // reported.
                fetchAllTickets()
            } else {
                // With allowUntrustedTickets false, the static fetch's exception reaches the
                // caller unchanged.
                throw e
            }
        }
    }

    override suspend fun fetchAllTickets(): EndpointResult.ResponseResult<ManifestResponseDto> {
        val apiConfig = client.httpClient
        val response = apiConfig.post(ManifestResource()) {
            contentType(ContentType.Application.Json)
            // The request body is an empty JSON object.
            setBody("{}")
        }
        val manifest: ManifestResponseDto = response.body()
        // The HTTP status code is passed through alongside the decoded body, so callers see it
        // even though it is not checked here.
        return EndpointResult.ResponseResult(response.status.value, manifest)
    }
}
