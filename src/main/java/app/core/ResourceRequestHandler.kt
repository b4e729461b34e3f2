/*
 * Implements ShopDataSource on the Ktor client of ApiClient2. The product list comes from a
 * typed-resource POST and documents from a GET on their URL. Both return the HTTP status code
 * together with the decoded body, leaving status handling to the caller.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

internal class ResourceRequestHandler(private val client: ApiClient2) :
    ShopDataSource {

    override suspend fun fetchProducts(): EndpointResult.ResponseResult<ResourceListResponseDto> =
        client.httpClient.post(ResourceListRequest()).let {
            EndpointResult.ResponseResult(it.status.value, it.body<ResourceListResponseDto>())
        }

    override suspend fun fetchDocument(request: ResourceRequestDto): EndpointResult.ResponseResult<ByteArray> =
        client.httpClient.get(request.url) {
            // The htaccess string is sent as given, so it must already be Base64-encoded
            // credentials.
            request.htaccess?.let { authString: String ->
                header(HttpHeaders.Authorization, "Basic $authString")
            }
        }
            .let {
                EndpointResult.ResponseResult(it.status.value, it.body<ByteArray>())
            }
}
