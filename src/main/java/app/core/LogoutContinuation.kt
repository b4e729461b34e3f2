package app.core

import kotlin.coroutines.suspendCoroutine

/**
 * Logs out and publishes the result.
 */
internal class LogoutContinuation(
    private val viewModel: InfoOptionViewModel,
    private val clearSession: Boolean
) {
    suspend fun invokeSuspend() {
        val logoutResult = viewModel.logoutResult
        // Suspends until the listener resumes; resuming twice throws IllegalStateException, so
        // logout must call back once.
        val result = suspendCoroutine<ConsumableEvent<out InfoOptionViewModel.LogoutResult>> { continuation ->
            viewModel.sessionManager.logout(clearSession, LogoutCallback(continuation))
        }
        logoutResult.emit(result)
    }
}
