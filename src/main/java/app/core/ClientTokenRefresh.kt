/*
 * Gets a client access token: a stored token is returned directly; otherwise, under mutex, one
 * refresh job is started in scope or the running one is reused, so concurrent callers share one
 * result.
 */
package app.core

import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

private suspend fun ClientTokenServiceImpl.refresh(): String? {
    var s: String? = null
    val refresh = mutex.withLock {
        val authState = authRepository.getAuth(TokenType.CLIENT)
        if (authState?.accessToken != null && authState.accessToken != s) {
            return authState.accessToken
        }
        val refresher = this.refresher
        if (refresher == null || !refresher.isActive) {
            scope.async {
                refreshToken(authState)
            }.also {
                this.refresher = it
            }
        } else {
            refresher
        }
    }
    return refresh.await()
}
