/*
 * Reads the response body as an error list and returns its entries; if parsing fails, it throws
 * the response's own exception with the parse error attached as suppressed.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

suspend fun HttpResponse.parseErrorListResponse(): List<ErrorResponseDto> {
    return try {
        body<ErrorListResponseDto>().data
    } catch (exception: Exception) {
        val responseException = createExceptionBlocking()
        responseException.addSuppressed(exception)
        throw responseException
    }
}
