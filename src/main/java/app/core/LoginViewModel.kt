/*
 * Drives a login screen by exposing login state, login errors and one-off login results as flows,
 * and by deriving the list of connect servers to offer from the login state and the repository
 * store. UI events go through dispatchEvent, which launches each event's work on the IO dispatcher
 * and handles customer setup, state reset and forgot-password navigation. executeLoginRequest
 * saves the username first, runs the session login in a coroutine, and passes each result out as a
 * consumable event, or a failure to the error flow.
 */
package app.core
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.fragment.login.connect.TConnectRepository
import de.rendavia.mticket.utils.CoDispatchers

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class LoginViewModel(
    tConnectRepository: TConnectRepository,
    private val resourceRepository: ResourceRepositoryWrapper,
    private val customerHandler: CustomerHandler,
    private val sharedPrefs: SharedPrefsWrapper,
    private val coDispatchers: CoDispatchers,
    private val mobileShopSession: MobileShopSession
) : ViewModel() {
    private val loginState = MutableStateFlow<LoginState?>(null)
    val loginStateFlow: StateFlow<LoginState?> = loginState
    private val loginError = MutableStateFlow<ConsumableEvent<kotlin.Boolean>>(ConsumableEvent.EMPTY)
    val loginErrorFlow: StateFlow<ConsumableEvent<kotlin.Boolean>> = loginError
    /**
     * Created with no replay or buffer, so a result emitted while nothing is collecting is lost
     * rather than held for a later collector.
     */
    private val loginEvents = MutableSharedFlow<ConsumableEvent<MobileShopSession.LoginResult>>()
    val loginEventFlow: SharedFlow<ConsumableEvent<MobileShopSession.LoginResult>> = loginEvents

    /**
     * A null, INVALID_USER or LOCKED_USER state yields an empty list, while UNSUPPORTED_VERSION,
     * VALID_USER and NEW_USER list every stored server. combine emits again whenever either the
     * state or the store changes.
     */
    val tConnectServerList = loginStateFlow.mapLatest {
        when (it) {
            null -> false
            LoginState.UNSUPPORTED_VERSION, LoginState.VALID_USER, LoginState.NEW_USER -> true
            LoginState.INVALID_USER, LoginState.LOCKED_USER -> false
        }
    }.combine(tConnectRepository.store) { tConnectEnabled, tConnectServers ->
        if (!tConnectEnabled) emptyList()
        else tConnectServers.map { server ->
            TConnectServerItem(
                tConnectServer = server,
                logo = server.logoResourceIdentifier?.let { resourceRepository.getDrawableByIdentifier(it) }
            )
        }
    }

    /**
     * Each call launches its own coroutine, so the caller never waits, and two events sent in a
     * row may finish in either order.
     */
    fun dispatchEvent(event: LoginViewEvent, activity: Activity?) {
        viewModelScope.launch(coDispatchers.io) {
            when (event) {
                is LoginViewEvent.InvalidateCustomer -> customerHandler.invalidateCustomerInformation()
                is LoginViewEvent.ResetLoginState -> loginState.emit(null)
                is LoginViewEvent.InitializeCustomer -> customerHandler.initialize(
                    customerHandler.observeCustomerIdentity().first(),
                )

                is LoginViewEvent.ForgotPassword -> when (FeatureToggleProvider.isFeatureEnabled("FEATURE_TCONNECT_MODULE")) {
                    // With the toggle on, the activity may be null and is passed along unchecked.
                    true -> NavigationFlowController.navigate(
                        NavigationEvent.ToTConnectEnableScreen(
                            preselectedTConnectServer = event.preselectedTConnectServer,

                            multitenancyLoginCredentialsBundle = event.multitenancyLoginCredentialsBundle
                        ),
                        activity
                    )

                    // This branch needs a non-null activity to read the resource flag, and
                    // requireNotNull throws inside the coroutine otherwise.
                    false -> when (requireNotNull(activity).getResources().getBoolean(R.bool.RESET_PASSWORD_ALLOWED)) {
                        // Prefills the username and always passes an empty password.
                        true -> NavigationFlowController.navigate(
                            NavigationEvent.ToResetPasswordOptionsViewScreen(
                                username = event.username,
                                password = ""
                            ),
                            activity
                        )

                        false -> NavigationFlowController.navigate(
                            NavigationEvent.ToInformationOverlayScreen(InformationItems.FORGOT_PASSWORD),
                            activity
                        )
                    }
                }
            }
        }
    }

    fun executeLoginRequest(loginRequestDto: LoginRequestDto, isTermsAgreed: Boolean, fromLoginScreen: Boolean) {
        // The username is stored before the coroutine starts, so it is kept even when the login
        // then fails.
        sharedPrefs.putString2(
            PreferenceKey.LAST_LOGIN_ATTEMPT_USERNAME,
            loginRequestDto.credentials.username
        )
        viewModelScope.launch(coDispatchers.io) {
            // Any exception thrown by login or by the emit below ends up in onFailure.
            runCatching {
                val loginResult = mobileShopSession.login(
                    loginRequestDto,
                    isTermsAgreed,
                )
                loginEvents.emit(ConsumableEvent(loginResult))
            }.onFailure {
                // Failures from the login screen itself are not forwarded to loginError at all.
                if (!fromLoginScreen) ListHashUtils.setError(it, loginError)
            }
        }
    }
}
