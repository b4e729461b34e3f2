package app.core

import de.rendavia.xixo.sdk.exceptions.PaymentRequiredException
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException
import retrofit2.Response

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
     * else an HttpException carrying the response. The backend's error message from the body
     * ({"error": {"errorCode", "message"}}) becomes the message where the exception takes one.
     */
    fun fromResponse(response: Response<*>): Exception =
        mapHttpCode(response.code(), errorMessage(response)) ?: HttpException(response)

    private fun errorMessage(response: Response<*>): String? = runCatching {
        val body = response.errorBody()?.string() ?: return null
        json.parseToJsonElement(body).jsonObject["error"]?.jsonObject?.get("message")?.jsonPrimitive?.contentOrNull
    }.getOrNull()

    private companion object {
        const val HTTP_PAYMENT_REQUIRED = 402
    }
}
