/*
 * Wraps one step of a Ktor response pipeline: any failure while proceeding is unwrapped, reported
 * to the given HttpCallValidator along with the call's request, and then rethrown.
 */
package app.core

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpCallValidator
import app.core.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext

class HttpCallValidatorInstaller(private val plugin: HttpCallValidator) {
    suspend operator fun invoke(
        pipeline: PipelineContext<HttpResponseContainer, HttpClientCall>,
        container: HttpResponseContainer,
    ) {
        try {
            pipeline.proceedWith(container)
        } catch (cause: Throwable) {
            val unwrappedCause = cause.toCause()
            HttpCallValidator.a(plugin, unwrappedCause, pipeline.context.request)
            // Callers receive the unwrapped cause, not the exception first caught.
            throw unwrappedCause
        }
    }
}
