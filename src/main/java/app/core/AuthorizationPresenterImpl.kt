/*
 * Runs an OAuth authorization-code login with PKCE and a follow-up login confirmation, keeping
 * status, state value, verifier and a pending auth id in a SavedStateHandle so they outlive
 * process recreation. start() sets the status to Starting, and the startUri flow reacts by
 * creating a fresh state value and verifier, saving both, and emitting the authorization URI. The
 * redirect comes back through onOAuthResult, which passes it with the saved values to the
 * completion use case and then confirms the login with the returned auth id. Failures become
 * one-shot events on result and set the status to Failed.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import de.rendavia.mobility.auth.api.ConfirmationRequiredException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

internal class AuthorizationPresenterImpl(
    private val oAuthEndpointsUseCase: HolderProvider,
    private val oAuthCompletionUseCase: OAuthCompletionUseCase,
    private val oAuthConfiguration: AuthConfiguration,
    private val loginConfirmUseCase: LoginConfirmUseCase,
    @RetainedMarker private val computeContext: CoroutineContext,
    private val stateHandle: SavedStateHandle,
    scope: CoroutineScope,
) : AuthorizationPresenter {

    /**
     * Read from the saved state with Idle as the default; setState writes the same key, so each
     * status change reaches collectors of this flow.
     */
    internal val state: StateFlow<AuthorizationPresenter.Status> =
        stateHandle.getStateFlow(AUTH_STATE_KEY, AuthorizationPresenter.Status.Idle)

    /**
     * Called directly through handleException rather than installed in a scope, so onOAuthResult
     * and retryLoginConfirm report caught errors the same way.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ListHashUtils.setError(throwable, mutableResult)
        setState(AuthorizationPresenter.Status.Failed)
    }

    /**
     * Saved so that a redirect arriving after process recreation can still be checked against the
     * value sent in the URI.
     */
    private var sessionState by SavedStateDelegate2.create<String?>(stateHandle, SESSION_STATE_KEY, null)

    private var codeVerifier by SavedStateDelegate2.create<String?>(stateHandle, CODE_VERIFIER_KEY, null)

    // Remembered so that a confirmation that still needs the user can be retried.
    private var failedConfirmAuthId by SavedStateDelegate2.create<Long?>(stateHandle, FAILED_CONFIRM_AUTH_ID_KEY, null)

    private val startUri: StateFlow<ConsumableEvent<Uri>> =
        state
            .transform { status ->
                if (status != AuthorizationPresenter.Status.Starting) {
                    // Any status other than Starting yields an empty event, so there is no URI
                    // left to launch.
                    emit(ConsumableEvent.empty())
                    return@transform
                }

                // A new random value for each Starting status; startLoginConfirmation passes it as
                // the expected state for the redirect.
                val newSessionState = UUID.randomUUID().toString().also { sessionState = it }

                val endpoints = oAuthEndpointsUseCase.getHolder()

                val builder = endpoints.authUri.buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("client_id", oAuthConfiguration.clientId)
                    .appendQueryParameter("redirect_uri", oAuthConfiguration.redirectUri)
                    .appendQueryParameter("state", newSessionState)

                // The PKCE verifier is created on the compute context.
                val verifier = withContext(computeContext) { createCodeVerifier() }
                // Saved before the URI is emitted, so the completion step can send the verifier
                // that matches this challenge.
                codeVerifier = verifier
                builder.appendQueryParameter("code_challenge", createCodeChallenge(verifier))
                builder.appendQueryParameter("code_challenge_method", "S256")

                emit(ConsumableEvent(builder.build()))
            }
            // Publishes the error and always restarts the upstream.
            .retry { exception ->
                mutableResult.emit(ConsumableEvent(exception))
                // Moving to Failed means the restarted upstream replays Failed instead of Starting
                // and emits an empty event rather than repeating the failing work.
                setState(AuthorizationPresenter.Status.Failed)
                true
            }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = ConsumableEvent.empty(),
            )

    private val mutableResult: MutableStateFlow<ConsumableEvent<Throwable>> = MutableStateFlow(ConsumableEvent.empty())

    private val result: StateFlow<ConsumableEvent<Throwable>> = mutableResult.asStateFlow()

    override fun getResult() = result

    override fun getStartUri(): StateFlow<ConsumableEvent<Uri>> = startUri

    override suspend fun onOAuthResult(uri: Uri?) {
        // A null redirect is treated as the user abandoning the login.
        if (uri == null) {
            setState(AuthorizationPresenter.Status.Canceled)
        } else {
            // Any error from completion or confirmation is caught here and turned into a Failed
            // status plus an error event.
            runCatching {
                setState(AuthorizationPresenter.Status.Started)
                mutableResult.value = ConsumableEvent.empty()

                startLoginConfirmation(uri)
            }.getOrElse { throwable ->
                exceptionHandler.handleException(coroutineContext, throwable)
            }
        }
    }

    override fun start() {
        // Dropped before a new Starting so a stale state can never match a new redirect.
        if (state.value != AuthorizationPresenter.Status.Starting) {
            sessionState = null
        }
        // Clears an earlier error so it is not shown again for the new attempt.
        mutableResult.value = ConsumableEvent.empty()
        setState(AuthorizationPresenter.Status.Starting)
    }

    override fun cancel() {
        mutableResult.value = ConsumableEvent.empty()
        setState(AuthorizationPresenter.Status.Canceled)
    }

    override suspend fun retryLoginConfirm() {
        // Does nothing unless an earlier confirmation failed with ConfirmationRequiredException.
        val authId = failedConfirmAuthId ?: return
        runCatching {
            setState(AuthorizationPresenter.Status.Started)
            mutableResult.value = ConsumableEvent.empty()

            confirmLogin(authId)
        }.getOrElse { throwable ->
            exceptionHandler.handleException(coroutineContext, throwable)
        }
    }

    override fun resume() {
        setState(AuthorizationPresenter.Status.Started)
    }

    private suspend fun confirmLogin(authStateId: Long) {
        runCatching {
            loginConfirmUseCase.execute()
            // Runs only after execute returns without throwing, so the auth state is never marked
            // confirmed for a failed confirmation.
            oAuthCompletionUseCase.authStateRepository.markLoginConfirmed(authStateId)
            setState(AuthorizationPresenter.Status.Complete)
        }.also { result ->
            val error = result.exceptionOrNull()
            // Keeps the id only for ConfirmationRequiredException and clears it otherwise; for
            // example, id 42 failing that way stores 42 for retryLoginConfirm, while success
            // stores null. getOrThrow then rethrows so the caller still reports the error.
            failedConfirmAuthId = if (error is ConfirmationRequiredException) authStateId else null
        }.getOrThrow()
    }

    private suspend fun startLoginConfirmation(authResult: Uri) {
        val authId = try {
            oAuthCompletionUseCase(
                configuration = oAuthConfiguration,
                uri = authResult,
                expectedState = sessionState,
                codeVerifier = codeVerifier,
            )
        } finally {
            // Cleared whether completion succeeds or throws, so each state value is checked
            // against at most one redirect.
            sessionState = null
        }

        confirmLogin(authId)
    }

    private fun createCodeVerifier(): String {
        // 32 random bytes encode to 43 base64url characters without padding.
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    // S256 challenge: base64url(SHA-256(verifier)) without padding.
    private fun createCodeChallenge(verifier: String): String {
        // The SHA-256 digest is 32 bytes, so the challenge is also 43 characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }

    private fun setState(status: AuthorizationPresenter.Status) {
        stateHandle.set(key = AUTH_STATE_KEY, value = status)
    }

    private companion object {
        /**
         * The class-name prefix keeps these keys apart from other entries in the same
         * SavedStateHandle.
         */
        val AUTH_STATE_KEY = AuthorizationPresenterImpl::class.java.name + ".AUTH_STATE"
        val SESSION_STATE_KEY = AuthorizationPresenterImpl::class.java.name + ".SESSION_STATE"
        val FAILED_CONFIRM_AUTH_ID_KEY = AuthorizationPresenterImpl::class.java.name + ".FAILED_CONFIRM_AUTH_ID"
        val CODE_VERIFIER_KEY = AuthorizationPresenterImpl::class.java.name + ".CODE_VERIFIER"
    }

    interface Factory : ComponentFactory5
}
