package app.core

import androidx.compose.foundation.content.MediaType
import io.ktor.http.HttpMethod

class BuyRequestHandlerImpl(
    private val client: ApiClient2,
): ValueSource2 {
    override suspend fun awaitResult(
        body: BuyRequestDto?,
        isAnonymousRequest: Boolean
    ): EndpointResult.ResponseResult<BuyResponseDto> {
        val httpClient = client.httpClient()
        val resource = BuyResource()
        val resources = resourcesOf(httpClient)
        val builder = RequestBuilder()
        // Builds the request URL from the typed BuyResource into the builder's URL.
        href(resources.format, BuyResource.serializer(), resource, builder.url)
        if (isAnonymousRequest) {
            // Only anonymous requests get this attribute; other requests use the client's default
            // header mode.
            builder.attributes.put(authHeaderModeKey, AuthHeaderMode.UseAnonymousHeader)
        }
        builder.contentType(MediaType.defaultValue)
        builder.setBody(body)
        val statement = prepareStatement(builder, HttpMethod.Post, builder, httpClient)
        val response = statement.execute()
        // The cast fails if the decoded body is null.
        val responseBody = response.call.bodyNullable(typeInfo<BuyResponseDto>()) as BuyResponseDto
        // The HTTP status code is returned alongside the body.
        return EndpointResult.ResponseResult(response.status.value, responseBody)
    }
}
