package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal open class UserTokenServiceImpl(
    private val authRepository: AuthRepository,
    private val scope: CoroutineScope,
    private var refreshJob: Job?,
    private val authStateFlow: MutableSharedFlow<AuthState?>,
    private val refreshMutex: Mutex,
    private val lock: SuspendingLock,
    private val sharedAuthStateJob: Deferred<AuthState?>,
) {

    /**
     * Returns null without touching anything when there is no auth state, and Unit once
     * invalidation and a new refresh are under way.
     */
    suspend fun invalidateToken(): Unit? {
        lock.lock()
        try {
            val authState = sharedAuthStateJob.await() ?: return null

            // The order matters: stop the old refresh first, publish null, delete the stored
            // state, then start a new refresh from the old state.
            refreshMutex.withLock {
                refreshJob?.cancel()
                authStateFlow.emit(null)
                authRepository.deleteAuthState(authState.id)
                refreshJob = scope.launch { refreshAuthState(authState) }
            }
            return Unit
        } finally {
            // Released in finally so a failure or cancellation cannot leave later callers waiting.
            lock.unlock()
        }
    }
}
