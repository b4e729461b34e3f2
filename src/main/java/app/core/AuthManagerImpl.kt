/*
 * Keeps one stored set of auth tokens and refreshes or replaces it through the account API or the
 * auth provider, running at most one fetch at a time. A caller takes the object's monitor and sets
 * the refreshing flag, then does the network work outside the lock. finishTokenUpdate then stores
 * the result, records any failure and wakes waiting threads, which return the stored tokens or
 * rethrow that failure. getTokenAction picks what to do by matching the provider's mode against
 * whether the stored tokens belong to an app user.
 */
package app.core

import de.rendavia.mobileapi.exception.oauth.AuthException
import de.rendavia.mobileapi.exception.oauth.AuthExpiredException
import de.rendavia.mobileapi.exception.oauth.InvalidAuthException
import de.rendavia.mobileapi.exception.oauth.InvalidTokenException
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import timber.log.Timber.Forest
import com.google.android.gms.common.api.ApiException

internal class AuthManagerImpl(
    scope: CoroutineScope,
    private val oAuthApi: AccountApi,
    private val authProvider: AuthProvider,
    private val authTokensRepository: TokenRepository,
    private val ioContext: CoroutineContext,
) : TicketStore2 {
    init {
        // Every provider state emission runs the cleanup on ioContext; failures are only logged,
        // so collection keeps running.
        authProvider.observeState()
            .onEach {
                runCatching {
                    withContext(ioContext) { cleanUpExternalAccessTokens() }
                }.onFailure(Forest::e)
            }
            .launchIn(scope + ioContext)
    }

    override fun getTicketFlow(): Flow<Resource<AuthTokens>> = 
        authTokensRepository.getTokenFlow() as Flow<Resource<AuthTokens>>

    /**
     * Fetches anew only when the stored tokens equal the given ones or nothing is stored;
     * otherwise the stored tokens come back untouched.
     */
    override suspend fun saveTicket(
        ticket: AuthTokens,
    ): AuthTokens? = withContext(ioContext) {
        getValidTokens(SameTokenPredicate(ticket))
    }

    /**
     * Same path with the caller's predicate: a true result, or nothing stored, starts a fetch.
     */
    override suspend fun removeTickets(
        predicate: (AuthTokens) -> Boolean,
    ): AuthTokens? = withContext(ioContext) {
        getValidTokens(predicate)
    }

    override fun getToken(): String? = authTokensRepository.getTokens()?.getUserId()

    override suspend fun updateLabel(
        username: String,
    ) = withContext(ioContext) {
        val old = authTokensRepository.getTokens()
        // Throws IllegalStateException when nothing is stored or the stored tokens belong to an
        // app user.
        check(old != null && !old.isAppUser()) { "not logged in" }
        authTokensRepository.setTokens(old.withUsername(username))
    }

    override suspend fun clearTickets() = withContext(ioContext) {
        authTokensRepository.setTokens(null)
    }

    override suspend fun addTicket(
        ticket: AuthTokens,
    ) = withContext(ioContext) {
        authTokensRepository.setTokens(ticket)
    }

    override suspend fun getActiveTicket(): AuthTokens? = withContext(ioContext) {
        authTokensRepository.getTokens()
    }

    /**
     * Set under the monitor while one caller fetches; the others wait on the monitor until
     * finishTokenUpdate clears it.
     */
    @Volatile
    private var refreshing = false
    /**
     * Outcome of the last fetch, null on success, read by waiters after they wake.
     */
    private var refreshFailure: Throwable? = null

    private suspend fun getValidTokens(
        predicate: (AuthTokens) -> Boolean,
    ): AuthTokens? {
        // The returns inside this inline block leave getValidTokens directly, so only the caller
        // that sets refreshing goes on to fetch.
        val old = synchronized(this) {
            authTokensRepository.getTokens().also {
                if (it != null && !predicate(it)) {
                    return it
                }
                // Another caller is already fetching tokens; wait for its result.
                if (refreshing) {
                    while (refreshing) {
                        (this as Object).wait()
                    }
                    // All waiters share one failure, so each gets its own wrapper with its own
                    // stack.
                    refreshFailure?.let { failure -> rethrowWrapped(failure) }
                    return authTokensRepository.getTokens() ?: throw AuthException("tokens have been cleared")
                }
                refreshing = true
            }
        }

        // runCatching makes sure finishTokenUpdate always runs, so refreshing is reset and waiters
        // are notified even when the fetch throws.
        return finishTokenUpdate(old, runCatching { innerGetNewTokens(old) })
    }

    private fun finishTokenUpdate(old: AuthTokens?, new: kotlin.Result<AuthTokens?>) =
        synchronized(this) {
            runCatching {
                new.exceptionOrNull()?.also {
                    // An invalid-auth result, such as a refresh answered for another account uid,
                    // drops the stored tokens.
                    if (it is InvalidAuthException) {
                        authTokensRepository.setTokens(null)
                    }
                    throw it
                }
                val cur = authTokensRepository.getTokens()
                // If the stored tokens moved to another session during the fetch, the new ones are
                // discarded with an AuthException.
                if (old?.isSameSession(cur) == false) throw AuthException()
                // Keep the stored username when the same user got new tokens.
                val token = new.getOrNull()?.let {
                    if (cur?.getUsername() != null
                        && cur.getUsername() != it.getUsername()
                        && it.getUserId() == cur.getUserId()
                    ) {
                        it.withUsername(cur.getUsername())
                    } else {
                        it
                    }
                }
                authTokensRepository.setTokens(token)
                token
            }.also {
                // This runs on success and failure alike, so no waiter blocks forever; a failure
                // is then rewrapped for this thread.
                refreshing = false
                refreshFailure = it.exceptionOrNull()
                (this as Object).notifyAll()
                it.exceptionOrNull()?.let { failure -> rethrowWrapped(failure) }
            }.getOrNull()
        }

    // Rethrows in a new exception of the same kind, so the current thread's stack is kept.
    private fun rethrowWrapped(e: Throwable): Nothing {
        // An ApiException is rethrown as it is; types not listed come wrapped in
        // IllegalArgumentException.
        throw when (e) {
            is AuthExpiredException -> AuthExpiredException(e)
            is AuthException -> AuthException(e)
            is InvalidAuthException -> InvalidAuthException(e)
            is IOException -> IOException(e)
            is ApiException -> e
            else -> IllegalArgumentException(e)
        }
    }

    /**
     * For example, USER mode with stored app user tokens gives SWITCH_TO_USER, and a mode other
     * than ANY or USER with stored user tokens gives SWITCH_TO_APPUSER.
     */
    private fun getTokenAction(old: AuthTokens?) = when (authProvider.getMode()) {
        AuthProviderMode.ANY -> when {
            old == null -> TokenAction.GET_APPUSER
            old.isAppUser() -> TokenAction.KEEP_APPUSER
            else -> TokenAction.KEEP_USER
        }
        AuthProviderMode.USER -> when {
            old == null || old.isAppUser() -> TokenAction.SWITCH_TO_USER
            else -> TokenAction.KEEP_USER
        }
        else -> when {
            old == null -> TokenAction.GET_APPUSER
            !old.isAppUser() -> TokenAction.SWITCH_TO_APPUSER
            else -> TokenAction.KEEP_APPUSER
        }
    }

    private suspend fun innerGetNewTokens(
        old: AuthTokens?,
    ): AuthTokens? {
        val action = getTokenAction(old)
        // Without usable tokens, a user-authenticated action tries the provider's fallback first
        // and requests a token if that is null; other actions request one directly.
        if (!action.haveValidTokens) {
            return if (action.userAuthenticated) {
                authProvider.getFallback()
            } else {
                null
            } ?: authProvider.requestToken()
        }
        // Throws IllegalArgumentException if the action claimed valid tokens while nothing is
        // stored.
        requireNotNull(old)
        return try {
            innerRefreshTokens(old)
        } catch (e: AuthException) {
            // App user tokens can be fetched anew when their refresh fails.
            if (!old.isAppUser() || authProvider.getMode() == AuthProviderMode.USER) {
                throw e
            }
            try {
                authProvider.requestToken()
            } catch (e2: AuthException) {
                e2.addSuppressed(e)
                throw e2
            }
        }
    }

    private suspend fun innerRefreshTokens(old: AuthTokens): AuthTokens {
        val request = old.refreshToken
        val ret = try {
            oAuthApi.refreshToken(RefreshTokenRequest(request))
        } catch (e: InvalidTokenException) {
            if (old.isAppUser()) {
                throw AuthException(e)
            }
            throw AuthExpiredException("${e.code}: ${e.cause?.message.orEmpty()}", e)
        }

        // For user tokens the response must name the same account, and the old username carries
        // over.
        if (old.getUserId() != null) {
            if (ret.accountUid != old.getUserId()) {
                throw InvalidAuthException()
            }
            return ret.withExternalAccessToken(old.getUsername())
        }

        return ret.toRefreshRequest()
    }

    /**
     * The provider's state changed (syncAuthProviderState, as AuthSyncCoroutine has it): once it answers for app users
     * only, a user's tokens go; once it has a user, its user tokens replace app user tokens.
     */
    private fun cleanUpExternalAccessTokens(){
        // Waits until any running fetch ends, then reads the stored tokens under the lock.
        val old = synchronized(this) {
            while (refreshing) (this as Object).wait()
            authTokensRepository.getTokens().also {
                when (getTokenAction(it)) {
                    // A switch to app user clears the tokens at once; a switch to user claims the
                    // refresh flag; every other action leaves the tokens alone.
                    TokenAction.SWITCH_TO_APPUSER -> { authTokensRepository.setTokens(null); return }
                    TokenAction.SWITCH_TO_USER -> refreshing = true
                    else -> return
                }
            }
        }
        // Stores the provider's fallback, null included, through the shared finish path so that
        // waiters are released.
        finishTokenUpdate(old, runCatching { authProvider.getFallback() })

    }
}
