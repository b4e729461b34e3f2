/*
 * Keeps the user's access token current by running at most one refresh coroutine at a time and
 * sharing its result. A caller of refresh holds the read side of readWriteMutex while it decides,
 * under refreshMutex, whether to launch refreshJob. It then waits on authStateFlow for a non-null
 * result after releasing both locks. setTokenForLogin and invalidateToken take the write side,
 * cancel any running job and reset the flow. refreshTokens takes the write side only to store new
 * tokens and publish success.
 */
package app.core

import android.util.Base64
import de.rendavia.mobility.auth.api.AuthException
import de.rendavia.mobility.auth.api.NotAuthenticatedException
import de.rendavia.mobility.auth.oauth.AccessTokenError
import de.rendavia.mobility.auth.oauth.AccessTokenErrorResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

@Singleton
internal class UserTokenServiceImpl(
    internal val authRepository: AuthRepository,
    private val getOAuthEndpointsUseCase: HolderProvider,
    private val authApi: AuthApi,
    private val scope: CoroutineScope,
    private val configuration: AuthConfiguration,
    @ComputeContext private val computeContext: CoroutineContext,
    private val jwtParser: JwtParser,
    json: Json,
) : UserTokenService {

    // Latest refresh outcome; null while a refresh is in progress
    private val authStateFlow = MutableSharedFlow<TokenResult<String>?>(replay = 1)
    /**
     * Guards refreshJob together with the flow emits that go with starting or cancelling it.
     */
    private val refreshMutex = Mutex()
    private val readWriteMutex = ReadWriteMutex()

    /**
     * Checked through isActive in refresh, so a finished or cancelled job lets the next caller
     * start a new one.
     */
    private var refreshJob: Job? = null

    internal suspend fun setTokenForLogin(token: AuthorizationTokenDto): Long {
        readWriteMutex.lockWrite()
        try {
            refreshMutex.withLock {
                val refreshJobLocal = refreshJob
                if (refreshJobLocal != null) {
                    refreshJobLocal.cancel()
                }
                // Publishes a failure so that callers waiting in refresh get a result rather than
                // waiting on the cancelled job.
                authStateFlow.emit(TokenResult.failure(NotAuthenticatedException()))
            }
            val authState = token.toAuthState(-1)
            // The Long returned by saveAuth is passed back to the caller.
            return authRepository.saveAuth(authState)
        } finally {
            readWriteMutex.unlockWrite()
        }
    }

    /**
     * Returns null when no user auth is stored. Otherwise it returns Unit after restarting the
     * refresh, even if a refresh job is already active.
     */
    suspend fun invalidateToken(): Unit? {
        readWriteMutex.lockWrite()
        try {
            val authState = authRepository.getAuth(TokenType.USER) ?: return null

            refreshMutex.withLock {
                refreshJob?.cancel()
                // A null value makes later refresh callers wait for this new job instead of taking
                // an older result.
                authStateFlow.emit(null)
                authRepository.markAccessTokenInvalidated(authState.id)
                refreshJob = scope.launch {
                    try {
                        refreshTokens(authState)
                    } catch (e: Exception) {
                        authStateFlow.emit(TokenResult.failure(e))
                    }
                }
            }
            return Unit
        } finally {
            readWriteMutex.unlockWrite()
        }
    }

    /**
     * Example: a caller whose token "A" was rejected gets "B" at once if "B" is stored. If "A" or
     * nothing is stored, it joins or starts a refresh.
     */
    override suspend fun refresh(lastAccessToken: String?): String {
        readWriteMutex.lockRead()
        try {
            val authState = authRepository.getAuth(TokenType.USER)
            // The stored token differs from the rejected one, so it can be used as is
            if (authState?.accessToken != null && authState.accessToken != lastAccessToken) {
                return authState.accessToken
            }
            refreshMutex.withLock {
                // Concurrent callers share one running job rather than each starting their own.
                if (refreshJob?.isActive != true) {
                    authStateFlow.emit(null)
                    refreshJob = scope.launch {
                        try {
                            refreshTokens(authState)
                        } catch (e: Exception) {
                            authStateFlow.emit(TokenResult.failure(e))
                        }
                    }
                }
            }
        } finally {
            readWriteMutex.unlockRead()
        }
        // Waiting happens outside the read lock because refreshTokens needs the write lock to
        // store its result.
        return when (val result = authStateFlow.filterNotNull().first()) {
            is TokenResult.Success -> result.value
            is TokenResult.Failure -> throw result.exception
        }
    }

    private suspend fun refreshTokens(authState: AuthState?): String {
        // A null state or missing refresh token ends in an AuthException, which the launching
        // coroutine emits as a failure.
        val refreshToken = authState?.refreshToken ?: throw AuthException("refresh token not available")

        val endpoints = getOAuthEndpointsUseCase.getHolder()
        val tokenUri = endpoints.tokenUri
        val tokenResponse = try {
            authApi.refresh(
                baseUrl = tokenUri.toString(),
                authorization = configuration.clientId,
                grantType = "refresh_token",
                refreshToken = refreshToken,
                scope = authState.scope
            )
        } catch (e: ResponseException) {
            val response = e.response
            // Only a 400 response whose body parses to invalid_grant clears the stored user. Any
            // other error leaves storage alone, and every case is rethrown as AuthException.
            if (response.status == HttpStatusCode.BadRequest) {
                val errorResponse = try {
                    response.body<AccessTokenErrorResponse>()
                } catch (t: Throwable) {
                    null
                }
                if (errorResponse?.error == AccessTokenError.INVALID_GRANT) {
                    authRepository.clearUser()
                }
            }
            throw AuthException(e)
        }

        readWriteMutex.lockWrite()
        try {
            // If the job was cancelled while waiting for the write lock, for example by a login,
            // it stops here instead of overwriting newer tokens.
            coroutineContext.ensureActive()
            authRepository.applyTokenUpdate(tokenResponse.toAuthState(authState.id))
            authStateFlow.emit(TokenResult.success(tokenResponse.accessToken))
        } finally {
            readWriteMutex.unlockWrite()
        }
        return tokenResponse.accessToken
    }

    private suspend fun AuthorizationTokenDto.toAuthState(id: Long): AuthState {
        val payload = withContext(computeContext) {
            val token = accessToken
            // The token must have exactly three dot-separated segments, and only the middle one is
            // decoded as URL-safe Base64 JSON.
            val parts = token.split(".")
            check(parts.size == 3) { "invalid token" }

            val decodeFromBase64String = String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8)
            jwtParser.json.decodeFromString(JwtPayload.Companion.serializer(), decodeFromBase64String)
        }

        // Only sub is taken from the decoded payload; the tokens and scope come from the DTO
        // itself.
        return AuthState(id, TokenType.USER, payload.sub, accessToken, refreshToken, scope, false, 0)
    }
}
