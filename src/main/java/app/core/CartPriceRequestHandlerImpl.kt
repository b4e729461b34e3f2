package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class CartPriceRequestHandlerImpl(
    private val clientProvider: ApiClient2
) :
    DataLoader2 {
    override suspend fun loadData(
        data: CartPriceRequestDto?,
        isAuth: Boolean
    ): EndpointResult.ResponseResult<CartPriceResponse> {
        val client = clientProvider.httpClient
        val result = client.post(CartPriceResource()) {
            if (isAuth) {
                // When isAuth is true, the request is marked to use the anonymous header mode.
                attributes.put(AuthInfoKeys.authInfoStore, AuthInfo.UseAnonymousHeader)
            }
            contentType(ContentType.Application.Json)
            // A null body is sent as NullBody but still records the request DTO type.
            setBody(data)
        }
        // The cast throws if the decoded body is not a CartPriceResponse. The HTTP status is
        // returned with it whatever its value.
        val response = result.body<CartPriceResponse>()
        return EndpointResult.ResponseResult(result.status.value, response)
    }
}
