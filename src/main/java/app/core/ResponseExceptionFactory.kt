/*
 * Turns an HTTP response into an exception whose type follows the status class and whose message
 * is the body text.
 */
package app.core

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.charsets.MalformedInputException

object ResponseExceptionFactory {
    @JvmStatic
    suspend fun buildResponseException(body: HttpResponse): Exception {
        // A body that cannot be decoded as UTF-8 is replaced by a fixed placeholder.
        val message: String = try {
            body.bodyAsText(Charsets.UTF_8)
        } catch (ignore: MalformedInputException) {
            "<body failed decoding>"
        }
        // For example, 404 gives a client error and 503 a server error.
        when (body.status.value) {
            in 200 until 300 -> {
                return IllegalStateException("Response was successful but throwException was called.")
            }
            in 300 until 400 -> {
                return UnhandledRedirectException(body, message)
            }
            in 400 until 500 -> {
                return ClientErrorException(body, message)
            }
            in 500 until 600 -> {
                return ServerErrorException(body, message)
            }
        }
        // Status codes outside 200 to 599, such as 102 or 600, fall through to the generic bad
        // response exception.
        return BadResponseException(body, message)
    }
}
