/*
 * Reads an HTTP response body as raw bytes and pairs it with the response's numeric status code.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

internal suspend fun getAsByteArray(response: HttpResponse): EndpointResult.ResponseResult<ByteArray> {
    val parsedResult = response.body<ByteArray>()
    return EndpointResult.ResponseResult(
        response.status.value,
        parsedResult
    )
}
