package app.core

import app.core.df4
import app.core.if0
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.util.pipeline.PipelineContext
import io.ktor.client.plugins.observer.wrapWithContent

/**
 * Wraps the response content so that the download progress is reported to the
 * listener registered on the request, if there is one.
 */
private suspend fun PipelineContext<HttpResponse, *>.BodyProgressHandler(
    response: HttpResponse
) {
    // If the request has no listener attribute, the function returns without proceedWith, so the
    // response passes on unchanged.
    val progressListener =
        response.call.request.attributes.getOrNull(if0.b) ?: return
    val origin = response.content
    val context = response.coroutineContext
    // A missing Content-Length gives a null total. A non-numeric header makes toLong() throw
    // NumberFormatException.
    val contentLength = response.headers[HttpHeaders.ContentLength]
    val observable =
        df4.o(
            origin,
            context,
            contentLength?.toLong(),
            progressListener
        )
    val result = response.call.wrapWithContent(observable).response
    // The wrapped response replaces the original for the later pipeline stages.
    proceedWith(result)
}
