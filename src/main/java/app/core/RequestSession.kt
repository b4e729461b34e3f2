/*
 * Describes a closeable request session that is also a coroutine scope and runs each request in
 * its own job.
 */
package app.core

import io.ktor.client.HttpClient
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

interface RequestSession : CoroutineScope, Closeable {

    val connectionState: ConnectionState
    val activeSubscriptions: Set<EngineCapability<*>>

    suspend fun sendRequest(request: RequestData): ResponseData

    fun register(client: HttpClient)

    @OptIn(InternalCoroutinesApi::class)
    suspend operator fun invoke(request: RequestData): ResponseData {
        // The new job is a child of the request's execution context, so cancelling that context
        // also cancels this call.
        val responseData = Job(request.executionContext)
        // The session scope's context is combined with the call job and the call coroutine name.
        val callContext = this.coroutineContext + responseData + callCoroutineName

        // bind the call's job to the job of the calling coroutine
        val previousJob = kotlin.coroutines.coroutineContext[Job]
        previousJob?.let {
            // If the caller starts cancelling, the call job is failed with the same cause.
            val closeHandler = it.invokeOnCompletion(onCancelling = true) { cause ->
                if (cause != null) {
                    responseData.completeExceptionally(cause)
                }
            }
            // Once the call finishes, the listener on the caller's job is removed so it does not
            // pile up across calls.
            responseData.invokeOnCompletion { closeHandler.dispose() }
        }

        val callJob = async(callContext + CallContextElement(callContext)) {
            sendRequest(request)
        }

        // Awaiting returns the response or rethrows whatever sendRequest failed with.
        return callJob.await()
    }
}
