/*
 * Builds the ktor ResponseException that matches a response's status class, carrying the body
 * text. It comes as a suspend function, an extension form and a blocking form.
 */
package app.core

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking

/**
 * The exception ktor would throw for this response's status, carrying the body text.
 */
suspend fun createResponseException(response: HttpResponse): ResponseException {
    // If the body cannot be read as text, a fixed placeholder is used so that an exception is
    // still returned.
    val text = try {
        response.bodyAsText()
    } catch (e: Exception) {
        "<body failed decoding>"
    }
    // For example, 404 gives ClientRequestException, while 200 or 600 fall through to the plain
    // ResponseException.
    return when (response.status.value) {
        in 300..399 -> RedirectResponseException(response, text)
        in 400..499 -> ClientRequestException(response, text)
        in 500..599 -> ServerResponseException(response, text)
        else -> ResponseException(response, text)
    }
}

@JvmName("toResponseException")
suspend fun HttpResponse.createResponseException(): ResponseException = createResponseException(this)

/**
 * Blocks the calling thread through runBlocking until the body has been read.
 */
fun HttpResponse.createExceptionBlocking(): ResponseException = runBlocking { createResponseException() }
