package app.core

import kotlin.coroutines.suspendCoroutine

/**
 * Logs out and publishes the result.
 */
internal class LogoutContinuation(
    private val viewModel: SessionStateViewModel,
    private val clearSession: Boolean
) {
    suspend fun invokeSuspend() {
        val logoutResult = viewModel._state
        // Suspends until the listener resumes; resuming twice throws IllegalStateException, so
        // logout must call back once.
        val result = suspendCoroutine<ConsumableEvent<out SessionStateViewModel.SessionResult>> { continuation ->
            viewModel.mobileShopSession.logout(clearSession, LogoutCallback(continuation))
        }
        logoutResult.emit(result)
    }
}

/** The logout of the info screen's long press. */
internal suspend fun SessionStateViewModel.clearSession(clearSession: Boolean) = LogoutContinuation(this, clearSession).invokeSuspend()
