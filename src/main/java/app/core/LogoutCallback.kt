/*
 * Bridges the callback-based logout to a suspended coroutine: success and failure both resume the
 * same continuation with a ConsumableEvent, so the caller receives a result value and not an
 * exception.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting logout with its result.
 */
class LogoutCallback(
    private val continuation: Continuation<ConsumableEvent<out SessionStateViewModel.SessionResult>>
) : ResultCallback6 {
    override fun onSuccess() {
        continuation.resume(ConsumableEvent(SessionStateViewModel.SessionResult.Success.INSTANCE))
    }

    override fun onFailure(throwable: Throwable) {
        continuation.resume(ConsumableEvent(SessionStateViewModel.SessionResult.Failure(throwable)))
    }
}
