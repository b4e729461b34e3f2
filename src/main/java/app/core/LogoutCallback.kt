package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting logout with its result.
 */
class LogoutCallback(
    private val continuation: Continuation<Event<out InfoOptionViewModel.LogoutResult>>
) : LogoutListener {
    override fun onSuccess() {
        continuation.resume(Event(InfoOptionViewModel.LogoutResult.Success))
    }

    /**
     * Failures resume normally with a Failure result, so the waiting coroutine gets no exception.
     */
    override fun onFailure(throwable: Throwable) {
        continuation.resume(Event(InfoOptionViewModel.LogoutResult.Failure(throwable)))
    }
}
