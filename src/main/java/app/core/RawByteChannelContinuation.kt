package app.core

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel

/**
 * Builds a ResponseResult from values read off the response before returning.
 */
internal suspend fun RawByteRequestHandlerImpl.getAsByteReadChannel(): EndpointResult.ResponseResult<Any?> {
    // Always fails before any response is obtained.
    val response: HttpResponse = throw NullPointerException()
    val body = response.bodyAsChannel()
    val http = response.status.value
    // We return a byte read channel which leaves responsibility for full content reading to the user.
    return EndpointResult.ResponseResult(http, body)
}
