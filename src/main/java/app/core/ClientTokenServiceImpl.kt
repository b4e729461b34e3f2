/*
 * Hands out a client-credentials OAuth access token. It prefers the one stored in the auth
 * repository under the CLIENT type and otherwise fetches one from the token endpoint. The first
 * fetch is shared through a lazily started deferred, so callers that arrive at the same time wait
 * on a single network call. A refresh uses the stored refresh token. It falls back to a new
 * client-credentials grant when there is no refresh token or the server answers 400. Every path
 * that gets a new token saves it as the CLIENT auth state under the mutex before returning its
 * access token.
 */
package app.core

import de.rendavia.mobility.auth.api.AuthException
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex

@Singleton
class ClientTokenServiceImpl(
    internal val authRepository: AuthRepository,
    private val getOAuthEndpointsUseCase: HolderProvider,
    private val authApi: AuthApi,
    internal val scope: CoroutineScope,
    private val configuration: AuthConfiguration,
) : ClientTokenService {

    internal val mutex = Mutex()

    /**
     * Starts only on its first await, in the injected scope, and runs at most once for this
     * instance. Every later await gets the same outcome, whether that is a token or the exception
     * it failed with.
     */
    private val sharedTokenRequest = scope.async(start = CoroutineStart.LAZY) { newTokenRequest() }

    private val sharedAuthState = scope.async(start = CoroutineStart.LAZY) { authRepository.getAuth(TokenType.CLIENT) }

    internal var refresher: Deferred<String>? = null

    override suspend fun getClientToken(): String? {
        // A stored access token wins, and only when none is stored does the caller join the shared
        // request.
        return authRepository.getAuth(TokenType.CLIENT)?.accessToken ?: sharedTokenRequest.await()
    }

    private suspend fun newTokenRequest(): String {
        // Checked again because another path may have saved a token before the deferred started,
        // and in that case no network call is made.
        val existingToken = authRepository.getAuth(TokenType.CLIENT)?.accessToken
        if (existingToken != null) {
            return existingToken
        }

        val response = requestInitialToken()

        // Saves happen under the mutex, and the finally releases it even when saveAuth throws, so
        // later saves are not blocked.
        mutex.lock()
        try {
            authRepository.saveAuth(
                AuthState(
                    -1L,
                    TokenType.CLIENT,
                    null,
                    response.accessToken,
                    response.refreshToken,
                    response.scope,
                    true,
                    0,
                ),
            )
        } finally {
            mutex.unlock()
        }

        return response.accessToken
    }

    /**
     * Returns the new access token. When authState is null or has no refresh token, it skips the
     * refresh call and requests a new client-credentials token instead.
     */
    suspend fun refreshToken(authState: AuthState?): String {
        val uri = getOAuthEndpointsUseCase.getHolder().tokenUri

        val response = if (authState?.refreshToken != null) {
            try {
                authApi.refresh(
                    baseUrl = uri.toString(),
                    authorization = configuration.clientId,
                    grantType = "refresh_token",
                    refreshToken = authState.refreshToken,
                    scope = authState.scope,
                )
            } catch (e: ResponseException) {
                // A rejected refresh falls back to a new client-credentials token
                if (e.response.status == HttpStatusCode.BadRequest) {
                    return refreshWithInitialToken()
                }

                // Other ResponseException statuses are wrapped here. Exceptions of any other
                // type propagate unchanged.
                throw AuthException("ClientToken refresh failed", e)
            }
        } else {
            return refreshWithInitialToken()
        }

        // Reached only after a successful refresh, and the refreshed tokens replace the stored
        // CLIENT state.
        mutex.lock()
        try {
            authRepository.saveAuth(
                AuthState(
                    -1L,
                    TokenType.CLIENT,
                    null,
                    response.accessToken,
                    response.refreshToken,
                    response.scope,
                    true,
                    0,
                ),
            )
        } finally {
            mutex.unlock()
        }

        return response.accessToken
    }

    /**
     * Shared fallback for refreshToken: a new client-credentials grant, saved the same way as a
     * refresh result.
     */
    private suspend fun refreshWithInitialToken(): String {
        val response = requestInitialToken()

        mutex.lock()
        try {
            authRepository.saveAuth(
                AuthState(
                    -1L,
                    TokenType.CLIENT,
                    null,
                    response.accessToken,
                    response.refreshToken,
                    response.scope,
                    true,
                    0,
                ),
            )
        } finally {
            mutex.unlock()
        }

        return response.accessToken
    }

    /**
     * Resolves the token endpoint from the holder on every call and sends the client id as
     * authorization, with no refresh token or scope.
     */
    suspend fun requestInitialToken(): AuthorizationTokenDto {
        val uri = getOAuthEndpointsUseCase.getHolder().tokenUri
        return authApi.getTokens(
            baseUrl = uri.toString(),
            authorization = configuration.clientId,
            grantType = "client_credentials",
        )
    }
}
