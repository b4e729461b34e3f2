/*
 * Runs the sign-in screen: it checks the username and password, sends a login request, and on
 * success has MobileShopSession build the session from the returned authorizations. The screen's
 * mode arrives as a fragment result under "LOGIN_TYPE_REQUEST_KEY", and one of four setup methods
 * then adjusts the headline, tracking labels, visible buttons and, for purchase confirmation, a
 * buy button tied to the payment method. onPreLogin and onLogin lock the form and show loading,
 * and onPostLogin unlocks it again; setViewEnabled combines the shared mViewEnabled and
 * mAllowNameChange flags. Outcomes reach either a LoginFinishedListener or a
 * "LOGIN_RESULT_REQUEST_KEY" fragment result followed by leaving the screen. Forgot-password,
 * registration, anonymous purchase, a T-Connect server bottom sheet and a biometric prompt branch
 * off the same form.
 */
package de.rendavia.mticket.fragment.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import de.rendavia.mticket.BaseCartFragment
import de.rendavia.mticket.CustomErrorDialog
import de.rendavia.mticket.FeatureChecker
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.biometric.BiometricConfirmationAccessor
import de.rendavia.mticket.buyticket.login.LoginViewModel
import de.rendavia.mticket.common.FormatUtils
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.common.ServiceUtils
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.exception.NoUsernameException
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionFragment
import de.rendavia.mticket.fragment.web.interaction.RegistrationDoneUrlParser
import de.rendavia.mticket.fragment.web.tconnect.TConnectBrowserFragment
import de.rendavia.mticket.googlepay.GooglePayAccessor
import de.rendavia.mticket.helper.EosViewUtils
import de.rendavia.mticket.helper.HapticFeedbackHandler
import de.rendavia.mticket.helper.JWTHelper
import de.rendavia.mticket.helper.WindowFlagManagerUtil
import de.rendavia.mticket.model.cartprice.Cart
import de.rendavia.mticket.model.cartprice.CartPriceResponse
import de.rendavia.mticket.model.login.LoginRequestBody
import de.rendavia.mticket.model.login.LoginResponse
import de.rendavia.mticket.model.password.PasswordForgotResponse
import app.core.Payment
import de.rendavia.mticket.model.tconnect.TConnectServer
import de.rendavia.mticket.peer.storage.StorageRepository
import app.core.HttpResponseStatus
import app.core.PreferenceKey
import app.core.PreferencesHelper
import de.rendavia.mticket.request.RequestHandler
import de.rendavia.mticket.request.RequestResultCallback
import de.rendavia.mticket.request.login.LoginRequest
import de.rendavia.mticket.request.password.PasswordForgotRequest
import de.rendavia.mticket.session.LoginCallback
import de.rendavia.mticket.session.MobileShopSession
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.sharedprefs.SharedPrefs
import de.rendavia.mticket.tracking.Tracking
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory

import eos.IdResources
import eos.LayoutIds
import eos.RequestResult
import eos.RequestTask
import eos.StringIds
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiButtonTwo
import eos.uptrade.ui_components.EosUiCheckbox
import eos.uptrade.ui_components.EosUiInputPassword
import eos.uptrade.ui_components.EosUiTextInput

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Implements the click, editor-action, T-Connect list item and biometric callbacks itself, so the
 * views, the server list adapter and the biometric accessor all send their events back to this one
 * instance.
 */
class LoginFragment : BaseCartFragment(), View.OnClickListener, TextView.OnEditorActionListener,
    TConnectListItemCallback, BiometricConfirmationCallback {
    /**
     * Holder whose children are replaced by a Google Pay or PayPal button in
     * setupPurchaseConfirmation. It becomes visible only when such a button is inflated.
     */
    protected var mButtonContainer: FrameLayout? = null
    protected var mButtonForgotPassword: EosUiButton? = null
    protected var mButtonLoginNative: EosUiButton? = null
    protected var mButtonLoginNativeAndTConnect: EosUiButtonTwo? = null
    protected var mButtonRegister: EosUiButton? = null
    protected var mCheckboxSkipPurchaseConfirmation: EosUiCheckbox? = null
    protected var mButtonBuyUnregistered: EosUiButton? = null
    protected var mEditTextInputPassword: EosUiInputPassword? = null
    protected var mEditTextInputUsername: EosUiTextInput? = null
    /**
     * ANDed with mViewEnabled to decide whether the username field is editable. The two
     * confirmation modes set it false, so the username already in the session stays fixed while
     * the form is locked and unlocked.
     */
    private var mAllowNameChange: Boolean = true
    private var mBuyAnonEnabled: Boolean = false
    /**
     * Passed to LoginRequest.setAutoLogout on every login request. It defaults to false and only
     * setAutoLogout writes it.
     */
    private var mDoAutoLogout: Boolean = false
    /**
     * When non-null, a successful login and an anonymous purchase notify this listener and keep
     * the form locked through onPreLogin, leaving the listener to decide what happens next.
     */
    var mLoginCallback: LoginFinishedListener? = null
    private var mOrRegisterDivider: View? = null
    private var mTConnectAdapter: TConnectServerListAdapter? = null
    private var mTConnectRecyclerView: RecyclerView? = null
    /**
     * Set true by setupLogin and setupPurchase. Together with the backend's T-Connect feature, it
     * gates the server-list observers registered in onViewCreated.
     */
    private var mTConnectEnabled: Boolean = false
    /**
     * Tracking label override for the forgot-password button. When it is null, onClick falls back
     * to the generic login-screen label.
     */
    protected var mTrackForgotPasswordButton: String? = null
    /**
     * Tracking label override for the login button. When it is null, onClickLogin falls back to
     * the generic login label.
     */
    protected var mTrackLoginButton: String? = null
    /**
     * Created in onCreateView to hold the T-Connect server list. The second half of the double
     * button opens it, and picking a server dismisses it.
     */
    lateinit var tConnectBottomSheetDialog: BottomSheetDialog
    private lateinit var viewModel: LoginViewModel
    /**
     * Last value passed to setViewEnabled. onViewCreated reapplies it to freshly created views, so
     * a lock from before a view rebuild carries over.
     */
    private var mViewEnabled: Boolean = true
    /**
     * Assigned only in the "LOGIN_TYPE_REQUEST_KEY" result listener. Anything that reads it, such
     * as onResume, isAuthenticationRequired or onLoginSuccessful, needs that result to have
     * arrived first.
     */
    private lateinit var mLoginType: LoginType
    /**
     * Payment-specific buy button inflated in purchase confirmation. While non-null, its enabled
     * state follows mViewEnabled and the keyboard action clicks it.
     */
    protected var mButtonPurchase: View? = null

    /**
     * Filled by the injection in onAttach and used in onCreateView to create the LoginViewModel,
     * so the fragment must be attached before its view is built.
     */
    @set:Inject
    var viewModelFactoryProvider: MobileShopViewModelFactory? = null

    /**
     * Injected in onAttach. Its storage sync runs every time onPostLogin finishes a login attempt
     * or the fragment stops.
     */
    @set:Inject
    var storageRepository: StorageRepository? = null

    fun setLoginCallback(loginCallback: LoginFinishedListener?) {
        this.mLoginCallback = loginCallback
    }

    /**
     * Re-evaluates the login buttons on every change to either field, so they are enabled only
     * while both fields hold text.
     */
    private val loginDataTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            setLoginButtonEnabled(this@LoginFragment.isEmailAndPasswordFilled)
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Marks the session as anonymous and the cart as anonymous-confirmed, then reports the
     * unregistered purchase. In PURCHASE mode the fragment stays in place and only the listener is
     * told. In every other mode a LOGIN_UNREGISTERED result is published and the screen is left.
     */
    private fun doAnonymousPurchase() {
        MobileShopSession.setAnonymous(activity, true)
        // Assumes a global cart context exists. Without one this throws before the listener or
        // result is reached.
        globalCartContext!!.cartPriceRequestBody.cart.setAnonymousConfirmed(true)

        if (mLoginCallback != null) {
            mLoginCallback!!.onUnregisteredPurchase()
            onPreLogin()
        }

        if (mLoginType != LoginType.PURCHASE) {
            val result = Bundle()
            result.putString("LOGIN_RESULT_BUNDLE_KEY", LoginResult.LOGIN_UNREGISTERED.name)
            eosFragmentManager.fragmentManager.setFragmentResult("LOGIN_RESULT_REQUEST_KEY", result)
            popBackStackOrFinishActivity()
        }
    }

    /**
     * Blocks touches on the window and shows loading, then sends a PasswordForgotRequest through a
     * RequestTask. The result callback undoes both before looking at the response.
     */
    private fun executeForgotPasswordRequest(username: String) {
        WindowFlagManagerUtil.setWindowFlagsNotTouchable(activity)

        //show dialog
        val progressMessage: String = getString(StringIds.eos_ms_dialog_password_reset)
        updateProgressBar(true, progressMessage)

        //fire request
        val request = PasswordForgotRequest(mActivity, username)
        val handler: RequestTask<PasswordForgotResponse> = RequestTask(object : RequestTask.RequestCallback<PasswordForgotResponse> {
            override fun onRequestResult(response: RequestResult<PasswordForgotResponse>) {
                //dismiss progress dialog
                updateProgressBar(false, "")
                WindowFlagManagerUtil.clearWindowFlagsNotTouchable(activity)

                // A dialog appears only when the backend response carries a message. Otherwise the
                // failure is only logged, and the user sees the form unlocked with no feedback.
                if (response.result != null && response.result!!.hasMessage()) {
                    run {
                        //show message from backend
                        showForgotPasswordMessageDialog(response.result!!.message)

                        return@run
                    }
                } else {
                    LogCat.e(TAG, "Password reset response has no message")
                }
            }

            // An authentication demand from the backend is ignored here, because resetting a
            // password must work without a session.
            override fun onAuthRequired() {
                //ignore auth request
            }
        })
        executeRequest(handler, request)
    }

    /**
     * Works in two phases: the HTTP login request, then MobileShopSession.asyncLogin storing the
     * returned authorizations. Every outcome, whether 401, another error, a session error or
     * success, calls onPostLogin to undo the lock that onLogin set.
     */
    private fun executeLoginRequest(username: String, password: String, rememberLogin: Boolean) {
        val bodyData = LoginRequestBody(username, password)
        val loginRequest = LoginRequest.create(context, bodyData)
        loginRequest.setAutoLogout(mDoAutoLogout)
        val loginRequestCallback: RequestResultCallback<LoginResponse> = object : RequestResultCallback<LoginResponse> {
            public override fun onError(status: HttpResponseStatus) {
                // A 401 is treated as wrong credentials, with haptic feedback and an error dialog
                // through onWrongAuth. The dialog is shown whether or not the fragment is resumed.
                if (status.statusCode == 401) {
                    LogCat.w(TAG, "onUserAuthentificationWrong")
                    HapticFeedbackHandler.performErrorFeedback(view)
                    this@LoginFragment.onPostLogin()
                    this@LoginFragment.onWrongAuth(status)
                } else {
                    LogCat.w(TAG, "onErrorOccured status=$status")
                    // On a 403 the typed username is still written to the session, so it is
                    // prefilled next time even though the login failed.
                    if (status.statusCode == 403) {
                        MobileShopSession.updateUsername(context, username)
                    }
                    this@LoginFragment.onPostLogin()
                    // For errors other than 401, the dialog and error tracking happen only while
                    // the fragment is resumed. Otherwise the error is only logged.
                    if (isResumed) {
                        CustomErrorDialog.build(activity, status).show()
                        Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(activity, status, null).toString())
                    }
                }
            }

            //handleLoginResponse...
            public override fun onSuccess(loginResponse: LoginResponse) {
                LogCat.v(TAG, "handleLoginResponse response=$loginResponse")
                MobileShopSession.asyncLogin(context, username, loginResponse.getAuthorizations(), rememberLogin, object : LoginCallback {
                    override fun onLoginSuccess() {
                        // When the backend supports skipping purchase confirmation, a successful
                        // login turns that session flag on. In PURCHASE_CONFIRMATION mode,
                        // onLoginSuccessful then overwrites it with the checkbox state.
                        if (BackendManager.getActiveBackend().hasFeatureSkipPurchaseConfirmation()) {
                            MobileShopSession.setPurchaseConfirmation(activity, true)
                        }
                        // onPostLogin runs before onLoginSuccessful, so when a listener is set the
                        // form is briefly unlocked and then locked again by onPreLogin.
                        this@LoginFragment.onPostLogin()
                        this@LoginFragment.onLoginSuccessful()
                    }

                    override fun onLoginError(throwable: Throwable) {
                        this@LoginFragment.onPostLogin()
                        if (isResumed) {
                            CustomErrorDialog.build(
                                activity,
                                getText(StringIds.eos_ms_tickeos_xixo_login_error)
                            ).show()
                        }
                    }
                })
            }
        }
        // An anonymous subclass of RequestHandler wraps the callback. executeWithName tags the
        // request with this fragment's TAG.
        val handler: RequestHandler<LoginResponse> =
            object : RequestHandler<LoginResponse>(loginRequestCallback) {}


        handler.executeWithName(loginRequest, TAG)
    }

    /**
     * Picks the buy button label. A payment with an additional step gets the confirm label, and a
     * missing cart gets the short buy label. A zero total gets the validate label if the cart
     * holds only credits, otherwise the price-zero label. Any other total fills the "buy for"
     * format string, for example a 12.50 total with no fee total becomes formatPrice(12.50,
     * currency).
     */
    private fun getBuyButtonText(cartPriceResponse: CartPriceResponse?, selectedPaymentMethod: Payment): String {
        val text: String
        val submitTextRaw: String
        if (selectedPaymentMethod.hasAdditionalStep()) {
            text = getString(StringIds.eos_ms_login_btn_confirm)
        } else {
            if (cartPriceResponse == null || cartPriceResponse.cart == null) {
                text = getString(StringIds.eos_ms_login_btn_buy_short)
            } else {
                val cart: Cart = cartPriceResponse.cart
                val totalPrice = cart.totalPrice
                val currency = cart.currency
                // Uses compareTo instead of equals because BigDecimal equals also compares scale;
                // this way 0 and 0.00 both count as free.
                val isFree = (totalPrice.compareTo(BigDecimal.ZERO) == 0)
                if (isFree) {
                    if (globalCartContext!!.hasOnlyCredits()) {
                        text = getString(StringIds.eos_ms_login_btn_buy_validate)
                    } else {
                        text = getString(StringIds.eos_ms_login_btn_buy_price_zero)
                    }
                } else {
                    val parameter: String
                    // When the payment method's fee carries its own total, that amount is shown
                    // instead of the cart total.
                    if (selectedPaymentMethod.hasFee() && selectedPaymentMethod.fee.hasTotalPrice()) {
                        parameter = FormatUtils.formatPrice(selectedPaymentMethod.fee.totalPrice, currency)
                    } else {
                        parameter = FormatUtils.formatPrice(totalPrice, currency)
                    }
                    submitTextRaw = getString(StringIds.eos_ms_login_btn_buy_for)
                    text = String.format(submitTextRaw, parameter)
                }
            }
        }
        return text
    }

    private fun hideRegisterButtons() {
        if (mButtonBuyUnregistered != null) {
            mButtonBuyUnregistered!!.setVisibility(View.GONE)
        }
        if (mButtonRegister != null) {
            mButtonRegister!!.setVisibility(View.GONE)
        }
    }

    /**
     * Uses the password field's window token, so the password view must exist whenever this is
     * called.
     */
    private fun hideVirtualKeyboard() {
        val imm = mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditTextInputPassword!!.getWindowToken(), 2)
    }

    /**
     * All three checks must pass: the backend offers anonymous purchase, ServiceUtils reports an
     * anonymous type other than "none", and the cart itself allows anonymous purchase.
     */
    private val isAnonPurchasable: Boolean
        /**
         * check if buy as unregistered customer is feasible
         */
        private get() {
            if (!BackendManager.getActiveBackend().hasFeatureAnonymousPurchase()) {
                return false
            }

            if ("none" == ServiceUtils.getAnonymousType(mActivity)) {
                return false
            }
            if (!(globalCartContext.cartPriceRequestBody.cart.isAnonPurchaseable)) {
                return false
            }
            return true
        }

    /**
     * Checks the raw, untrimmed text, so a field holding only spaces counts as filled here.
     * onClickLogin trims it to empty, and isUsernameAndPasswordValid then rejects it.
     */
    private val isEmailAndPasswordFilled: Boolean
        get() {
            return (!TextUtils.isEmpty(mEditTextInputPassword!!.getEditText().getText())
                    && !TextUtils.isEmpty(mEditTextInputUsername!!.getEditText().getText()))
        }

    /**
     * Checks both fields without stopping at the first failure, so an empty username and an empty
     * password show their required-field errors together.
     */
    private fun isUsernameAndPasswordValid(username: String?, password: String?): Boolean {
        var result = true
        //check data
        if (username == null || username.length == 0) {
            mEditTextInputUsername!!.setError(mActivity.getResources().getString(StringIds.eos_ms_field_required))
            result = false
        }
        if (password == null || password.length == 0) {
            mEditTextInputPassword!!.setError(mActivity.getResources().getString(StringIds.eos_ms_field_required))
            result = false
        }
        return result
    }

    /**
     * Shows a dialog with the login username prefilled. The positive button's listener is attached
     * after show() instead of through the builder, because a builder listener closes the dialog
     * automatically. This way the dialog stays open and shows an error when the field is empty.
     */
    private fun onForgotPasswordNative(username: String) {
        val xml = requireActivity().getLayoutInflater().inflate(LayoutIds.eos_ms_dialog_forgot_password, null)
        val input = xml.findViewById<EosUiTextInput>(IdResources.forgotpassword_username)
        if (input != null && username.length > 0) {
            // preset the username, if one is filled in on the login page
            input.text = username
            input.editText.setSelection(username.length) // move cursor to end of text
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(xml)
        builder.setPositiveButton(StringIds.eos_ms_dialog_set, null)
        builder.setNegativeButton(StringIds.eos_ms_dialog_cancel, null)


        val dialog = builder.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { v: View? ->
            if (input != null) {
                val usernameInDialog = input.text.toString()
                if (usernameInDialog.length > 0) {
                    dialog.dismiss()
                    executeForgotPasswordRequest(usernameInDialog)
                } else {
                    input.error = getString(StringIds.eos_ms_field_required)
                }
            }
        }

        //  Move a cursor to the end of text and focus
        val editTextForgotPassword = input!!.editText
        EosViewUtils.setKeyboardFocusAndCursorToEnd(editTextForgotPassword)
    }

    /**
     * Opens the backend's forgot-password page in a BrowserInteractionFragment. The backend also
     * supplies a done URL, which is handed to that fragment along with the page URL.
     */
    private fun onForgotPasswordWebview() {
        val forgotPasswordUrl = BackendManager.getActiveBackend().webviewForgotPasswordUrl
        val forgotPasswordDoneUrl = BackendManager.getActiveBackend().webviewForgotPasswordDoneUrl
        val title = getString(StringIds.eos_ms_password_reset_title)
        val browserForgotPasswordInteractionFragment = BrowserInteractionFragment(
            forgotPasswordUrl,
            forgotPasswordDoneUrl,
            null,
            title,
            false
        )
        eosFragmentManager.performFragmentTransaction(
            browserForgotPasswordInteractionFragment,
            "BrowserInteractionFragment"
        )
    }

    /**
     * Invalid input leaves the form enabled with field errors. Valid input locks the form, shows
     * loading, saves the checkbox, hides the keyboard and sends the request; executeLoginRequest
     * undoes the lock.
     */
    private fun onLogin(username: String?, password: String, rememberLogin: Boolean) {
        if (isUsernameAndPasswordValid(username, password)) {
            setViewEnabled(false)
            updateProgressBar(true, "")

            //store checkbox state
            saveCheckboxState(rementmberLogin = rememberLogin)

            //hide keyboard before xixo request
            hideVirtualKeyboard()

            //call the request provided a good username and password
            executeLoginRequest(username!!, password, rememberLogin)
        }
    }

    /**
     * Also reached straight from biometric success, without a password request. In
     * PURCHASE_CONFIRMATION mode it stores the skip-purchase-confirmation checkbox as the
     * session's purchase-confirmation flag. It then reports LOGIN_SUCCESS using the same
     * listener-or-result pattern as doAnonymousPurchase.
     */
    fun onLoginSuccessful() {
        if (mLoginType == LoginType.PURCHASE_CONFIRMATION) {
            MobileShopSession.setPurchaseConfirmation(mActivity, mCheckboxSkipPurchaseConfirmation!!.isChecked())
        }

        if (mLoginCallback != null) {
            mLoginCallback!!.onLoginFinished()
            onPreLogin()
        }

        if (mLoginType != LoginType.PURCHASE) {
            val result = Bundle()
            result.putString("LOGIN_RESULT_BUNDLE_KEY", LoginResult.LOGIN_SUCCESS.name)
            eosFragmentManager.fragmentManager.setFragmentResult("LOGIN_RESULT_REQUEST_KEY", result)
            popBackStackOrFinishActivity()
        }
    }

    /**
     * Does nothing once the fragment is detached, because context is then null. Otherwise it
     * clears the LAST_TICKET_SYNC preference, unlocks the form, ends loading, re-enables
     * navigation and syncs storage.
     */
    fun onPostLogin() {
        val context = context

        if (context != null) {
            SharedPrefs.removeValue(context, MobileShopPrefKey.LAST_TICKET_SYNC)
            setViewEnabled(true)
            updateProgressBar(false, "")
            navigationController!!.setButtonEnabled(true)
            storageRepository!!.syncStorage()
        }
    }

    /**
     * hide stuff that should only be visible after login finished
     */
    private fun onPreLogin() {
        // Applies the same lock that onLogin uses, so the form stays blocked while a listener
        // handles a finished login or an anonymous purchase.
        setViewEnabled(false)
        updateProgressBar(true, "")
    }

    /**
     * An empty server list keeps the single login button. A non-empty list swaps in the two-button
     * variant, whose second half opens the server bottom sheet.
     */
    private fun onTConnectServerListLoaded(tConnectServers: List<TConnectServer>) {
        if (tConnectServers.isEmpty()) {
            mButtonLoginNative!!.setVisibility(View.VISIBLE)
            mButtonLoginNativeAndTConnect!!.setVisibility(View.GONE)
        } else {
            mButtonLoginNative!!.setVisibility(View.GONE)
            mButtonLoginNativeAndTConnect!!.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Wrong username or password
     */
    fun onWrongAuth(status: HttpResponseStatus?) {
        // Unlike the other error branch in executeLoginRequest, this shows the dialog without
        // checking isResumed.
        CustomErrorDialog.build(activity, status).show()
        Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(activity, status, null).toString())
    }

    /**
     * Reads back the values that onSaveInstanceState wrote and moves each cursor to the end of its
     * text. Each field is restored only if its key is present and its view exists.
     */
    private fun restoreTextViewInstanceState(savedInstanceState: Bundle) {
        val username = savedInstanceState.getString(KEY_USERNAME)
        val password = savedInstanceState.getString(KEY_PASSWORD)

        // Restore text field state
        if (username != null && mEditTextInputUsername != null) {
            mEditTextInputUsername!!.text = username
            mEditTextInputUsername!!.getEditText().setSelection(username.length)
        }
        if (password != null && mEditTextInputPassword != null) {
            mEditTextInputPassword!!.text = password
            mEditTextInputPassword!!.getEditText().setSelection(password.length)
        }
    }

    /**
     * Saves the flag under CHECKBOX_LOGIN.
     */
    private fun saveCheckboxState(rementmberLogin: Boolean) {
        SharedPrefs.saveBoolean(activity, MobileShopPrefKey.CHECKBOX_LOGIN, rementmberLogin)
    }

    private fun setAllowNameChange(allow: Boolean) {
        mAllowNameChange = allow
        if (mEditTextInputUsername != null) {
            mEditTextInputUsername!!.setEnabled(mViewEnabled && mAllowNameChange)
        }
    }

    private fun setAutoLogout(doAutoLogout: Boolean) {
        this.mDoAutoLogout = doAutoLogout
    }

    /**
     * Buy as anonymous user
     */
    private fun setBuyAnonEnabled(enabled: Boolean) {
        // Can only hide the unregistered-purchase button. Passing true leaves its visibility as
        // the layout set it.
        mBuyAnonEnabled = enabled
        if (!mBuyAnonEnabled) {
            mButtonBuyUnregistered!!.setVisibility(View.GONE)
        }
    }

    /**
     * Both login variants get the same state, so whichever one is visible behaves the same.
     */
    private fun setLoginButtonEnabled(enable: Boolean) {
        mButtonLoginNative!!.setEnabled(enable)
        mButtonLoginNativeAndTConnect!!.setEnabled(enable)
    }

    /**
     * Login via T-Connect
     */
    private fun setTConnectEnabled(enabled: Boolean) {
        this.mTConnectEnabled = enabled
    }

    /**
     * used to set a specific tracking event on this.mButtonForgotPassword click
     *
     * @param trackEvent tracking event
     */
    private fun setTrackForgotPasswordButton(trackEvent: String?) {
        this.mTrackForgotPasswordButton = trackEvent
    }

    /**
     * used to set a specific tracking event on this.mButtonLoginNative click
     *
     * @param trackEvent tracking event
     */
    private fun setTrackLoginButton(trackEvent: String?) {
        this.mTrackLoginButton = trackEvent
    }

    /**
     * Prefills the username from the session. When the session has no username,
     * NoUsernameException is caught and the field is cleared.
     */
    private fun setUserName() {
        try {
            val username = MobileShopSession.getUsername(mActivity)
            mEditTextInputUsername!!.text = username
        } catch (exception: NoUsernameException) {
            mEditTextInputUsername!!.text = ""
        }
    }

    /**
     * A non-null username field stands in for "the view exists"; inside that check, the other
     * fields are assumed present. The login buttons follow the field contents through
     * isEmailAndPasswordFilled instead of following mViewEnabled directly.
     */
    private fun setViewEnabled(viewEnabled: Boolean) {
        mViewEnabled = viewEnabled
        if (mEditTextInputUsername != null) {
            mEditTextInputUsername!!.setEnabled(mViewEnabled && mAllowNameChange)
            mEditTextInputPassword!!.setEnabled(mViewEnabled)
            mCheckboxSkipPurchaseConfirmation!!.setEnabled(mViewEnabled)

            if (mButtonPurchase != null) {
                mButtonPurchase!!.setEnabled(mViewEnabled)
            }
            setLoginButtonEnabled(isEmailAndPasswordFilled)
            mButtonBuyUnregistered!!.setEnabled(mViewEnabled)
            mButtonForgotPassword!!.setEnabled(mViewEnabled)
            if (mTConnectRecyclerView != null) {
                mTConnectRecyclerView!!.setEnabled(mViewEnabled)
            }
        }
    }

    /**
     * Plain login mode: no anonymous purchase, T-Connect allowed, and the login headline.
     */
    private fun setupLogin() {
        setBuyAnonEnabled(false)
        setTConnectEnabled(true)

        mButtonLoginNative!!.isClickable = true
        navigationController!!.setHeadline(getString(StringIds.eos_ms_headline_login))
    }

    /**
     * Password-confirmation mode: the username is fixed, and the register, anonymous-purchase,
     * checkbox and divider views are hidden. The login button is relabeled as confirm, and
     * confirmation-specific tracking labels are set.
     */
    private fun setupPasswordConfirmation() {
        setTrackLoginButton(getString(StringIds.eos_ms_tickeos_tracking_password_confirmation_button_confirm_password))
        setTrackForgotPasswordButton(getString(StringIds.eos_ms_tickeos_tracking_password_confirmation_button_forgot_password))
        setBuyAnonEnabled(false)
        setAllowNameChange(false)
        hideRegisterButtons()
        if (mCheckboxSkipPurchaseConfirmation != null) {
            mCheckboxSkipPurchaseConfirmation!!.setVisibility(View.GONE)
        }
        if (mOrRegisterDivider != null) {
            mOrRegisterDivider!!.setVisibility(View.GONE)
        }
        mButtonLoginNative!!.setText(getString(StringIds.eos_ms_login_btn_confirm))

        navigationController!!.setHeadline(StringIds.eos_ms_tickeos_title_fingerprint_enable)
    }

    /**
     * Purchase mode: the anonymous-purchase button is hidden unless isAnonPurchasable allows it,
     * and T-Connect stays available.
     */
    private fun setupPurchase() {
        setBuyAnonEnabled(isAnonPurchasable)
        navigationController!!.setHeadline(StringIds.eos_ms_headline_login)
        setTConnectEnabled(true)
    }

    /**
     * Purchase-confirmation mode: the username is fixed and registration is hidden. The buy
     * control then depends on the cart context's selected payment method: a Google Pay button, a
     * PayPal button, or the native button with a price label. With no payment method selected, the
     * native button keeps its default text.
     */
    private fun setupPurchaseConfirmation() {
        navigationController!!.setHeadline(mActivity.getResources().getString(StringIds.eos_ms_headline_confirm))

        setTrackLoginButton(getString(StringIds.eos_ms_tickeos_tracking_purchase_confirmation_login_button_buy))
        setTrackForgotPasswordButton(getString(StringIds.eos_ms_tickeos_tracking_purchase_confirmation_login_button_forgot_password))
        setBuyAnonEnabled(false)
        setAllowNameChange(false)
        hideRegisterButtons()

        //adjust button text
        val cartContext = cartContextProvider.getCartContext()
        val selectedPaymentMethod = cartContext.getPayment()
        val cartPriceResponse = cartContext.getCartPriceResponse()
        if (selectedPaymentMethod != null) {
            val paymentMethodId = selectedPaymentMethod.getId()
            val googlePayAccessor = GooglePayAccessor.getInstance()

            // The Google Pay button replaces the native one only when the availability status
            // equals 0 and isReadyToPay is true. Otherwise nothing changes and the native button
            // keeps its default text. The new button calls onClickLogin directly.
            if (paymentMethodId.equals("logpay_wallet_google_pay", ignoreCase = true)) {
                // Hide the standard button, when Google Pay is available
                val availability = googlePayAccessor.isAvailable(context)
                if (availability != null && availability.getStatus() == 0 && googlePayAccessor.isReadyToPay()) {
                    mButtonContainer!!.removeAllViews()
                    mButtonPurchase = layoutInflater.inflate(LayoutIds.eos_ms_buy_with_googlepay_button, mButtonContainer, false)
                    mButtonPurchase!!.setOnClickListener { v: View? -> onClickLogin() }
                    mButtonContainer!!.addView(mButtonPurchase)
                    mButtonContainer!!.setVisibility(View.VISIBLE)
                    mButtonLoginNative!!.setVisibility(View.GONE)
                }
            } else if (selectedPaymentMethod.getType().equals("paypal", ignoreCase = true)) {
                val context = context
                if (context != null) {
                    val availability = FeatureChecker.isAvailable(context, selectedPaymentMethod.getNeededFeatures())
                    if (availability.getStatus() == 0) {
                        mButtonContainer!!.removeAllViews()

                        // A stored PayPal method gets the buy layout, and any other gets the
                        // proceed layout. The id is then overwritten with BUTTON_ID_PAYPAL so
                        // onClick sends either one to onClickLogin.
                        if (selectedPaymentMethod.isStored()) {
                            val layout = layoutInflater.inflate(LayoutIds.eos_ms_tickeos_button_paypal_buy, mButtonContainer, true)
                            mButtonPurchase = layout.findViewById(IdResources.btn_paypal_buy)
                        } else {
                            val layout = layoutInflater.inflate(LayoutIds.eos_ms_tickeos_button_paypal_proceed, mButtonContainer, true)
                            mButtonPurchase = layout.findViewById(IdResources.btn_paypal_proceed)
                        }
                        mButtonPurchase?.setId(BUTTON_ID_PAYPAL)

                        mButtonContainer!!.setVisibility(View.VISIBLE)
                        if (mButtonPurchase != null) {
                            mButtonPurchase!!.setOnClickListener(this)
                        }
                        mButtonLoginNative!!.setVisibility(View.GONE)
                    }
                }
            } else {
                // All other payment methods keep the native button and label it with
                // getBuyButtonText.
                mButtonLoginNative!!.setText(getBuyButtonText(cartPriceResponse, selectedPaymentMethod))
                mButtonLoginNative!!.setVisibility(View.VISIBLE)
                mButtonLoginNative!!.isClickable = true
            }
        }

        // Gives the password keyboard action the short buy label with IME_ACTION_ID_CUSTOM, which
        // onEditorAction accepts as a submit.
        mEditTextInputPassword!!.getEditText().setImeActionLabel(getResources().getString(StringIds.eos_ms_login_btn_buy_short), IME_ACTION_ID_CUSTOM)
        mEditTextInputPassword!!.getEditText().setOnEditorActionListener(this)

        if (mCheckboxSkipPurchaseConfirmation != null) {
            mCheckboxSkipPurchaseConfirmation!!.setVisibility(View.VISIBLE)
        }
        requireView().findViewById<View>(IdResources.tickeos_login_divider)?.setVisibility(View.GONE)
    }

    /**
     * offer biometric login prompt, if biometric login is enabled and available on the device
     */
    private fun showBiometricPrompt() {
        //check that app level dialog is not disabled through shared prefs
        val fingerprintDialogEnabled = PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true)

        //only try fingerprint login if permission, shared pref and backend are all ok:
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED && fingerprintDialogEnabled && BackendManager.getActiveBackend().hasFeatureFingerprint() && JWTHelper.isJWTLongLasting(context)) { // check that confirmation using JWT works
            val biometricConfirmationtAccessor = BiometricConfirmationAccessor(activity, this, this)
            if (biometricConfirmationtAccessor.canAuthenticate()) {
                biometricConfirmationtAccessor.showBiometricPrompt()
            }
        }
    }

    /**
     * show message that was given by the backend after using forgot password option
     *
     * @param message the message to be displayed
     */
    private fun showForgotPasswordMessageDialog(message: String?) {
        val builder = AlertDialog.Builder(mActivity)
        builder.setMessage(message)
        builder.setPositiveButton(StringIds.eos_ms_dialog_set, null)
        builder.show()
    }

    /**
     * REGISTRATION shows registration fragment on which you can create a new user account and start a purchase
     */
    private fun showRegistrationFragment() {
        Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_login_button_sign_up))

        hideVirtualKeyboard()
        // Webview registration opens the backend page, with the done URL resolved against the
        // registration URL by RegistrationDoneUrlParser. Native registration opens
        // CustomerDataFragment with REQUEST_REGISTRATION as its target request code, and
        // onActivityResult handles its result.
        if (BackendManager.getActiveBackend().usesWebviewRegistration()) {
            val webviewRegistrationUrl = BackendManager.getActiveBackend().webviewRegistrationUrl
            val webviewRegistrationDoneUrl = RegistrationDoneUrlParser.resolveBaseUrl(BackendManager.getActiveBackend().webviewRegistrationUrl, BackendManager.getActiveBackend().webviewRegistrationDoneUrl)
            val title = getString(StringIds.eos_ms_headline_register)
            val trackingEvent = getString(StringIds.eos_ms_tickeos_tracking_view_browser_register)
            eosFragmentManager.performFragmentTransaction(
                BrowserInteractionFragment(
                    webviewRegistrationUrl,
                    webviewRegistrationDoneUrl,
                    "",
                    title,
                    false
                ), "BrowserInteractionFragment"
            )
        } else {
            val customerDataRegistrationFragment: Fragment = CustomerDataFragment()
            customerDataRegistrationFragment.setTargetFragment(this, REQUEST_REGISTRATION)
            eosFragmentManager.performFragmentTransaction(customerDataRegistrationFragment, "CustomerDataFragment")
        }
    }

    /**
     * The browser fragment's target request code is REQUEST_TCONNECT. onActivityResult passes that
     * code on to the superclass.
     */
    private fun startTConnectFragment(server: TConnectServer) {
        val title = getString(StringIds.eos_ms_headline_login)
        val browserFragment: Fragment = TConnectBrowserFragment(server, title)
        browserFragment.setTargetFragment(this, REQUEST_TCONNECT)
        startFragment(browserFragment, null)
    }

    /**
     * Only the two confirmation modes require an existing authentication. This reads mLoginType,
     * so the mode result must already have arrived.
     */
    override fun isAuthenticationRequired(): Boolean {
        return when (mLoginType) {
            LoginType.LOGIN -> false
            LoginType.PURCHASE_CONFIRMATION -> true
            LoginType.PURCHASE -> false
            LoginType.PASSWORD_CONFIRMATION -> true
        }
    }

    /**
     * Results that arrive while the fragment is not resumed are deferred and replayed in onResume.
     * A successful registration logs in with the returned credentials and rememberLogin true, but
     * only if both are non-null and TextUtils.isGraphic finds a visible character. For example, a
     * password of "   " stops here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isResumed) {
            deferActivityResult(requestCode, resultCode, data)
        } else if (requestCode == REQUEST_REGISTRATION) {
            if (resultCode == Activity.RESULT_OK) {
                val username = data!!.getStringExtra("customerUsername")
                val password = data.getStringExtra("customerPassword")
                if (username == null || !TextUtils.isGraphic(username) || password == null || !TextUtils.isGraphic(password)) {
                    return
                }
                executeLoginRequest(username, password, true)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Injection has to run before super.onAttach so the injected fields are set before anything
     * else in the fragment uses them.
     */
    override fun onAttach(context: Context) {
        MainComponentLocator.getMainComponent(context).inject(this)
        super.onAttach(context)
    }

    /**
     * confirm purchase after successful biometric login
     */
    override fun onBiometricAuthenticationSuccessful() {
        onLoginSuccessful()
    }

    /**
     * The trimmed username is read up front because the native forgot-password dialog is prefilled
     * with it. The PayPal id, both login button ids and the primary half of the double button all
     * go to onClickLogin.
     */
    override fun onClick(v: View) {
        LogCat.w(TAG, "onClick")

        val viewId = v.id

        val username = mEditTextInputUsername!!.text.toString().trim { it <= ' ' }

        when (viewId) {
            BUTTON_ID_PAYPAL, IdResources.btn_login, IdResources.tickeos_login_login_button, IdResources.eos_ui_button_two_primary -> onClickLogin()
            IdResources.tickeos_login_forgot_password_button -> {
                if (mTrackForgotPasswordButton != null) {
                    Tracking.getTracker().trackButtonEvent(mTrackForgotPasswordButton)
                } else {
                    Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_login_button_forgot_password))
                }
                if (BackendManager.getActiveBackend().usesWebviewForgotPassword()) {
                    onForgotPasswordWebview()
                } else {
                    onForgotPasswordNative(username)
                }
            }

            // The form is locked before doAnonymousPurchase, which locks it again if a listener is
            // set.
            IdResources.tickeos_login_buy_unregistered_button -> {
                onPreLogin()
                doAnonymousPurchase()
            }

            IdResources.tickeos_login_register_button -> showRegistrationFragment()
        }
    }

    /**
     * Trims both fields by dropping characters up to the space character at each end, so "  user1
     * " becomes "user1". The skip-purchase-confirmation checkbox state is passed as the
     * rememberLogin flag.
     */
    fun onClickLogin() {
        if (mTrackLoginButton != null) {
            Tracking.getTracker().trackButtonEvent(mTrackLoginButton)
        } else {
            Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_login_button_login))
        }

        val username = mEditTextInputUsername!!.text.toString().trim { it <= ' ' }

        val password = mEditTextInputPassword!!.text.toString().trim { it <= ' ' }
        onLogin(username, password, mCheckboxSkipPurchaseConfirmation!!.isChecked())
    }

    /**
     * Builds the ViewModel and adapter, inflates the layout, finds the views and attaches
     * listeners. The native login button starts disabled until the text watcher sees both fields
     * filled, and the double button starts hidden until a server list arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactoryProvider!!).get(LoginViewModel::class.java)
        mTConnectAdapter = TConnectServerListAdapter(this)
        val view = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_login, container, false)
        val viewGroup = view as ViewGroup

        mEditTextInputUsername = viewGroup.findViewById(IdResources.tickeos_login_email_input)
        mEditTextInputUsername?.editText?.addTextChangedListener(loginDataTextWatcher)

        mEditTextInputPassword = viewGroup.findViewById(IdResources.tickeos_login_password_input)
        mEditTextInputPassword?.editText?.addTextChangedListener(loginDataTextWatcher)
        mEditTextInputPassword?.editText?.setOnEditorActionListener(this)

        mCheckboxSkipPurchaseConfirmation = viewGroup.findViewById(IdResources.tickeos_skip_purchase_confirmation)
        mButtonForgotPassword = viewGroup.findViewById(IdResources.tickeos_login_forgot_password_button)

        mButtonLoginNative = viewGroup.findViewById(IdResources.tickeos_login_login_button)
        mButtonLoginNative?.setEnabled(false)
        mButtonLoginNative?.setVisibility(View.VISIBLE)
        mButtonLoginNative?.setOnClickListener(this)
        mButtonBuyUnregistered = viewGroup.findViewById(IdResources.tickeos_login_buy_unregistered_button)
        mButtonBuyUnregistered?.setOnClickListener(this)
        mButtonRegister = viewGroup.findViewById(IdResources.tickeos_login_register_button)
        mButtonRegister?.setOnClickListener(this)
        mOrRegisterDivider = viewGroup.findViewById(IdResources.tickeos_login_divider)
        mButtonContainer = viewGroup.findViewById(IdResources.button_container)

        mButtonLoginNativeAndTConnect = viewGroup.findViewById(IdResources.tickeos_login_login_button_double)
        mButtonLoginNativeAndTConnect?.setVisibility(View.GONE)
        mButtonLoginNativeAndTConnect?.findViewById<View>(IdResources.eos_ui_button_two_primary)?.setOnClickListener(this)
        val context = requireContext()

        // The bottom sheet is created here so the double button's second half can open it. Its
        // content, the server RecyclerView, is set a few lines below.
        tConnectBottomSheetDialog = BottomSheetDialog(context)
        // Set button click listener
        mButtonLoginNativeAndTConnect?.buttonTwo()?.setOnClickListener { tConnectBottomSheetDialog.show() }

        // Backend features decide whether the forgot-password and register buttons appear at all.
        // Without registration, the divider before it is hidden as well.
        if (BackendManager.getActiveBackend().hasFeatureForgotPassword()) {
            mButtonForgotPassword?.setOnClickListener(this)
        } else {
            mButtonForgotPassword?.setVisibility(View.GONE)
        }
        if (!BackendManager.getActiveBackend().hasFeatureRegistration()) {
            mButtonRegister?.setVisibility(View.GONE)
            if (mOrRegisterDivider != null) {
                mOrRegisterDivider!!.setVisibility(View.GONE)
            }
        }

        // Bottom sheet content
        val bottomSheetView = layoutInflater.inflate(LayoutIds.eos_ms_tickeos_fragment_login_tconnect_bottom_sheet, viewGroup, false)

        // Initialize TConnect list
        mTConnectRecyclerView = bottomSheetView.findViewById(IdResources.tconnect_recycler)
        mTConnectRecyclerView?.setAdapter(mTConnectAdapter)

        tConnectBottomSheetDialog.setContentView(bottomSheetView)

        // Posted to the main looper, so the fields are filled only after the view has been
        // returned. Restoring runs after setUserName, so saved text replaces the session username,
        // and the text watcher updates the buttons for both.
        val handler = Handler(Looper.getMainLooper())
        handler.post(Runnable
        {
            setUserName()
            if (savedInstanceState != null) {
                restoreTextViewInstanceState(savedInstanceState)
            }
        })

        return viewGroup
    }

    /**
     * for handling enter
     *
     * @param v
     * @param keyCode  IME action code or KeyEvent keycode
     * @param keyEvent high-level representation of an input event dispatched to listeners of an OnKeyListener
     * @return true if the event is handled
     */
    override fun onEditorAction(v: TextView, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Accepts the custom purchase action, the Done action, or a hardware Enter key-down. Each
        // of the purchase button and the native login button is clicked if it exists and is
        // enabled, and the event is consumed.
        if (keyCode == IME_ACTION_ID_CUSTOM || keyCode == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (mButtonPurchase != null && mButtonPurchase!!.isEnabled()) {
                onClick(mButtonPurchase!!)
            }
            if (mButtonLoginNative != null && mButtonLoginNative!!.isEnabled()) {
                onClick(mButtonLoginNative!!)
            }
            return true
        }
        return false
    }

    /**
     * Deferred activity results are replayed first, now that the fragment is resumed. In
     * PURCHASE_CONFIRMATION mode, the biometric prompt is offered again on every resume.
     */
    override fun onResume() {
        super.onResume()
        replayDeferredActivityResults()

        Tracking.getTracker().trackPageEvent(context as Activity?, getString(StringIds.eos_ms_tickeos_tracking_view_login))

        if (mLoginType == LoginType.PURCHASE_CONFIRMATION) {
            showBiometricPrompt()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Text is saved only while the fragment is visible, trimmed and under the keys that
        // restoreTextViewInstanceState reads.
        if (isVisible) {
            // Save text field state
            val username = mEditTextInputUsername!!.text.toString().trim { it <= ' ' }
            outState.putString(KEY_USERNAME, username)
            val password = mEditTextInputPassword!!.text.toString().trim { it <= ' ' }
            outState.putString(KEY_PASSWORD, password)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping always resets the form through onPostLogin, which ends loading and syncs
        // storage even while a request is still running.
        onPostLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the stored lock state to the new views before the mode result configures them.
        setViewEnabled(mViewEnabled)
        setFragmentResultListener("LOGIN_TYPE_REQUEST_KEY") { _, bundle ->
            val loginTypeStr = bundle.getString("LOGIN_TYPE_BUNDLE_KEY", LoginType.LOGIN.name)
            this.mLoginType = LoginType.valueOf(loginTypeStr)
            when (mLoginType) {
                LoginType.LOGIN -> setupLogin()
                LoginType.PURCHASE -> setupPurchase()
                LoginType.PURCHASE_CONFIRMATION -> setupPurchaseConfirmation()
                LoginType.PASSWORD_CONFIRMATION -> setupPasswordConfirmation()
            }
        }
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Errors are only logged, and server lists switch between the single and double login
        // buttons.
        if (mTConnectEnabled && BackendManager.getActiveBackend().hasFeatureTickeosConnect()) {
            viewModel.error.observe(this.viewLifecycleOwner) { error: Throwable ->
                LogCat.e(
                    TAG,
                    error.toString()
                )
            }
            viewModel.tConnectServerList.observe(this.viewLifecycleOwner)
            { loginServer: List<TConnectServer> ->
                this.onTConnectServerListLoaded(
                    loginServer
                )
            }
        }
    }

    /**
     * Clears the headline and hides the navigation bar. The setup methods later set their own
     * headline through the same navigation controller.
     */
    override fun setupNavigation() {
        LogCat.w(TAG, "setupNavigation")
        navigationController!!.setHeadline("")
        updateProgressBar(false, "")
        navigationController!!.hide()
    }

    /**
     * The message is ignored. Processing only switches the loading state of both login button
     * variants.
     */
    override fun updateProgressBar(processing: Boolean, progressMessage: String) {
        mButtonLoginNative!!.setLoading(processing)
        mButtonLoginNativeAndTConnect!!.setLoading(processing)
    }

    /**
     * Picking a server closes the sheet and opens that server's login in a
     * TConnectBrowserFragment.
     */
    override fun onClick(item: TConnectServer) {
        tConnectBottomSheetDialog.dismiss()
        startTConnectFragment(item)
    }

    companion object {
        const val TAG: String = "LoginFragment"

        /**
         * Assigned as the id of the inflated PayPal button so onClick can recognize it.
         */
        protected const val BUTTON_ID_PAYPAL: Int = 4321
        /**
         * Bundle keys are prefixed with the class name so they do not clash with other entries in
         * the saved state.
         */
        private val KEY_USERNAME: String = LoginFragment::class.java.getName() + ".username"
        private val KEY_PASSWORD: String = LoginFragment::class.java.getName() + ".password"
        /**
         * Action id set on the password keyboard in setupPurchaseConfirmation and matched in
         * onEditorAction.
         */
        protected const val IME_ACTION_ID_CUSTOM: Int = 101
        private fun executeRequest(task: RequestTask<PasswordForgotResponse>, request: PasswordForgotRequest) {
            task.executeRequest(request, TAG)
        }

        /**
         * Target request codes: REQUEST_REGISTRATION is handled in onActivityResult, and
         * REQUEST_TCONNECT is passed to the superclass.
         */
        const val REQUEST_REGISTRATION: Int = 30
        const val REQUEST_TCONNECT: Int = 31
        const val REQUEST_FIRST_SUB: Int = 32
    }
}
