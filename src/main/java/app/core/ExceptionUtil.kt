package app.core

import de.rendavia.xixo.sdk.exceptions.HttpErrorCodeException
import de.rendavia.xixo.sdk.exceptions.PaymentRequiredException
import javax.inject.Inject
import kotlinx.serialization.json.Json

/**
 * Turns failed backend responses into the exceptions the SDK throws.
 */
class ExceptionUtil @Inject constructor(private val json: Json) {

    /**
     * The SDK's own exception for an HTTP status, or null when the status has none.
     */
    fun mapHttpCode(code: Int, message: String? = null): Exception? = when (code) {
        HTTP_PAYMENT_REQUIRED -> PaymentRequiredException(message ?: "Payment required")
        else -> null
    }

    /**
     * The exception for a response that was not successful: the SDK's exception for its status,
     * else an HttpErrorCodeException.
     */
    fun fromResponse(response: Response<*>): Exception =
        mapHttpCode(response.status.code, response.status.message) ?: HttpErrorCodeException()

    fun fromResponse(response: retrofit2.Response<*>): Exception =
        mapHttpCode(response.code(), response.message()) ?: HttpErrorCodeException()

    private companion object {
        const val HTTP_PAYMENT_REQUIRED = 402
    }
}
