/*
 * Shows a customer data form, either to register or to edit when logged in, loads its field layout
 * through CustomerDataViewModel and sends the filled form back through it. onCreate collects the
 * view model's flows while the fragment is started. Loaded field definitions land in customerData,
 * and bindCustomerForm builds views into mInflationArea and wraps them in a FieldHandler2 held as
 * formController. Input outlives the view through pendingFormState, which onPause writes and
 * bindCustomerForm reapplies, while suppressChanges keeps programmatic fills from counting as user
 * edits. A successful send ends in finishWithCredentials, which navigates back and delivers the
 * username and password in a result intent.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory
import de.rendavia.mticket.TickeosActivity.BackListener
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Serves as click listener for the toolbar button and the contact hint, as TicketView.Listener for
 * field edits, and as BackListener so unsaved edits can hold back navigation.
 */
class CustomerDataFragment : BaseFragment, View.OnClickListener, TicketView.Listener, BackListener {

    /**
     * Both views are assigned in onCreateView, and reading them before that throws.
     */
    lateinit var mScrollView: ScrollView
    lateinit var mInflationArea: LinearLayout

    /**
     * Stays null until the view model delivers field definitions; while it is null and no saved
     * input exists, onCreateView starts a load.
     */
    var customerData: CustomerDataFieldsResponse? = null
    /**
     * Stays null until bindCustomerForm has data to build from, so callers check it and either
     * skip their work or queue it.
     */
    var formController: FieldHandler2? = null
    /**
     * Errors passed through the constructor are read back in onCreate, applied once by
     * bindCustomerForm and then cleared.
     */
    var pendingErrors: ArrayList<ValidationError>? = null
    /**
     * Only user edits in an anonymous session set this, and once set it makes interceptBack ask
     * before leaving.
     */
    var hasChanges = false

    // Set while fields are filled programmatically, so that onFieldChanged ignores those changes
    var suppressChanges = false

    @Inject
    lateinit var mobileShopSession: MobileShopSession

    @Inject
    lateinit var viewModelFactoryProvider: MobileShopViewModelFactory

    val viewModel: CustomerDataViewModel by viewModels { viewModelFactoryProvider }

    constructor() : super() {
        ensureArguments()
    }

    /**
     * The list goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment and onCreate reads it again.
     */
    constructor(errors: List<ValidationError>) : super() {
        ensureArguments().putParcelableArrayList(
            "errors",
            ArrayList(errors)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreate, so mobileShopSession and the factory behind
        // viewModel are ready for every later lifecycle call.
        ServiceLocator.get(context).inject(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val arguments = arguments
        if (arguments != null) {
            pendingErrors = arguments.getParcelableArrayList("errors")
        }

        // repeatOnLifecycle cancels these collectors when the fragment drops below STARTED and
        // relaunches them on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.itemsEvent.collect { dataEvent ->
                        if (dataEvent.hasContent()) {
                            val data = dataEvent.content
                            // Clearing the content marks the event consumed, so a relaunched
                            // collector does not rebuild the form from the same data again.
                            dataEvent.content = null
                            val loaded = data as CustomerDataFieldsResponse?
                            if (loaded != null) {
                                customerData = loaded
                                bindCustomerForm()
                            }
                        }
                    }
                }

                launch {
                    // A non-empty error list marks the fields and scrolls to the first one. A
                    // non-blank message shows a dialog that cannot be cancelled and finishes from
                    // its positive button. Any other result finishes at once.
                    viewModel.customerData.collect { validateEvent ->
                        if (validateEvent == null) return@collect
                        if (validateEvent.errors.isNotEmpty()) {
                            val errors = validateEvent.errors
                            formController?.addErrors(errors)
                            FieldScroller.scrollToFirstError(formController, mScrollView)
                        } else if (!validateEvent.message.isNullOrBlank()) {
                            val message = validateEvent.message
                            if (message != null) {
                                val ad = DialogBuilderFactory.create(requireContext(), message)
                                ad.setPositiveButtonRes(R.string.eos_ms_dialog_set) { _, _ ->
                                    finishWithCredentials(validateEvent.username, validateEvent.password)
                                }
                                ad.setCancelable(false)
                                ad.show()
                            }
                        } else {
                            finishWithCredentials(validateEvent.username, validateEvent.password)
                        }
                    }
                }

                launch {
                    viewModel.errorEvent.collect { errorEvent ->
                        if (errorEvent.hasContent()) {
                            val value = errorEvent.content
                            errorEvent.content = null
                            // The cast throws if the event carries anything other than a
                            // Throwable.
                            val throwable = value as Throwable
                            val ad = ErrorDialogFactory.createThrowableDialog(requireContext(), throwable)
                            ad.setPositiveButtonRes(R.string.eos_ms_dialog_set, DialogClickListener(0, this@CustomerDataFragment))
                            ad.show()
                        }
                    }
                }

                launch {
                    viewModel.events.collect { errorEvent ->
                        if (errorEvent.hasContent()) {
                            val value = errorEvent.content
                            errorEvent.content = null
                            val throwable = value as Throwable
                            // Unlike errorEvent, these failures go through showError, with the
                            // throwable's localized message used as the server message.
                            val httpResponseStatus = HttpResponseStatus()
                            httpResponseStatus.setException(throwable)
                            httpResponseStatus.setServerMessage(throwable.localizedMessage)
                            showError(httpResponseStatus)
                        }
                    }
                }

                launch {
                    // The two counters are added, so one running load and no sends give 1, which
                    // sets the button loading and disables it, while the button is enabled again
                    // only when both counters are zero.
                    combine(viewModel.loadCount, viewModel.requestCount) { loads, sends -> loads + sends }.collect { isLoading ->
                        val loading = isLoading != 0
                        val toolbar = getSession()
                        toolbar.button.setLoading(loading)
                        toolbar.setButtonEnabled(!loading)
                    }
                }
            }
        }
    }

    /**
     * Picks the title, button text and tracking name by login state. saveButtonText later serves
     * as the event name that onClick tracks.
     */
    override fun releaseSession() {
        getSession().showNavigation()
        val title: String
        val buttonText: String
        if (mobileShopSession.isLoggedIn) {
            title = getString(R.string.eos_ms_customer_data_logged_in_title)
            buttonText = getString(R.string.eos_ms_change_sign)
            saveButtonText = getString(R.string.eos_ms_tickeos_tracking_customer_data_save)
        } else {
            title = getString(R.string.eos_ms_customer_data_title)
            buttonText = getString(R.string.eos_ms_sign_up)
            saveButtonText = getString(R.string.eos_ms_tickeos_tracking_sign_up_save)
        }
        getSession().setToolbarTitle(title)
        getSession().setButton(buttonText, this)
        getSession().setHintText("")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.eos_ms_fragment_customerdata, container, false)
        mScrollView = layout.findViewById<ScrollView>(R.id.tickeos_account_scrollview)!!
        mInflationArea = layout.findViewById<LinearLayout>(R.id.tickeos_account_inflation_area)!!

        val activity = requireActivity()
        // The menu provider is bound to the view lifecycle owner, so it is removed when the view
        // is destroyed.
        activity.addMenuProvider(MainMenuProvider(), getViewLifecycleOwner(), Lifecycle.State.STARTED)

        // Saved input takes precedence, and the form is rebuilt from whatever customerData is
        // held. A load starts on the io dispatcher only when there is neither saved input nor
        // data.
        if (pendingFormState != null) {
            bindCustomerForm()
        } else if (customerData == null) {
            val model = viewModel
            model.viewModelScope.launch(model.dispatchers.io) {
                model.loadCustomerData()
            }
        }

        return layout
    }

    override fun onDestroy() {
        getSession().setHintText("")
        // Detaching the listener stops the shared toolbar button from calling back into this
        // fragment after it is gone.
        getSession().button.setOnClickListener(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        mActivity.backListener = this
    }


    override fun onClick(v: View) {
        // Clearing focus first lets a focused field commit its text before saving or picking a
        // contact.
        if (getActivity() != null && requireActivity().currentFocus != null) {
            requireActivity().currentFocus?.clearFocus()
        }
        // Only the contact hint carries this id, so every other click, the toolbar button
        // included, is tracked and saves.
        if (v.id == R.id.tickeos_fillwithcontact) {
            openContactPicker()
        } else {
            TrackerRegistry.getTracker().trackEvent(saveButtonText)
            saveCustomer()
        }
    }

    override fun onContactDataLoaded(contact: HashMap<String, String>) {
        // Saved input is dropped so the rebuilt form starts empty and then takes the contact's
        // values under the "customer" group.
        pendingFormState = null
        bindCustomerForm()

        val fillData = GsonUtils.getGson().toJsonTree(contact).asJsonObject

        suppressChanges = true
        formController?.fillFieldValues(fillData, "customer")
        suppressChanges = false

        val handler = formController

        val phoneStr: String? = contact["phone"]
        val mobilePhoneStr: String? = contact["mobile_phone"]

        // When the contact has only a mobile number and the form has a phone field but no mobile
        // field, the mobile number goes into the phone field. For example, a contact with only
        // mobile_phone fills PHONE_FIELD.
        if (phoneStr == null && mobilePhoneStr != null) {
            val phone = handler!!.findField(ContactPhotoLoader.PHONE_FIELD)
            val mobile = handler.findField(ContactPhotoLoader.MOBILE_PHONE_FIELD)
            if (phone != null && mobile == null) {
                phone.controller.setValue(mobilePhoneStr)
            }
        }

        // Tries the photo under each of the three identifiers, so whichever group the form uses
        // can receive it.
        for (ident in FIELD_SPECS) {
            ContactPhotoLoader.loadPhoto(contact, formController, ident)
        }
    }

    override fun onFieldChanged(layoutFieldView: TicketView) {
        // Any change enables the button, even a programmatic one, but only user edits in an
        // anonymous session set hasChanges and show the hint.
        getSession().setButtonEnabled(true)
        if (!suppressChanges && mobileShopSession.isAnonymous) {
            hasChanges = true
            getSession().setHintText(getString(R.string.eos_ms_customer_data_hint_text))
        }
    }

    override fun interceptBack(): Boolean {
        if (getActivity() != null) {
            requireActivity().currentFocus?.clearFocus()
        }

        // Back is consumed only when isVisible() holds and there are unsaved changes. The dialog cannot
        // be cancelled, so the user must either save or discard.
        if (isVisible() && hasChanges) {
            val b = DialogBuilderFactory.createMessageDialog(mActivity, getString(R.string.eos_ms_customer_data_save_dialog_text))
            b.setPositiveButtonRes(R.string.eos_ms_button_save) { _, _ -> saveCustomer() }
            // Discarding leaves through NavigateBackClickListener without saving.
            b.setNegativeButtonRes(R.string.eos_ms_customer_data_save_dialog_button_dismiss, NavigateBackClickListener(this))
            b.setNeutralButtonText(null, null)
            b.setCancelable(false)
            b.show()
            return true
        }
        return false
    }

    /**
     * Runs after a load, after a contact pick and from onCreateView when input was saved. Each
     * call clears and rebuilds the views, replacing formController. The steps run in order: build,
     * restore input, replay queued results, resume, apply pending errors and restore the hint.
     */
    fun bindCustomerForm() {
        suppressChanges = true
        val data = customerData
        if (data != null) {

            mInflationArea.removeAllViews()

            val builder = LayoutBlockContainer(this, mInflationArea, false)

            // The contact hint appears only for users who are not logged in, when the backend has
            // an address book and contacts permission is granted.
            if (!mobileShopSession.isLoggedIn && BackendRegistry.getCurrentBackend().hasAddressBook() &&
                de.rendavia.mticket.common.PermissionUtils.hasContactsPermission(getActivity())
            ) {
                val inflater = LayoutInflater.from(getActivity())
                val contactHint = inflater.inflate(R.layout.eos_ms_tickeos_block_fillwithcontact, mInflationArea, false)
                contactHint.findViewById<View>(R.id.tickeos_fillwithcontact)!!.setOnClickListener(this)
                mInflationArea.addView(contactHint)
            }

            builder.inflateItems(data.layoutBlocks)

            formController = FieldHandler2(mActivity, builder.blockViews, null)
            formController!!.addListener(this)
        }

        if (formController != null) {
            // Saved input is restored while suppressChanges is set, so it does not count as an
            // edit.
            pendingFormState?.let { formController!!.fillCustomerFields(it) }
        }
        if (formController != null) {
            // Activity results queued while no form existed are replayed now, and if no form could
            // be built they are dropped.
            dispatchPendingResults()
        } else if (pendingResults != null) {
            pendingResults = null
        }

        // When the fragment is already resumed, onResume ran before this form existed, so the new
        // controller must be resumed here.
        if (isResumed()) {
            if (formController != null) {
                formController!!.onResume()
                requestQueuedPermissions()
            }
        }

        val errors = pendingErrors
        if (errors != null) {
            formController?.addErrors(errors)
            FieldScroller.scrollToFirstError(formController, mScrollView)
            pendingErrors = null
        }

        // hasChanges outlives a rebuild, so the enabled button and the hint are restored with the
        // new form.
        if (formController != null && hasChanges) {
            getSession().setButtonEnabled(true)
            getSession().setHintText(getString(R.string.eos_ms_customer_data_hint_text))
        }

        suppressChanges = false
    }

    override fun onPause() {
        super.onPause()

        // pendingFormState is always written, as an empty object when no form exists, so the next
        // onCreateView takes the rebuild path.
        val fields = JsonObject()
        if (formController != null) {
            suppressChanges = true
            formController!!.saveFields(fields, false, false)
            suppressChanges = false
        }
        pendingFormState = fields
    }

    override fun onResume() {
        super.onResume()
        if (formController != null) {
            formController!!.onResume()
            requestQueuedPermissions()
        }

        if (getContext() != null) {
            if (mobileShopSession.isLoggedIn) {
                // The screen name for tracking depends on login state, and the context is cast to
                // Activity.
                TrackerRegistry.getTracker().trackScreen(getContext() as Activity, getString(R.string.eos_ms_tickeos_tracking_view_customer_data))
            } else {
                TrackerRegistry.getTracker().trackScreen(getContext() as Activity, getString(R.string.eos_ms_tickeos_tracking_view_native_register))
            }
        }
    }

    /**
     * The fragment also serves sign-up, so it can be reached without logging in.
     */
    override fun requiresAuthentication(): Boolean {
        return false
    }

    override fun addPermissionRequest(permission: String) {
        super.addPermissionRequest(permission)
        // A queued permission is requested at once only when resumed; otherwise onResume or
        // bindCustomerForm requests it later.
        if (isResumed()) {
            requestQueuedPermissions()
        }
    }

    /**
     * Sign-up success is tracked only when not logged in, and this check runs before
     * releaseSession. The fragment then navigates back and delivers RESULT_OK with both
     * credentials as extras.
     */
    fun finishWithCredentials(username: String?, password: String?) {
        if (getContext() != null && !mobileShopSession.isLoggedIn) {
            TrackerRegistry.getTracker().trackEvent(getString(R.string.eos_ms_tickeos_tracking_sign_up_success_done))
        }
        releaseSession()
        val intent = Intent()
        intent.putExtra("customerUsername", username)
        intent.putExtra("customerPassword", password)
        navigateBack()
        deliverResult(Activity.RESULT_OK, intent)
    }

    /**
     * Does nothing without a form. When hasValidEntries() returns false, the fields are captured
     * into pendingFormState and sent on the io dispatcher, and the reply arrives through the
     * customerData flow. When it returns true, the view scrolls to the first error.
     */
    fun saveCustomer() {
        if (formController != null) {

            if (!formController!!.hasValidEntries()) {
                val fields = JsonObject()
                if (formController != null) {
                    suppressChanges = true
                    formController!!.saveFields(fields, false, false)
                    suppressChanges = false
                }
                pendingFormState = fields
                val model = viewModel
                val formState = fields
                model.viewModelScope.launch(model.dispatchers.io) {
                    model.sendCustomerData(formState)
                }
            } else {
                FieldScroller.scrollToFirstError(formController, mScrollView)
            }
        }
    }

    override fun handlePendingTarget(ident: FieldIdentifier, requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands results aimed at a specific field to the form.
        formController?.dispatchActivityResult(ident, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // For request code 12, each granted CAMERA entry launches the camera on every photo field
        // that is found. A grant result of 0 is PackageManager.PERMISSION_GRANTED. super is still
        // called for every code.
        if (requestCode == 12) {
            var i = 0
            val n = permissions.size
            while (i < n) {
                if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == 0) {
                    for (ident in FIELD_SPECS) {
                        val field = formController!!.findField(ident)
                        val vt = field?.controller as ProfileImageViewType?
                        vt?.launchCamera()
                    }
                }
                i++
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Form input kept while the view is gone, restored by bindCustomerForm
    var pendingFormState: JsonObject? = null
    /**
     * Set in releaseSession and sent as a tracking event when the save button is clicked.
     */
    var saveButtonText: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fc = formController
        // Without a form, results are queued for dispatchPendingResults in bindCustomerForm. With
        // a form, it handles them first and super sees them afterwards.
        if (fc == null) {
            queueActivityResult(requestCode, resultCode, data)
        } else {
            fc.onActivityResult(requestCode, resultCode, data)
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        @JvmField
        val FIELD_SPECS: Array<TicketInfo> = arrayOf(
            FieldIdentifier(null, "customer_photo", "photo"),
            FieldIdentifier(null, "customer", "photo"),
            FieldIdentifier(null, "fields", "photo")
        )
    }
}
