/*
 * Sends a JSON POST whose body is an empty object. It returns the status code together with the
 * body decoded as a map of presets by key.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * The product presets of the mobile service, keyed by their identifier.
 */
class ProductPresetsRequestHandler(private val client: ApiClient2) : StatsFetcher {

    override suspend fun fetch(): EndpointResult.ResponseResult<Map<String, ProductPresetsResponse>> {
        val response = client.httpClient.post(ProductPresetsResource()) {
            contentType(ContentType.Application.Json)
            setBody("{}")
        }
        // The body is decoded whatever the status, so a response that is not this map throws.
        return EndpointResult.ResponseResult(response.status.value, response.body<Map<String, ProductPresetsResponse>>())
    }
}
