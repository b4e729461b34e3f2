/*
 * Forwards a request down the pipeline, passes the resulting response to the HTTP call validator,
 * then returns the unchanged outcome.
 */
package app.core

import io.ktor.client.plugins.HttpCallValidator

class ValidatorCoroutine(private val validator: HttpCallValidator) {
    suspend fun invoke(pipeline: PipelineContext2, request: PipelineContext3): SendOutcome {
        val next = pipeline.proceed(request)
        val response = next.response()

        validator.validateResponse(response)
        return next
    }
}
