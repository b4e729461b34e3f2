package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import com.braintreepayments.api.ApiClient

class ManifestRequestHandlerImpl(
    private val client: ApiClient,
    private val staticRequestHandler: StaticRequestHandler
) : TicketSource {

    override suspend fun getStaticManifest(
        request: TicketRequest,
        allowUntrustedTickets: Boolean
    ): EndpointResult.ResponseResult<ManifestResponseDto> {
        return try {
            staticRequestHandler.getStatic(
                key = "manifest",
                request = request.identifier,
                serializer = ManifestResponseDto.serializer()
            )
        } catch (e: Throwable) {
            // Fall back to requesting the manifest from the API
            if (allowUntrustedTickets) {
                // Any failure of the static lookup falls back to the API only when untrusted
                // tickets are allowed. Otherwise the original exception propagates.
                getManifest()
            } else {
                throw e
            }
        }
    }

    override suspend fun getManifest(): EndpointResult.ResponseResult<ManifestResponseDto> {
        val apiConfig = client.getConfig()
        val response = apiConfig.post(ManifestResource()) {
            contentType(ContentType.Application.Json)
            // The endpoint receives an empty JSON object as its body.
            setBody("{}")
        }
        val manifest: ManifestResponseDto = response.body()
        // The HTTP status code is returned with the decoded body.
        return EndpointResult.ResponseResult(
            statusCode = response.status.value,
            response = manifest
        )
    }
}
