/*
 * Connects a callback-based deactivation to a suspended worker: completion and error both resume
 * the held continuation with a success Result. A continuation may be resumed only once, so at most
 * one of these callbacks may fire per listener.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.job

import androidx.work.ListenableWorker.Result
import app.core.CheckInCallback
import app.core.CompletionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VerifyCompletionListener(private val continuation: Continuation<Result>) : CompletionListener, CheckInCallback {
    override fun onError(error: Throwable) {
        continuation.resume(Result.success())
    }

    override fun onComplete() {
        continuation.resume(Result.success())
    }
}
