package app.core

import de.rendavia.mobility.auth.api.AuthException
import kotlinx.coroutines.CoroutineScope

@AppSingleton
class ClientTokenServiceImpl(
    private val authRepository: AuthRepository,
    private val getOAuthEndpointsUseCase: GetOAuthEndpointsUseCase,
    private val authApi: AuthApi,
    private val scope: CoroutineScope,
    private val configuration: AuthConfiguration,
) : ClientTokenService {

    /**
     * Guards only the repository writes. The token requests run outside the lock, so concurrent
     * callers can each reach the token endpoint.
     */
    private val mutex = SuspendLock()

    private val sharedTokenRequest = scope.sharedAsync { newTokenRequest() }

    private val sharedAuthState = scope.sharedAsync { authRepository.getAuthState(TokenType.CLIENT) }

    var suspendingReceiver: SuspendingReceiver? = null

    private suspend fun newTokenRequest(): String {
        // A stored client access token is returned as is, with no network call.
        val existingToken = sharedAuthState.await()?.accessToken
        if (existingToken != null) {
            return existingToken
        }

        // When nothing is stored, a token is fetched with the client_credentials grant and saved
        // before it is returned.
        val response = requestInitialToken()

        mutex.lock()
        try {
            authRepository.saveAuthState(
                AuthState(
                    -1L,
                    TokenType.CLIENT,
                    null,
                    response.accessToken(),
                    response.refreshToken(),
                    response.refreshExpiresIn(),
                    true,
                ),
            )
        } finally {
            mutex.unlock()
        }

        return response.accessToken()
    }

    /**
     * Exchanges the stored refresh token for a new token pair and saves it. A null state or a
     * missing refresh token goes straight to a new client-credentials token.
     */
    suspend fun refreshToken(authState: AuthState?): String {
        val uri = getOAuthEndpointsUseCase.getHolder().tokenEndpoint

        val response = if (authState?.refreshToken != null) {
            try {
                authApi.refresh(
                    baseUrl = uri.toString(),
                    authorization = configuration.clientId,
                    grantType = "refresh_token",
                    refreshToken = authState.refreshToken,
                    scope = authState.scope,
                )
            } catch (e: BadResponseException) {
                // A rejected refresh falls back to a new client-credentials token
                if (e.response.status() == ResponseStatus.REJECTED) {
                    return refreshWithInitialToken()
                }

                // Other BadResponseException statuses are wrapped here. Exceptions of any other
                // type propagate unchanged.
                throw AuthException("ClientToken refresh failed", e)
            }
        } else {
            return refreshWithInitialToken()
        }

        mutex.lock()
        try {
            authRepository.saveAuthState(
                AuthState(
                    -1L,
                    TokenType.CLIENT,
                    null,
                    response.accessToken(),
                    response.refreshToken(),
                    response.refreshExpiresIn(),
                    true,
                ),
            )
        } finally {
            mutex.unlock()
        }

        return response.accessToken()
    }

    /**
     * Used when a refresh is impossible or rejected. The saved client state is replaced with the
     * newly granted one.
     */
    private suspend fun refreshWithInitialToken(): String {
        val response = requestInitialToken()

        mutex.lock()
        try {
            authRepository.saveAuthState(
                AuthState(
                    -1L,
                    TokenType.CLIENT,
                    null,
                    response.accessToken(),
                    response.refreshToken(),
                    response.refreshExpiresIn(),
                    true,
                ),
            )
        } finally {
            mutex.unlock()
        }

        return response.accessToken()
    }

    /**
     * Only requests the token and does not save it. Each caller persists the response itself.
     */
    suspend fun requestInitialToken(): AuthorizationTokenDto {
        val uri = getOAuthEndpointsUseCase.getHolder().tokenEndpoint
        return authApi.getTokens(
            baseUrl = uri.toString(),
            authorization = configuration.clientId,
            grantType = "client_credentials",
        )
    }
}
