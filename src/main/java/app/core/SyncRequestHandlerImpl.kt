package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class SyncRequestHandlerImpl(
    private val client: ApiClient2
) : ItemLoader {
    /**
     * Identical to refreshItems except for the resource it posts to.
     */
    override suspend fun loadItems(
        body: SyncRequestDto?,
        useAnonymousAuthKey: Boolean
    ): EndpointResult.ResponseResult<SyncResponse> {
        val response = client.httpClient.post(Sync2Resource()) {
            // Only when the flag is set is the anonymous-header marker stored in the request
            // attributes. Otherwise the client's default auth handling applies.
            if (useAnonymousAuthKey) attributes.put(AuthInfoKeys.authInfoStore, AuthInfo.UseAnonymousHeader)
            contentType(ContentType.Application.Json)
            setBody(body)
        }

        // The status code is returned with the body, and the body is decoded as SyncResponse
        // for every status, not just success.
        return EndpointResult.ResponseResult(response.status.value, response.body<SyncResponse>())
    }

    override suspend fun refreshItems(
        body: SyncRequestDto?,
        useAnonymousAuthKey: Boolean
    ): EndpointResult.ResponseResult<SyncResponse> {
        val response = client.httpClient.post(SyncResource()) {
            if (useAnonymousAuthKey) attributes.put(AuthInfoKeys.authInfoStore, AuthInfo.UseAnonymousHeader)
            contentType(ContentType.Application.Json)
            setBody(body)
        }

        return EndpointResult.ResponseResult(response.status.value, response.body<SyncResponse>())
    }
}
