package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * The shop's messages for the manifest sync: the static messages file first, as the manifest and
 * the products are read, then the messages request of the mobile service.
 */
class MessagesRequestHandler(
    private val client: ApiClient2,
    private val staticRequestHandler: StaticRequestHandler
) : DataSource8 {

    /** With [force], a static file that can't be read is asked for again from the mobile service. */
    override suspend fun load(one: MessagesQuery, force: Boolean): EndpointResult.ResponseResult<MessagesResponseDto> =
        try {
            staticRequestHandler.getStatic(
                path = "messages",
                auth = one.htaccess,
                serializer = MessagesResponseDto.Companion.serializer()
            )
        } catch (e: Throwable) {
            if (!force) throw e
            val response = client.httpClient.post(MessagesResource()) {
                contentType(ContentType.Application.Json)
                setBody("{}")
            }
            EndpointResult.ResponseResult(response.status.value, response.body<MessagesResponseDto>())
        }
}
