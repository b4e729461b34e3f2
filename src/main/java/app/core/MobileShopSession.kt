/*
 * Keeps the shop's login state in shared preferences and exposes it two ways: as getters that read
 * storage on each access, and as Flows that re-emit when the stored strings change. The login
 * paths (login for accounts, handleTConnectLoginResult for TConnect) write the auth type, the
 * username, the credentials and a login timestamp, then launch the login-success hook. The logout
 * paths wait for xixo to initialise, call the server, run the logout helper and wipe the stored
 * keys, then report back on the main dispatcher. A stored auth type the current backend does not
 * support is read as NONE, so every getter and flow agrees on the effective type. A lazily filled
 * in-memory flag tracks purchase confirmation, and registered listeners hear when the
 * dynamic-content flag flips.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.Context
import android.content.pm.ShortcutManager
import com.google.gson.reflect.TypeToken
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import javax.inject.Provider

class MobileShopSession(
    private val context: Context,
    val sharedPreferences: SharedPrefsWrapper,
    private val loginHandler: Provider<LoginRequestHandler>,
    private val logoutHelper: Provider<LogoutHelper>,
    private val loginHelper: Provider<LoginHelper>,
    private val timeProvider: TimeProvider,
    private val coDispatchers: CoDispatchers,
    private val scope: CoroutineScope,
    private val quickCheckoutPaymentRepository: QuickCheckoutPaymentRepository,
) {
    /**
     * A copy-on-write set, so listeners can be added or removed while setDynamicContentRequired is
     * iterating over them without a concurrent-modification error.
     */
    val dynamicContentListeners = CopyOnWriteArraySet<DynamicContentListener>()
    /**
     * Called on the main dispatcher at the end of every executeLogoutRequest, right after that
     * call's own callback.
     */
    var logoutCallback: SessionChangeListener? = null
    /**
     * Null means the value has not been read from preferences yet; isConfirmedPurchase fills it
     * and resetConfirmedPurchase sets it back to null.
     */
    private var confirmedPurchaseCache: Boolean? = null

    /**
     * A missing key, or a string that matches no AuthType constant, becomes NONE. The backend is
     * only checked when the stored string emits, so a backend change alone produces no new value.
     */
    val authTypeFlow: Flow<AuthType> =
        sharedPreferences.stringPreferenceAsFlow(PreferenceKey.AUTH_TYPE, null)
            .map { stored ->
                val storedAuthType: AuthType = when (stored) {
                    null -> AuthType.NONE
                    else -> runCatching {
                        AuthType.valueOf(stored)
                    }.getOrDefault(AuthType.NONE)
                }
                if (isAuthTypeDisabled(storedAuthType, BackendRegistry.getCurrentBackend())) {
                    AuthType.NONE
                } else {
                    storedAuthType
                }
            }

    /**
     * flatMapLatest drops the old inner flow when the type changes: switching from AUTHORIZATION
     * to TCONNECT stops watching the authorization list and starts watching the token. The
     * later-declared flows are initialised by the time this lambda runs at collection.
     */
    val isAuthenticatedAsFlow: Flow<Boolean> = authTypeFlow.flatMapLatest {
        when (it) {
            AuthType.AUTHORIZATION -> authorizationFlow.map { authorizations ->
                authorizations.isNotEmpty()
            }
            AuthType.TCONNECT -> tconnectAccessTokenFlow.map { accessToken ->
                accessToken != null
            }
            AuthType.ANONYMOUS -> flowOf(true)
            else -> flowOf(false)
        }
    }
    /**
     * Emits null while the key is absent, which is what logout leaves behind.
     */
    val tconnectAccessTokenFlow: Flow<String?> =
        sharedPreferences.stringPreferenceAsFlow(PreferenceKey.TCONNECT_ACCESS_TOKEN, null)
    /**
     * The default "[]" decodes to an empty list; malformed JSON, or a JSON null that makes the !!
     * throw, also falls back to emptyList through runCatching.
     */
    val authorizationFlow: Flow<List<Authorization>> =
        sharedPreferences.stringPreferenceAsFlow(PreferenceKey.AUTHORIZATION, "[]").map {
            runCatching {
                JsonSupport.gson.fromJson<List<Authorization>>(
                    it,
                    object : TypeToken<ArrayList<Authorization>>() {}.type,
                )!!
            }.getOrDefault(emptyList())
        }

    /**
     * Uses the same decoding and backend downgrade as authTypeFlow, but reads synchronously, so
     * each access hits preferences and the backend registry.
     */
    val authType: AuthType
        get() {
            val storedAuthType: AuthType = when (val stored = sharedPreferences.getString(PreferenceKey.AUTH_TYPE, null)) {
                null -> AuthType.NONE
                else -> runCatching {
                    AuthType.valueOf(stored)
                }.getOrDefault(AuthType.NONE)
            }

            val backend = BackendRegistry.getCurrentBackend()
            val isAuthTypeDisabled = isAuthTypeDisabled(storedAuthType, backend)

            return if (isAuthTypeDisabled) AuthType.NONE else storedAuthType
        }

    val isAnonymous: Boolean
        get() = authType == AuthType.ANONYMOUS

    val hasCredentials: Boolean
        /**
         * The when is exhaustive over AuthType, so adding a constant forces a branch here; JvmName
         * gives Java callers hasCredentials().
         */
        @JvmName("hasCredentials") get() = when (authType) {
            AuthType.AUTHORIZATION -> storedAuthorizations.isNotEmpty()
            AuthType.TCONNECT -> tconnectAccessToken != null
            AuthType.ANONYMOUS -> true
            AuthType.NONE -> false
        }

    val usesAccountLogin: Boolean
        @JvmName("usesAccountLogin") get() {
            val authType = authType
            return authType == AuthType.TCONNECT || authType == AuthType.AUTHORIZATION
        }

    /**
     * True only for TCONNECT or AUTHORIZATION with credentials present; ANONYMOUS has credentials
     * but is never logged in.
     */
    val isLoggedIn: Boolean
        get() = usesAccountLogin && hasCredentials

    /**
     * Decoded fresh on every access, with the same fallbacks as authorizationFlow.
     */
    val storedAuthorizations: List<Authorization>
        get() = runCatching {
            JsonSupport.gson.fromJson<List<Authorization>>(
                sharedPreferences.getString(PreferenceKey.AUTHORIZATION, "[]"),
                object : TypeToken<ArrayList<Authorization>>() {}.type,
            )!!
        }.getOrDefault(emptyList())

    /**
     * Each account type keeps its username under its own key, written by the matching login path
     * below.
     */
    val username: String?
        get() = when (authType) {
            AuthType.TCONNECT -> sharedPreferences.getString(PreferenceKey.TCONNECT_USERNAME, null)
            AuthType.NONE -> null
            AuthType.AUTHORIZATION -> sharedPreferences.getString(PreferenceKey.CUSTOMER_USERNAME, null)
            AuthType.ANONYMOUS -> null
        }

    /**
     * Returns null only when the key is absent, so hasCredentials treats the key's mere presence
     * as a TCONNECT credential.
     */
    val tconnectAccessToken: String?
        get() = if (sharedPreferences.hasKey(PreferenceKey.TCONNECT_ACCESS_TOKEN)) {
            sharedPreferences.getString(PreferenceKey.TCONNECT_ACCESS_TOKEN, "")
        } else {
            null
        }

    fun storeAuthType(authType: AuthType) {
        sharedPreferences.putString2(PreferenceKey.AUTH_TYPE, authType.toString())
    }

    fun storeUsername(username: String) {
        sharedPreferences.putString2(PreferenceKey.CUSTOMER_USERNAME, username)
    }

    /**
     * Local-only teardown. The auth type is overwritten with NONE rather than removed, so
     * authTypeFlow emits NONE; confirmed purchase is cleared both in memory and in storage. The
     * server call lives in executeLogoutRequest, which calls this afterwards.
     */
    fun logout() {
        storeAuthType(AuthType.NONE)
        sharedPreferences.remove2(PreferenceKey.TCONNECT_ACCESS_TOKEN)
        sharedPreferences.remove2(PreferenceKey.TCONNECT_USERNAME)
        sharedPreferences.remove2(PreferenceKey.TCONNECT_FIRST_NAME)
        sharedPreferences.remove2(PreferenceKey.TCONNECT_LAST_NAME)
        sharedPreferences.remove2(PreferenceKey.CUSTOMER_PASSWORD)
        sharedPreferences.remove2(PreferenceKey.AUTHORIZATION)
        sharedPreferences.remove2(PreferenceKey.LAST_TICKET_SYNC)
        sharedPreferences.remove2(PreferenceKey.LAST_CUSTOMER_STORAGE_SYNC)
        sharedPreferences.remove2(PreferenceKey.CUSTOMER_LOGIN_TIMESTAMP)
        sharedPreferences.remove2(PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA)
        sharedPreferences.remove2(PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL)
        sharedPreferences.remove2(PreferenceKey.SHOW_VALIDITY_HINT)
        sharedPreferences.remove2(PreferenceKey.CUSTOMER_USERNAME)
        resetConfirmedPurchase(clear = true)

        // Removes the dynamic shortcut with id "ticketShortcut" only on backends with app
        // shortcuts; the safe call skips this when the system service is unavailable.
        if (BackendRegistry.getCurrentBackend().hasApplicationShortcuts()) {
            context.getSystemService(ShortcutManager::class.java)
                ?.removeDynamicShortcuts(listOf("ticketShortcut"))
        }

        quickCheckoutPaymentRepository.clear()
        // Listeners fire only if the flag was previously true.
        setDynamicContentRequired(false)
    }

    /**
     * The auth type is written before the authorization list, so a collector can briefly see
     * AUTHORIZATION with an empty list before authorizationFlow re-emits.
     */
    fun startAuthorizedSession(username: String, authorizations: List<Authorization>) {
        storeAuthType(AuthType.AUTHORIZATION)
        storeUsername(username)

        val authorizationsJson = JsonSupport.gson.toJson(authorizations)!!
        sharedPreferences.putString2(PreferenceKey.AUTHORIZATION, authorizationsJson)
        sharedPreferences.putLong2(PreferenceKey.CUSTOMER_LOGIN_TIMESTAMP, timeProvider.now().toEpochMilli())

        // Fire-and-forget on the scope's own dispatcher, so the method returns before
        // onLoginSuccess runs; the TConnect path forces main instead.
        scope.launch {
            loginHelper.get().onLoginSuccess()
        }
    }

    /**
     * Any Throwable here, including one from tracking, leads to a full server logout. The
     * coroutine suspends until that logout's callback resumes it with XiXoLoginFailed, and a
     * logout error is attached as suppressed so neither is lost.
     */
    suspend fun xixoLogin(): LoginResult {
        try {
            if (XiXoAccessor.isXixoEnabled) {
                XiXoAccessor.xiXoLibrary.publicInterface.refreshAuthTokens()
            }
            TrackerRegistry.getTracker().trackEvent(
                context.getString(R.string.eos_ms_tickeos_tracking_login_button_successful),
            )
            return LoginResult.Success
        } catch (e: Throwable) {
            TrackerRegistry.getTracker().trackEventWithDetail("global", "Login failed due to xixo error: $e")
            return suspendCoroutine { coroutine ->
                executeLogoutRequest(object : ResultCallback6 {
                    override fun onSuccess() {
                        coroutine.resume(LoginResult.XiXoLoginFailed(e))
                    }

                    override fun onFailure(logoutThrowable: Throwable) {
                        e.addSuppressed(logoutThrowable)
                        coroutine.resume(LoginResult.XiXoLoginFailed(e))
                    }
                })
            }
        }
    }

    /**
     * Writes and notifies only on an actual change: with false stored, calling with false does
     * nothing.
     */
    fun setDynamicContentRequired(dynamicContentRequired: Boolean) {
        if (sharedPreferences.getBoolean(PreferenceKey.DYNAMIC_CONTENT_REQUIRED, false) != dynamicContentRequired) {
            sharedPreferences.putBoolean2(PreferenceKey.DYNAMIC_CONTENT_REQUIRED, dynamicContentRequired)
            dynamicContentListeners.forEach { it.onDynamicContentRequiredChanged(dynamicContentRequired) }
        }
    }

    /**
     * On status 200 the helper runs; any other status skips the helper but still clears local
     * state. On an exception the error is logged and the helper runs anyway. Local logout, the
     * xixo finish listener and both callbacks then run in that order on every path that gets past
     * the request.
     */
    fun executeLogoutRequest(callback: ResultCallback6) {
        scope.launch {
            try {
                val response = loginHandler.get().logout()

                if (response.statusCode == 200) {
                    logoutHelper.get().executeLogout()
                }
            } catch (e: Throwable) {
                Logger2.error("MobileShopSession", e)
                logoutHelper.get().executeLogout()
            }
            logout()
            if (XiXoAccessor.isXixoEnabled) {
                XiXoAccessor.ciboAuthProvider.listener?.onFinished()
            }
            withContext(coDispatchers.main) {
                callback.onSuccess()
                logoutCallback?.onLogoutEnd()
            }
        }
    }

    /**
     * An exception from the login request propagates before anything is stored. After that the
     * session is stored before the xixo step, and a xixo failure then logs out again inside
     * xixoLogin. Backends that skip purchase confirmation persist the flag only on Success.
     */
    suspend fun login(loginRequest: LoginRequestDto, storeCredentials: Boolean): LoginResult {
        val result = loginHandler.get().login(loginRequest)
        setDynamicContentRequired(result.isDynamicContentRequired)
        val responseDTO = result.result
        val username = loginRequest.credentials.username
        val authorizations = responseDTO.authorizationTypes.map(Authorization::create)
        startAuthorizedSession(username, authorizations)
        val loginResult = xixoLogin()

        if (loginResult is LoginResult.Success) {
            if (BackendRegistry.getCurrentBackend().hasSkipPurchaseConfirmation()) {
                markConfirmedPurchase(true)
            }
        }
        return loginResult
    }

    /**
     * Same behaviour as handleLoginFailure under a logout name.
     */
    fun logout(returnError: Boolean, callback: ResultCallback6) = handleLoginFailure(returnError, callback)

    /**
     * Waits for xixo initialisation. On an init error, returnError true still logs out, while
     * false hands the error to the callback and leaves the session in place.
     */
    fun handleLoginFailure(returnError: Boolean, callback: ResultCallback6) {
        XiXoAccessor.runWhenInitialized(object : CompletionListener3 {
            override fun onComplete() {
                executeLogoutRequest(callback)
            }

            override fun onError(throwable: Throwable) {
                if (returnError) {
                    executeLogoutRequest(callback)
                } else {
                    callback.onFailure(throwable)
                }
            }
        })
    }

    /**
     * An absent key counts as false, and the result stays cached until resetConfirmedPurchase.
     */
    fun isConfirmedPurchase(): Boolean {
        if (confirmedPurchaseCache == null) {
            confirmedPurchaseCache = sharedPreferences.hasKey(PreferenceKey.CUSTOMER_CONFIRMED_PURCHASE) &&
                sharedPreferences.getBoolean(PreferenceKey.CUSTOMER_CONFIRMED_PURCHASE, false)
        }

        return confirmedPurchaseCache!!
    }

    /**
     * With persistent false only the in-memory flag is set, and it is lost on reset or with a new
     * session instance.
     */
    fun markConfirmedPurchase(persistent: Boolean) {
        confirmedPurchaseCache = true

        if (persistent) {
            sharedPreferences.putBoolean2(PreferenceKey.CUSTOMER_CONFIRMED_PURCHASE, true)
        }
    }

    /**
     * clear false only forces a reread from preferences on the next isConfirmedPurchase.
     */
    fun resetConfirmedPurchase(clear: Boolean) {
        confirmedPurchaseCache = null

        if (clear) {
            sharedPreferences.remove2(PreferenceKey.CUSTOMER_CONFIRMED_PURCHASE)
        }
    }

    fun handleTConnectLoginResult(
        result: EndpointResult.AuthorizationEndpointResult<TConnectAuthorizeResponseDto>,
    ) {
        setDynamicContentRequired(result.isDynamicContentRequired)
        val tconnectUser = result.result
        val accessToken: String? = tconnectUser.accessToken
        val username: String? = tconnectUser.username
        val firstName: String? = tconnectUser.firstName
        val lastName: String? = tconnectUser.lastName

        // A response without a token logs out with returnError true, so the logout happens even if
        // xixo initialisation fails.
        if (accessToken == null) {
            handleLoginFailure(true, NoopLogoutListener())
        } else {
            storeAuthType(AuthType.TCONNECT)

            val loginTimestamp = timeProvider.now().toEpochMilli()
            sharedPreferences.putLong2(PreferenceKey.CUSTOMER_LOGIN_TIMESTAMP, loginTimestamp)
            sharedPreferences.putString2(PreferenceKey.TCONNECT_ACCESS_TOKEN, accessToken)
            sharedPreferences.putString2(PreferenceKey.TCONNECT_USERNAME, username)
            sharedPreferences.putString2(PreferenceKey.TCONNECT_FIRST_NAME, firstName)
            sharedPreferences.putString2(PreferenceKey.TCONNECT_LAST_NAME, lastName)

            // Dispatched to main here, unlike startAuthorizedSession, which uses the scope's
            // default dispatcher.
            scope.launch(coDispatchers.main) {
                loginHelper.get().onLoginSuccess()
            }

            TrackerRegistry.getTracker().trackEvent(
                context.getString(R.string.eos_ms_tickeos_tracking_login_button_successful),
            )
        }
    }

    /**
     * The outcome of xixoLogin: Success, or XiXoLoginFailed carrying the xixo error with any
     * logout error suppressed onto it.
     */
    sealed class LoginResult {
        data object Success : LoginResult()

        data class XiXoLoginFailed(val throwable: Throwable) : LoginResult()
    }

    companion object {
        // An auth type the active backend does not support counts as NONE.
        @JvmStatic
        fun isAuthTypeDisabled(authType: AuthType, backend: BackendConfig): Boolean {
            // NONE is never disabled; for example, ANONYMOUS on a backend without guest checkout
            // returns true, so authType reports NONE.
            return (authType == AuthType.AUTHORIZATION && !backend.hasNativeLogin()) ||
                (authType == AuthType.TCONNECT && !backend.hasConnect()) ||
                (authType == AuthType.ANONYMOUS && !backend.hasGuestCheckout())
        }
    }
}
