/*
 * Runs the request on the engine only while the engine's Job is active; a missing or finished Job
 * raises ClientEngineClosedException instead.
 */
package app.core

import kotlinx.coroutines.Job
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData

internal class HttpEngineCallContinuation(private val scope: HttpClientEngine, private val request: HttpRequestData) {

    suspend operator fun invoke(): HttpResponseData = if (scope.coroutineContext[Job]?.isActive != true) throw ClientEngineClosedException() else scope.execute(request)
}
