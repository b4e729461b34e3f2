package app.core

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal object AuthStateFlows {
    /**
     * The user id while connected, null otherwise; sent again on every change of the auth service.
     */
    fun userIdFlow(authService: RuntimeConfig): Flow<String?> = callbackFlow {
        val listener = RuntimeListener { trySend(if (authService.isConnected()) authService.getId() else null) }
        authService.setConfig(listener)
        listener.onChanged()
        awaitClose { authService.setListener(listener) }
    }
}
