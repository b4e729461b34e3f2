package app.core

import de.rendavia.mobileservice.core.error.TICKeosException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest

/**
 * Inspects a throwable raised by an HTTP call and, when it's a [BadResponseException], parses the
 * response as a structured ticket-exception message and rethrows it as a [TICKeosException].
 * If the message can't be read, the original error is rethrown with the read failure suppressed.
 * Non-bad-response errors are ignored (the method is a no-op).
 */
class ServiceErrorHandler : suspend (Throwable, HttpRequest) -> Unit {
    override suspend operator fun invoke(error: Throwable, request: HttpRequest) {
        when (error) {
            is ResponseException -> {
                val response = error.response
                val lc = try {
                    response.call.body<TicketExceptionMessage>()
                } catch (readError: Throwable) {
                    error.addSuppressed(readError)
                    throw error
                }
                throw TICKeosException(
                    lc, request.url.encodedPath, response.status.value, error
                )
            }
        }
    }
}
