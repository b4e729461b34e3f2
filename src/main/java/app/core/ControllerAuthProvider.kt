package app.core

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The library's auth over the host's controller (Event2): while the controller is active, a user's tokens from its
 * credentials through the refresher; app user tokens from the token source; a change each time the controller finishes.
 */
class ControllerAuthProvider(
    private val controller: CiboController,
    private val refresher: RequestAuthTokenUsecase,
    private val tokenSource: AuthTokenSource,
) : AuthProvider {
    override fun getFallback(): AuthTokens? =
        controller.credentials?.let { refresher.requestAuthToken(it.username, it.password).toAuthTokens() }

    override fun requestToken(): AuthTokens = tokenSource.requestToken()

    override fun getMode(): AuthProviderMode = if (controller.isActive) AuthProviderMode.USER else AuthProviderMode.APPUSER

    override fun observeState(): Flow<Unit> = callbackFlow {
        controller.start { trySend(Unit) }
        awaitClose()
    }
}
