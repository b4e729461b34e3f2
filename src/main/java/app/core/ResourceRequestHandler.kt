package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

internal class ResourceRequestHandler(private val client: ApiClient2) :
    ResourceRequests {

    override suspend fun fetchProducts(): ResponseResult.Success<ResourceListResponseDto> =
        client.httpClient.post(ResourceListRequest()).let {
            // The returned status is stored next to the parsed body, whatever its value.
            ResponseResult.Success(it.status.value, it.body<ResourceListResponseDto>())
        }

    override suspend fun fetchDocument(request: ResourceRequestDto): ResponseResult.Success<ByteArray> =
        client.httpClient.get(request.url) {
            // Without credentials no Authorization header is sent. The string goes after "Basic "
            // unchanged.
            request.credentials?.let { authString: String ->
                header(HttpHeaders.Authorization, "Basic $authString")
            }
        }
            .let {
                ResponseResult.Success(it.status.value, it.body<ByteArray>())
            }
}
