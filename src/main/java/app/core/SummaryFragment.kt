/*
 * Shows the shopping cart summary as a form, lets the user reprice it, pick a payment and start
 * the purchase. Each emission of the view model's cartState rebuilds the form. The payment and fee
 * blocks go in after the payment choice field, and for anonymous guests a prefill checkbox goes in
 * after the customer block. The blocks are inflated into inflationArea and wrapped in a new
 * FieldHandler2 that reports edits back to onFieldChanged. Field edits, onResume and clearCart
 * call refreshCart, which sends a price request through the view model. Field values survive
 * rebuilds by going into customerFieldsState, which the view model feeds back through
 * customerFields. cartContextStorage.settings is the shared store of request body, price response
 * and payment that nearly every method reads. updateNavigationButton creates the buy button and
 * must run before updateNavigationButtonState or setNavigationButtonLoading touch it.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.FeatureChecker
import de.rendavia.mticket.buyticket.payment.PaymentUtil
import de.rendavia.mticket.fragment.login.LoginFragment
import de.rendavia.mticket.view.container.CustomerConsentView
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiButtonPayPal
import java.io.File
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

class SummaryFragment : BaseInfoDialogFragment(), ResourceListener, TicketView.Listener,
    NetworkRequest.Listener, View.OnClickListener {

    /**
     * Replaced by a new handler on every cartState emission and null until the first one, which is
     * why most readers go through ?. and skip work while it is missing.
     */
    @JvmField
    var fieldHandler: FieldHandler2? = null

    /**
     * Errors waiting for applyProductList on the next start; cleared in onStop so errors held at
     * stop time are not applied again after a restart.
     */
    private var pendingErrors: ArrayList<ValidationError>? = null

    /**
     * Scrolled by applyProductList so the first field with an error comes into view.
     */
    lateinit var mScrollView: ScrollView
    /**
     * Built in onCreate because it needs the activity; onError dereferences it with !!, so an
     * error reported before onCreate would throw.
     */
    private var errorHandler: ProductNotFoundHelper? = null
    /**
     * Holds exactly one child at a time: updateNavigationButton empties it and adds the current
     * navigation button.
     */
    private lateinit var mButtonContainer: ViewGroup
    /**
     * lateinit and first assigned in updateNavigationButton; updateNavigationButtonState and
     * setNavigationButtonLoading read it, so calling them before the first updateNavigationButton
     * would throw.
     */
    private lateinit var mNavigationButton: View
    /**
     * Shown and bound only for backends with an address book, which also take the consent fields
     * out of the inflated form.
     */
    private lateinit var mCustomerConsentView: CustomerConsentView
    /**
     * Emptied and refilled with the form blocks on each cart emission.
     */
    private lateinit var inflationArea: LinearLayout
    /**
     * Nullable because the layout lookup is not forced; only shown for the Google Pay payment id
     * in showProgress.
     */
    private var progressContainer: LinearLayout? = null

    //region: data sources
    @Inject
    lateinit var mobileShopSession: MobileShopSession

    /**
     * Written only by buildCheckoutData for paid, non-anonymous checkouts, to remember the email
     * as last login name.
     */
    @Inject
    lateinit var sharedPrefsWrapper: SharedPrefsWrapper

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    /**
     * Its settings object is the single source of the price request body, price response and
     * selected payment read throughout the fragment.
     */
    @Inject
    lateinit var cartContextStorage: CartContextStorage

    /**
     * Created on first access through the injected factory, so injection must have happened before
     * any code touches viewModel.
     */
    val viewModel: SummaryViewModel by viewModels { viewModelFactoryProvider }
    //endregion

    //region: lifecycle interface
    override fun onAttach(context: Context) {
        // Registering in the shared resource listener list lets onResourceDownloaded refill
        // payment fields when the payment logo arrives; onDetach removes the entry again.
        MainThreadGuard.ensureMainThread()
        LibraryInternal.resourceListeners.add(this)
        ServiceLocator.get(context).register(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares cartContextStorage and the activity's navigator with the helper that onError uses
        // for 404 handling.
        errorHandler = ProductNotFoundHelper(requireActivity(), mActivity.fragmentNavigator, cartContextStorage)
        lifecycleScope.launch {
            // The collectors run only while the fragment is at least STARTED, so they stop on
            // onStop and are launched anew on each onStart; by then onCreateView has set
            // inflationArea and the button views they use.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.cartState.collect { cartContext ->
                        val fieldGroups = cartContext.getCartPriceResponse()?.getCart()?.getSummary()?.getLayoutBlocks() ?: emptyList()
                        val payment = cartContext.getPayment()
                        val copiedGroups = ArrayList(fieldGroups)
                        // Old views must go first, or the rebuilt form would be appended below the
                        // previous one.
                        inflationArea.removeAllViews()
                        var blocks = ArrayList<FormSection>()
                        // insert the payment fields behind the payment choice
                        for (group in copiedGroups) {
                            val block = group.copy()
                            blocks.add(block)
                            // Payment blocks are placed right after every block that contains a
                            // payment_choice field. For blocks [A, B(choice), C] and payment
                            // blocks [P1, P2] the result is [A, B, P1, P2, C].
                            val paymentChoice = block.findField("payment_choice")
                            if (payment != null && payment.hasLayoutBlocks() && paymentChoice != null) {
                                blocks.addAll(payment.getLayoutBlocks())
                            }
                        }
                        // The second pass again inserts after the payment_choice block, so fee
                        // blocks land before the payment blocks: [A, B, F1, P1, P2, C].
                        if (payment != null) {
                            val fee = payment.getFee()
                            val blocksWithFee = ArrayList<FormSection>()
                            for (group in blocks) {
                                val block = group.copy()
                                blocksWithFee.add(block)
                                val paymentChoice = block.findField("payment_choice")
                                // The guard tests hasLayoutText while the inserted list comes from
                                // getLayoutBlocks.
                                if (fee != null && fee.hasLayoutText() && paymentChoice != null) {
                                    blocksWithFee.addAll(fee.getLayoutBlocks() as List<FormSection>)
                                }
                            }
                            blocks = blocksWithFee
                        }
                        // The prefill checkbox is offered only on the default backend with guest
                        // prefill enabled and only to anonymous users.
                        if (BackendRegistry.getCurrentBackend().isBackendDefault() &&
                            BackendRegistry.getCurrentBackend().hasPrefillCustomerDataGuestCheckout() &&
                            mobileShopSession.authType == AuthType.ANONYMOUS
                        ) {
                            // Safe to force while the collector runs, because collection is tied
                            // to the STARTED state of an attached fragment.
                            val context = activity!!
                            val blocksWithPrefill = ArrayList<FormSection>()
                            var customerBlock: FormSection? = null
                            // break only leaves the inner loop, so customerBlock ends up as the
                            // last block with any field whose request block is "customer".
                            for (block in blocks) {
                                for (field in block.getFields()) {
                                    if ("customer" == field.getRequestBlock()) {
                                        customerBlock = block
                                        break
                                    }
                                }
                            }
                            // add the prefill checkbox behind the customer block
                            for (block in blocks) {
                                blocksWithPrefill.add(block.copy())
                                if (customerBlock != null && block === customerBlock) {
                                    val prefillBlock = FormSection()
                                    val prefillField = BaseLayoutField()
                                    prefillField.setTypeAccountField()
                                    prefillField.setUnregisteredCustomerPrefill("UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA")
                                    prefillField.setLabel(context.getString(R.string.eos_ms_prefill_customer_data_at_unregistered_purchase_summary_title))
                                    prefillField.setDescription(context.getString(R.string.eos_ms_prefill_customer_data_at_unregistered_purchase_summary_description))
                                    prefillField.setRequestBlockToCustomer()
                                    // The checkbox starts out with the state stored in
                                    // preferences, false when nothing is stored, so the user's
                                    // earlier choice is shown again.
                                    val properties = JsonObject()
                                    properties.addProperty("type", "checkbox")
                                    properties.addProperty(
                                        "checked",
                                        PreferencesHelper.getBoolean(context, PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false)
                                    )
                                    properties.addProperty("default", "")
                                    prefillField.setContent(properties)
                                    val prefillFields = ArrayList<BaseLayoutField>()
                                    prefillFields.add(prefillField)
                                    prefillBlock.setFields(prefillFields)
                                    blocksWithPrefill.add(prefillBlock)
                                }
                            }
                            blocks = blocksWithPrefill
                        }
                        // Consent fields are collected from all blocks before any removal, so the
                        // loop below can strip them from every block.
                        val consentFields = TicketConsentUtils.filterConsentItems(blocks)
                        val blockInflater = LayoutBlockContainer(this@SummaryFragment, inflationArea, false)
                        for (block in blocks) {
                            // For address book backends the consent fields are removed from the
                            // form; updateNavigationButton shows mCustomerConsentView bound to the
                            // cart result instead.
                            if (BackendRegistry.getCurrentBackend().hasAddressBook()) {
                                for (field in consentFields) {
                                    block.getFields().remove(field)
                                }
                            }
                            val fields = block.getFields()
                            // Blocks left without fields, for example ones that held only
                            // consents, are not inflated at all.
                            if (fields.isNotEmpty()) {
                                blockInflater.inflateItems(listOf(block))
                            }
                        }
                        // The new handler wraps only the views just inflated and reports edits to
                        // onFieldChanged; the previous handler and its values are dropped here.
                        fieldHandler = FieldHandler2(getContext(), blockInflater.blockViews, null).apply { addListener(this@SummaryFragment) }
                        val cartResult = cartContext.getCartPriceResponse()
                        if (cartResult != null) {
                            val cart = cartResult.getCart()
                            if (cart != null && fieldHandler != null) {
                                // Cart-level errors are attached first, then the summary's product
                                // errors, so both show on the matching fields.
                                if (cart.has_errors()) {
                                    fieldHandler!!.addErrors(cart.getErrors())
                                }
                                val productErrors = cart.getSummary()?.getErrors() ?: emptyList()
                                if (productErrors.isNotEmpty()) {
                                    fieldHandler!!.addErrors(productErrors)
                                }
                            }
                        }
                        // Lets CartMenuProvider2 rebuild the options menu for the new cart.
                        requireActivity().invalidateOptionsMenu()
                        // The order matters. Payment values go into the new fields first.
                        // configureTitle then rebuilds the button through updateNavigationButton,
                        // the second state update runs against that new button, and
                        // prefillCustomerData finally pushes stored guest data that the
                        // customerFields collector fills in.
                        fillPaymentFields(cartContext.getPayment())
                        updateNavigationButtonState()
                        configureTitle()
                        updateNavigationButtonState()
                        prefillCustomerData()
                    }
                }
                launch {
                    // Values that arrive before the first cart emission are skipped, because
                    // fieldHandler is still null.
                    viewModel.customerFields.collect { values ->
                        fieldHandler?.fillFields(values)
                    }
                }
                launch {
                    // updateNavigationButton reads activeCountState again when it builds the new
                    // button, so the loading flag set here carries over to the replacement.
                    viewModel.positiveCountFlow.collect { isLoading ->
                        setNavigationButtonLoading(isLoading)
                        updateNavigationButtonState()
                        updateNavigationButton()
                    }
                }
                launch {
                    viewModel.stationFilterStateCopy.collect { event ->
                        if (event.hasContent()) {
                            val content = event.content
                            event.content = null
                            when (val summaryEvent = content as SummaryState) {
                                is SummaryState.ProductsRemoved -> createAlertDialog(
                                    requireContext(),
                                    R.string.eos_ms_dialog_cart_product_was_removed_title,
                                    R.string.eos_ms_dialog_cart_product_was_removed
                                ).show()
                                is SummaryState.Message -> ErrorDialogFactory.createMessageDialog(requireContext(), summaryEvent.message).show()
                                is SummaryState.Failure -> ErrorDialogFactory.createThrowableDialog(requireContext(), summaryEvent.error).show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val activity: ComponentActivity = requireActivity()
        // The menu provider is bound to the view lifecycle, so it is removed with the view and
        // added again when the view is recreated.
        activity.addMenuProvider(CartMenuProvider2(), viewLifecycleOwner, Lifecycle.State.STARTED)
        val layout = inflater.inflate(R.layout.eos_ms_fragment_summary, container, false)
        mScrollView = layout.findViewById<ScrollView>(eos.uptrade.ui_components.R.id.scrollView)!!
        mButtonContainer = layout.findViewById<ViewGroup>(R.id.navigation_button_container)!!
        mCustomerConsentView = layout.findViewById<CustomerConsentView>(R.id.customer_consent_view)!!
        inflationArea = layout.findViewById<LinearLayout>(R.id.tickeos_summary_inflation_area)!!
        progressContainer = layout.findViewById(R.id.progressContainer)
        val isBackendLive = BackendRegistry.getCurrentBackend().isBackendLive()
        // The extra key carries the current backend identifier; onClick reads the same key when
        // the add button is pressed.
        val productListPageIntent: Intent? = LibraryInternal.defaultArgs.getParcelable(
            "de.rendavia.mticket.TickeosLibrary.PRODUCTLIST." + BackendRegistry.getCurrentBackend().getIdentifier()
        )

        //region: showProductListInSummary
        val hasXiXo = BackendRegistry.getCurrentBackend().hasXiXo()
        val hasProductListPath = BackendRegistry.getCurrentBackend().hasProductListPath()
        // The add button appears only on a live backend, and only when one of the three paths that
        // onClick can follow exists: external intent, XiXo dashboard or product list.
        val showProductListInSummary = isBackendLive && (productListPageIntent != null || hasXiXo || hasProductListPath)
        //endregion

        // Add product list button.
        val addProductButton = layout.findViewById<EosUiButton>(R.id.addProductButton)!!
        if (showProductListInSummary) {
            addProductButton.setOnClickListener(this)
            addProductButton.visibility = View.VISIBLE
        } else {
            addProductButton.visibility = View.GONE
        }

        // clear cart
        val clearCartButton = layout.findViewById<EosUiButton>(R.id.clearCartButton)!!
        // Clearing is offered only on a live backend.
        if (isBackendLive) {
            clearCartButton.setOnClickListener(this)
            clearCartButton.visibility = View.VISIBLE
        } else {
            clearCartButton.visibility = View.GONE
        }
        // Runs here as well as after each cart emission, so stored guest data reaches
        // customerFieldsState before the first form is built.
        prefillCustomerData()
        // the navigation button stands before the first cart emission sets its state
        updateNavigationButton()
        return layout
    }

    override fun onDetach() {
        super.onDetach()
        MainThreadGuard.ensureMainThread()
        LibraryInternal.resourceListeners.remove(this)
    }

    override fun onPause() {
        val viewModel = viewModel
        val fields = JsonObject()
        // The current inputs are saved into the view model, so the next rebuild can fill them back
        // in through the customerFields collector.
        fieldHandler?.saveFields(fields, true, false)
        viewModel.customerFieldsState.value = fields
        super.onPause()
    }

    override fun hideProgress() {
        super.hideProgress()
        progressContainer?.visibility = View.GONE
    }

    override fun showProgress() {
        super.showProgress()
        // The extra progress container is used only for the Google Pay wallet payment.
        if (cartContextStorage.settings.getPayment()?.getId() == "logpay_wallet_google_pay") {
            progressContainer?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        configureTitle()
        // Items no longer available are taken out before repricing. Dismissing the dialog rebuilds
        // the button so its label matches the shorter cart.
        if (cartContextStorage.settings.getCartPriceRequestBody().removeUnavailableItems(requireContext()) > 0) {
            val builder = createAlertDialog(
                requireContext(),
                R.string.eos_ms_dialog_cart_product_was_removed_title,
                R.string.eos_ms_dialog_cart_product_was_removed
            )
            builder.setOnDismissListener { updateNavigationButton() }
            builder.show()
        }
        // refreshCart runs its own availability check, which can show the removal dialog a second
        // time.
        refreshCart()
        TrackerRegistry.getTracker().trackScreen(activity, getString(R.string.eos_ms_tickeos_tracking_view_summary))
    }

    override fun onStart() {
        super.onStart()
        applyProductList()
        // The login flow reports back under this key. The button label depends on the login state,
        // so it is rebuilt then; the listener is registered again on each start.
        mActivity.fragmentNavigator.fragmentManager.setFragmentResultListener("LOGIN_RESULT_REQUEST_KEY", this) { _, _ ->
            updateNavigationButton()
        }
    }

    fun configureTitle() {
        // A live backend shows the cart headline, any other backend the summary headline.
        val title = if (BackendRegistry.getCurrentBackend().isBackendLive()) {
            getString(R.string.eos_ms_headline_cart)
        } else {
            getString(R.string.eos_ms_headline_summary)
        }
        mActivity.supportActionBar?.title = title
        // Every title update also rebuilds the navigation button.
        updateNavigationButton()
    }

    override fun getTitleResource(): String {
        return "inline_cart"
    }

    override fun onStop() {
        pendingErrors = null
        super.onStop()
    }

    //region: ACTIVITY RESULT
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing intent is replaced with an empty one so extras can be attached below.
        var data = data
        if (data == null) data = Intent()
        // Results that arrive while the fragment is not added are queued rather than handled.
        if (!isAdded) {
            queueActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            // For request codes 28 and 29 a successful result gets the paid checkout data attached
            // before the base class handles it.
            28, 29 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = Bundle()
                    bundle.putParcelable(BaseFragment.ACTIVITY_RESULTS_KEY, buildCheckoutData(true))
                    data.putExtra(BaseFragment.EXTRAS_KEY, bundle)
                }
                super.onActivityResult(requestCode, resultCode, data)
            }
            else -> {
                // Request code 27 puts the button into the loading state before the base class
                // handles the result.
                if (requestCode == 27) {
                    setNavigationButtonLoading(true)
                }
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
    //endregion

    //region: support functions
    private fun clearCart() {
        val priceRequestBody = cartContextStorage.settings.getCartPriceRequestBody()
        val cartResult = cartContextStorage.settings.getCartPriceResponse()
        // Before each removal the request product takes its price and currency from the priced
        // product with the same guid, if the price response has one.
        for (product in priceRequestBody.getCart().getProducts().orEmpty()) {
            if (cartResult != null) {
                val cart = cartResult.getCart()
                if (cart != null) {
                    val pricedProduct = cart.find_product_by_guid(product.getGuid())
                    if (pricedProduct != null) {
                        product.setPrice(pricedProduct.getPrice())
                        product.setCurrency(pricedProduct.getCurrency())
                    }
                }
            }
            val viewModel = viewModel
            val trackingLabel = getString(R.string.eos_ms_tickeos_tracking_remove_product_from_cart)
            // Each removal runs in its own coroutine in the view model scope. The stored cart
            // context is then removed, the state is reset and refreshCart runs without waiting for
            // those coroutines.
            viewModel.viewModelScope.launch {
                viewModel.removeProduct(product, trackingLabel)
            }
        }
        cartContextStorage.sharedPrefs.remove2(PreferenceKey.CART_CONTEXT)
        viewModel.cartState.value.reset()
        refreshCart()
    }
    //endregion

    //region: public class part
    fun buildCheckoutData(paid: Boolean): Checkout {
        val fields = JsonObject()
        fieldHandler?.saveFields(fields, false, false)
        val checkoutData: Checkout = JsonSupport.gson.fromJson(fields, Checkout::class.java)
        val priceRequestBody = cartContextStorage.settings.getCartPriceRequestBody()
        val cartResult = cartContextStorage.settings.getCartPriceResponse()
        if (paid) {
            checkoutData.updateFrom(priceRequestBody.getCart())
            checkoutData.setTransactionKey(cartResult!!.getTransactionKey())
            checkoutData.setTotalPrice(cartResult.getCart().getTotalPrice())
            if (!mobileShopSession.isAnonymous) {
                // Only for a non-anonymous session with an email in the customer data is that
                // email stored as the last login username.
                val loginName = checkoutData.getCustomer()["email"] as String?
                if (loginName != null) {
                    sharedPrefsWrapper.putString2(PreferenceKey.LAST_LOGIN_ATTEMPT_USERNAME, loginName)
                }
            }
        }

        //region: Apply the consents
        if (BackendRegistry.getCurrentBackend().hasAddressBook() && cartResult != null) {
            val cart = cartResult.getCart()
            if (cart != null) {
                val errors = cart.getSummary()
                if (errors != null) {
                    TicketConsentUtils.applyConsents(checkoutData, errors.getLayoutBlocks())
                }
            }
        }
        //endregion
        return checkoutData
    }

    fun getCheckoutDestination(): CartState = cartContextStorage.settings

    fun openCheckout(cartState: CartState, checkout: Checkout) {
        // Computed before the coroutine starts and passed to the buy use case along with the
        // navigator.
        val initPayment = BaseFragment3.hasSimilar(cartState, checkout)
        val fragmentNavigator = mActivity.fragmentNavigator
        // Runs in the view model scope, so the purchase continues past this fragment's lifecycle.
        // Any throwable becomes a Failure event, and the finally block decrements the active count
        // on every outcome.
        viewModel.viewModelScope.launch {
            try {
                when (val result = viewModel.buyRequestUseCase.buy(cartState, checkout, initPayment, fragmentNavigator)) {
                    is BuyRequestUseCase.BuyResult.BuySuccessful -> handleBuyResponse(checkout, result.buyResponse, false)
                    BuyRequestUseCase.BuyResult.InitPayment -> startPaymentFlow(getCartContext2())
                    BuyRequestUseCase.BuyResult.InfoProductRemoved -> context?.let {
                        createAlertDialog(it, R.string.eos_ms_dialog_buy_product_was_removed_title, R.string.eos_ms_dialog_buy_product_was_removed).show()
                    }
                    // Sends the purchase confirmation login type first, then opens LoginFragment;
                    // its result comes back through the listener registered in onStart.
                    BuyRequestUseCase.BuyResult.PurchaseConfirmation -> {
                        val bundle = Bundle()
                        bundle.putString("LOGIN_TYPE_BUNDLE_KEY", "PURCHASE_CONFIRMATION")
                        fragmentNavigator.fragmentManager.setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundle)
                        fragmentNavigator.showFragment(LoginFragment(), null, true, "LoginFragment")
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                viewModel.stationFilterState.value = ConsumableEvent(SummaryState.Failure(e))
            } finally {
                viewModel.decrementActiveCount()
            }
        }
    }

    fun refreshCart() {
        //region: Create a temporary copy of the checkout data for cart price request calculation. Use the transaction key of the previous one
        var priceRequestBody = cartContextStorage.settings.getCartPriceRequestBody()
        val cartResult = cartContextStorage.settings.getCartPriceResponse()
        if (cartResult != null) {
            // When a price response exists, the request body is replaced by a copy that carries
            // its transaction key, and that copy is stored back.
            priceRequestBody = CartPriceRequestBody.copy(priceRequestBody, cartResult.getTransactionKey(), null, 2)
            cartContextStorage.settings.setCartPriceRequestBody(priceRequestBody)
        }
        // Unpaid checkout data is built only to collect vouchers entered in the form.
        val checkoutData = buildCheckoutData(false)
        //endregion

        //region: Update checkout data
        if (checkoutData.hasVouchers()) {
            val cart = priceRequestBody.getCart()
            // Form vouchers are appended to the vouchers already in the request cart.
            cart.getVouchers().addAll(checkoutData.getVouchers())
        }
        if (priceRequestBody.removeUnavailableItems(requireContext()) > 0) {
            createAlertDialog(requireContext(), R.string.eos_ms_dialog_cart_product_was_removed_title, R.string.eos_ms_dialog_cart_product_was_removed).show()
        }
        //endregion
        val viewModel = viewModel
        // The price request runs on the view model's IO dispatcher and outlives the fragment, like
        // the other view model scope jobs.
        viewModel.viewModelScope.launch(viewModel.coDispatchers.io) {
            SummaryCartPriceCoroutine(viewModel, priceRequestBody).invokeSuspend()
        }
    }

    fun fillPaymentFields(payment: Payment?) {
        if (fieldHandler != null) {
            val fields = JsonObject()
            val paymentMethod = JsonObject()
            // The payment goes into payment_method.payment_choice. A null payment is written as a
            // JSON null tree.
            paymentMethod.add("payment_choice", JsonSupport.gson.toJsonTree(payment))
            fields.add("payment_method", paymentMethod)
            fieldHandler!!.fillFields(fields)
        }
        if (fieldHandler == null) return
        val hiddenPaymentFields = HashMap<String, String>()
        // PaymentUtil fills a key-to-value map. Each key is looked up as a field in the
        // payment_method block, and keys without a field are only logged.
        PaymentUtil.fillHiddenFields(mActivity, payment, hiddenPaymentFields)
        for ((key, value) in hiddenPaymentFields) {
            val hiddenField: TicketView? = fieldHandler!!.findField(FieldIdentifier(null, "payment_method", key))
            if (hiddenField != null) {
                hiddenField.controller.value = value
            } else {
                Logger2.log("SummaryFragment", "fillHiddenPaymentFields  field=$key not found")
            }
        }
    }

    fun prefillCustomerData() {
        if (BackendRegistry.getCurrentBackend().isBackendDefault() &&
            BackendRegistry.getCurrentBackend().hasPrefillCustomerDataGuestCheckout() &&
            PreferencesHelper.getBoolean(requireContext(), PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false)
        ) {
            // An empty string is the stored default and means nothing has been saved, so the
            // prefill is skipped.
            val storedFieldsForPrefill = PreferencesHelper.getString(requireContext(), PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL, "")
            if (storedFieldsForPrefill != "") {
                try {
                    val customerFields = JsonObject()
                    // The stored text must be a JSON object. Malformed text throws
                    // JsonParseException, and a valid non-object throws IllegalStateException from
                    // getAsJsonObject; both are only logged.
                    customerFields.add("customer", JsonParser.parseString(storedFieldsForPrefill).getAsJsonObject())
                    // The data is wrapped under "customer" so the customerFields collector fills
                    // the customer block.
                    viewModel.customerFieldsState.value = customerFields
                } catch (jsonParseException: JsonParseException) {
                    Logger2.log(
                        "SummaryFragment",
                        "onAttach: read CartContext from Prefs failed after update. Exception: $jsonParseException"
                    )
                } catch (iae: IllegalStateException) {
                    Logger2.log(
                        "SummaryFragment",
                        "onAttach: read CartContext from Prefs failed after update. Exception: $iae"
                    )
                }
            }
        }
    }

    // the prefill box keeps its state in its own field: saveFields writes only fields with validators
    override fun isGuestPrefillTicked(): Boolean =
        (fieldHandler?.findField(FieldIdentifier(null, "customer", "UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA"))?.controller as? CheckboxFieldView)?.isChecked() == true
    //endregion

    override fun onResourceDownloaded(resource: Resource2, file: File) {
        val payment = cartContextStorage.settings.getPayment()
        // Only the download of the selected payment's logo triggers a refill of the payment
        // fields.
        if (payment != null && resource.getIdentifier() == payment.getLogoResourceIdentifier()) {
            fillPaymentFields(payment)
        }
    }

    fun applyProductList() {
        // Needs both a handler and pending errors; otherwise nothing happens and the loading state
        // is left as it is.
        val fieldHandler = fieldHandler ?: return
        val errors = pendingErrors ?: return
        fieldHandler.addErrors(errors)
        FieldScroller.scrollToFirstError(fieldHandler, mScrollView)
        setNavigationButtonLoading(false)
    }

    private fun launchExternalIntent(intent: Intent) {
        // A copy of the intent receives the backend identifier, so the caller's intent stays
        // unchanged. A missing target activity is logged instead of crashing.
        val intentWithBackendIdentifier = Intent(intent)
        intentWithBackendIdentifier.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendRegistry.getCurrentBackend().getIdentifier())
        try {
            startActivity(intentWithBackendIdentifier)
        } catch (e: ActivityNotFoundException) {
            Logger2.error("SummaryFragment", e)
        }
    }

    /**
     * Enables the navigation button only for an error free cart with a selected payment.
     */
    fun updateNavigationButtonState() {
        val cartResult = cartContextStorage.settings.getCartPriceResponse()
        val activePayment = cartContextStorage.settings.getPayment()
        var isEnabled = false
        // A missing summary error list keeps the button disabled: it is enabled only when the list
        // exists and is empty, a payment is selected and the response offers payment methods.
        if (cartResult != null && !cartResult.hasErrors() && cartResult.getCart() != null && !cartResult.getCart().has_errors()) {
            val productErrors = cartResult.getCart().getSummary()?.getErrors()
            if (productErrors != null) {
                isEnabled = productErrors.isEmpty() && activePayment != null && cartResult.hasPaymentMethods()
            }
        }
        mNavigationButton.isEnabled = isEnabled
    }

    fun setNavigationButtonLoading(isLoading: Boolean) {
        // Buttons of any other type, such as the Google Pay layout, have no loading state here.
        if (mNavigationButton is EosUiButton) {
            (mNavigationButton as EosUiButton).setLoading(isLoading)
        }
        if (mNavigationButton is EosUiButtonPayPal) {
            (mNavigationButton as EosUiButtonPayPal).setLoading(isLoading)
        }
    }

    fun updateNavigationButton() {
        val buttonLabel = NamePair()
        val selectedPayment = cartContextStorage.settings.getPayment()
        val authType = mobileShopSession.authType

        //region: check fingerprint in confirm-preferences and sdk-configuration
        if (authType == AuthType.AUTHORIZATION && !mobileShopSession.isLoggedIn ||
            authType == AuthType.AUTHORIZATION && !JwtTicketUtil.allTicketsValid(activity)
        ) {
            val context = context!!
            val totalPrice: BigDecimal? = cartContextStorage.settings.getCartPriceResponse()?.getCart()?.getTotalPrice()
            val isCompleted = cartContextStorage.settings.getMHasOnlyCredits()
            val fingerprintConfirmation = PreferencesHelper.getBoolean(context, PreferenceKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true)
            // Zero is PackageManager.PERMISSION_GRANTED. The fingerprint labels also need valid
            // tickets, the preference (default true), backend biometric support, detected hardware
            // and enrolled fingerprints. Any failed check falls back to the plain confirm label.
            if (ContextCompat.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") == 0 &&
                JwtTicketUtil.allTicketsValid(context)
            ) {
                if (fingerprintConfirmation && BackendRegistry.getCurrentBackend().hasBiometricConfirmation()) {
                    //region: check, if fingerprints enrolled on the device
                    val fingerprintManager = FingerprintManagerCompat.from(context)
                    if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                        val enrolledManager = FingerprintManagerCompat.from(context)
                        if (enrolledManager != null && enrolledManager.hasEnrolledFingerprints()) {
                            // A total of exactly zero picks the validate label when the cart holds
                            // only credits, otherwise the zero price label.
                            if (totalPrice != null && totalPrice.compareTo(BigDecimal.ZERO) == 0) {
                                buttonLabel.title = context.getString(
                                    if (isCompleted) R.string.eos_ms_tickeos_btn_summary_confirm_fingerprint_validate
                                    else R.string.eos_ms_tickeos_btn_summary_confirm_fingerprint_price_zero
                                )
                            } else {
                                buttonLabel.title = context.getString(R.string.eos_ms_tickeos_btn_summary_confirm_fingerprint)
                            }
                            // The subtitle tells the confirm, fingerprint and buy cases apart; the
                            // button selection below compares it to the buy text.
                            buttonLabel.subtitle = context.getString(R.string.eos_ms_tickeos_tracking_summary_button_confirm_by_fingerprint)
                        } else {
                            buttonLabel.title = context.getString(R.string.eos_ms_tickeos_btn_summary_confirm)
                            buttonLabel.subtitle = context.getString(R.string.eos_ms_tickeos_tracking_summary_button_confirm)
                        }
                    } else {
                        buttonLabel.title = context.getString(R.string.eos_ms_tickeos_btn_summary_confirm)
                        buttonLabel.subtitle = context.getString(R.string.eos_ms_tickeos_tracking_summary_button_confirm)
                    }
                    //endregion
                } else {
                    //region: If no fingerprints are allowed, just use default button text
                    buttonLabel.title = context.getString(R.string.eos_ms_tickeos_btn_summary_confirm)
                    buttonLabel.subtitle = context.getString(R.string.eos_ms_tickeos_tracking_summary_button_confirm)
                    //endregion
                }
            } else {
                buttonLabel.title = context.getString(R.string.eos_ms_tickeos_btn_summary_confirm)
                buttonLabel.subtitle = context.getString(R.string.eos_ms_tickeos_tracking_summary_button_confirm)
            }
        } else if (selectedPayment != null) {
            val context = requireActivity()
            val storage = cartContextStorage
            val cartContext = cartContextStorage.settings
            buttonLabel.subtitle = context.getString(R.string.eos_ms_tickeos_tracking_summary_button_buy)
            // A payment with an additional step gets the proceed label regardless of price.
            if (selectedPayment.hasAdditionalStep()) {
                buttonLabel.title = context.getString(R.string.eos_ms_button_proceed_payment)
            } else {
                val cartResult = storage.settings.getCartPriceResponse()
                // When the payment has a fee with a total price, the buy label shows that fee in
                // the cart's currency, not the cart total.
                if (selectedPayment.hasFee() && selectedPayment.getFee().hasTotalPrice() && cartResult != null) {
                    val fee = selectedPayment.getFee().getTotalPrice()
                    val currency = cartResult.getCart().getCurrency()
                    val buy = context.getString(R.string.eos_ms_button_buy)
                    buttonLabel.title = String.format(buy, PriceFormatter.formatPrice(fee, currency))
                } else if (cartResult != null) {
                    val totalPrice = cartResult.getCart().getTotalPrice()
                    val currency = cartResult.getCart().getCurrency()
                    // Zero totals follow the same credits rule as above. Any other total is
                    // formatted into the buy label, and without a price response the label carries
                    // no price.
                    if (totalPrice != null && totalPrice.compareTo(BigDecimal.ZERO) == 0) {
                        buttonLabel.title = context.getString(
                            if (cartContext.getMHasOnlyCredits()) R.string.eos_ms_button_buy_validate else R.string.eos_ms_button_buy_price_zero
                        )
                    } else {
                        buttonLabel.title = String.format(context.getString(R.string.eos_ms_button_buy), PriceFormatter.formatPrice(totalPrice, currency))
                    }
                } else {
                    buttonLabel.title = context.getString(R.string.eos_ms_button_buy_without_price)
                }
            }
        } else {
            buttonLabel.title = getString(R.string.eos_ms_button_buy_without_price)
        }
        //endregion

        val payment = cartContextStorage.settings.getPayment()
        val layoutInflater = LayoutInflater.from(activity)
        val googlePayAvailability = GooglePayHelper.getInstance()
        // The Google Pay button is chosen only for the buy subtitle, the Google Pay wallet id and
        // a readiness reason of 0. Otherwise a PayPal payment whose features report status 0 gets
        // a PayPal layout, and every other case gets a primary EosUiButton created in code.
        run buttonSelection@{
            if (getString(R.string.eos_ms_tickeos_tracking_summary_button_buy) == buttonLabel.subtitle &&
                payment != null && payment.getId().equals("logpay_wallet_google_pay", ignoreCase = true)
            ) {
                val context = requireContext()
                if (GooglePayHelper.checkReadiness(context).reason == 0) {
                    mNavigationButton = layoutInflater.inflate(R.layout.eos_ms_buy_with_googlepay_button, mButtonContainer, false)
                    return@buttonSelection
                }
            }
            if (payment != null && payment.getType().equals("paypal", ignoreCase = true)) {
                val context = requireContext()
                if (FeatureChecker.isAvailable(context, payment.getNeededFeatures()).status == 0) {
                    val view: View
                    if (payment.isStored()) {
                        // A stored PayPal payment uses the PayPal buy button when purchase
                        // confirmation is ticked in preferences, the plain navigation button
                        // otherwise. An unstored one uses the proceed button.
                        view = if (PreferencesHelper.getBoolean(mActivity, PreferenceKey.CHECKBOX_CONFIRM_PURCHASE, false)) {
                            layoutInflater.inflate(R.layout.eos_ms_tickeos_button_paypal_buy, mButtonContainer, true)
                                .findViewById<View>(R.id.btn_paypal_buy)!!
                        } else {
                            layoutInflater.inflate(R.layout.eos_ms_tickeos_button_navigation, mButtonContainer, true)
                                .findViewById<View>(R.id.btn_navigation)!!
                        }
                    } else {
                        view = layoutInflater.inflate(R.layout.eos_ms_tickeos_button_paypal_proceed, mButtonContainer, true)
                            .findViewById<View>(R.id.btn_paypal_proceed)!!
                    }
                    mNavigationButton = view
                } else {
                    mNavigationButton = EosUiButton(mButtonContainer.context, null, R.attr.eosUiButtonPrimaryStyle)
                }
            } else {
                mNavigationButton = EosUiButton(mButtonContainer.context, null, R.attr.eosUiButtonPrimaryStyle)
            }
        }
        // The new button takes on the current loading state from the active count.
        setNavigationButtonLoading(viewModel.activeCountState.value > 0)
        // The container is emptied before the new button is added, so it holds only that button.
        mButtonContainer.removeAllViews()
        mButtonContainer.addView(mNavigationButton)
        mNavigationButton.visibility = View.VISIBLE
        // Only an EosUiButton gets a visible text; every button gets the label as content
        // description.
        if (mNavigationButton is EosUiButton) {
            (mNavigationButton as EosUiButton).text = buttonLabel.title
        }
        mNavigationButton.contentDescription = buttonLabel.title
        mNavigationButton.setOnClickListener(BuyButtonClickListener(buttonLabel, this))
        // The enabled state must be worked out again because the button object has just been
        // replaced.
        updateNavigationButtonState()
        // For address book backends the consent view is shown and bound only while a price
        // response exists.
        if (BackendRegistry.getCurrentBackend().hasAddressBook()) {
            val cartResult = cartContextStorage.settings.getCartPriceResponse()
            if (cartResult != null) {
                mCustomerConsentView.visibility = View.VISIBLE
                mCustomerConsentView.bind(mActivity, cartResult)
            } else {
                mCustomerConsentView.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.addProductButton) {
            val backend = BackendRegistry.getCurrentBackend()
            TrackerRegistry.getTracker().trackEvent(getString(R.string.eos_ms_tickeos_tracking_summary_button_card_add))
            val productListPageIntent: Intent? = LibraryInternal.defaultArgs.getParcelable(
                "de.rendavia.mticket.TickeosLibrary.PRODUCTLIST." + BackendRegistry.getCurrentBackend().getIdentifier()
            )
            val cartItems = cartContextStorage.settings.getCartPriceRequestBody().getCart().getProducts()
            var lastUpdate = 0L
            var entryOrigin = "direct" // default, if no origin is set
            // The origin of the most recently updated cart item decides the route. Items updated
            // at 100 ("direct") and 200 ("timetable") give "timetable"; ties keep the earlier
            // item, and an empty cart keeps "direct".
            for (externalReference in cartItems.orEmpty()) {
                if (externalReference.getLastUpdatedInCart() > lastUpdate) {
                    lastUpdate = externalReference.getLastUpdatedInCart()
                    entryOrigin = externalReference.getOrigin()
                }
            }
            if ("timetable" == entryOrigin) {
                // return to the app that started the shop to get the next offers
                if (productListPageIntent != null) {
                    launchExternalIntent(productListPageIntent)
                } else {
                    // Without an external product list intent, a timetable origin closes the
                    // activity.
                    requireActivity().finish()
                }
            } else if (productListPageIntent != null) {
                launchExternalIntent(productListPageIntent)
            } else if (backend.hasXiXo()) {
                // If the dashboard is already the current fragment, popping the back stack returns
                // to it instead of stacking a second one.
                if (mActivity.fragmentNavigator.currentFragment is DashboardFragment2) {
                    mActivity.fragmentNavigator.fragmentManager.popBackStack()
                } else {
                    showFragment(DashboardFragment2(), "DashboardFragment")
                }
            } else if (backend.hasProductListPath()) {
                if (mActivity.fragmentNavigator.currentFragment is ProductListFragment2) { // we already come from the list
                    mActivity.fragmentNavigator.fragmentManager.popBackStack()
                } else if (BackendRegistry.getCurrentBackend().hasProductListStartingPrice()) {
                    // init next fragment and set origin flag
                    val fragment: BaseFragment = ProductListFragment()
                    fragment.ensureArguments().putString("origin", "direct")
                    // switch to product list page
                    mActivity.fragmentNavigator.showFragment(fragment, null, true, "ProductListPagerFragment")
                } else {
                    // init next fragment and set origin flag
                    val fragment: BaseFragment = ProductListFragment2()
                    fragment.ensureArguments().putString("origin", "direct")
                    // switch to product list page
                    mActivity.fragmentNavigator.showFragment(fragment, null, true, "ProductListFragment")
                }
            }
        } else if (v.id == R.id.clearCartButton) {
            TrackerRegistry.getTracker().trackEvent(getString(R.string.eos_ms_tickeos_tracking_summary_button_card_clear))
            val builder = createAlertDialog(requireContext(), R.string.eos_ms_dialog_cart_clear_title, R.string.eos_ms_dialog_cart_clear)
            // Only the positive button clears the cart; cancel just closes the dialog.
            builder.setPositiveButton(R.string.eos_ms_dialog_set) { _, _ -> clearCart() }
            builder.setNegativeButton(R.string.eos_ms_dialog_cancel, null)
            builder.show()
        }
    }

    //region: interface support functions
    override fun onFieldChanged(layoutFieldView: TicketView) {
        val field = layoutFieldView.field
        val fieldType: String = field.getType()
        val role: String? = field.getRole()
        //region: Check if the updated field is a product
        if (fieldType == "product" || fieldType == "voucher") {
            refreshCart()
        }
        //region: check if a discount code changed
        else if (fieldType == "fixed" && role == "voucher") {
            refreshCart()
        }
        //endregion
        //endregion
        //region: Check if customer consents changed
        else if (fieldType == "customer_consent") {
            val viewModel = viewModel
            val fields = JsonObject()
            fieldHandler?.saveFields(fields, true, false)
            viewModel.customerFieldsState.value = fields
        }
        //endregion
    }
    //endregion

    override fun requiresAuthentication(): Boolean {
        return true
    }

    override fun onResourceDownloadFinished(success: Boolean) {}

    fun shouldShowHomeButton(): Boolean {
        return false
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onError(status: HttpResponseStatus) {
        // Forced because the helper exists only after onCreate.
        val handler = errorHandler!!
        when (status.statusCode) {
            404 -> {
                val context = handler.context
                // A 404 shows the server's message when present, otherwise a generic not-found
                // text, and the neutral button dismisses through the helper. All other statuses
                // get a status dialog.
                val message = if (status.hasGraphicServerMessage()) status.serverMessage else context.getString(R.string.eos_ms_error_not_found)
                val builder = ErrorDialogFactory.createMessageDialog(context, message)
                builder.setNeutralButton(R.string.eos_ms_dialog_set) { _, _ -> handler.dismiss() }
                builder.show()
            }
            else -> ErrorDialogFactory.createStatusDialog(requireContext(), status).show()
        }
    }

    /**
     * Returns the builder rather than a dialog, so callers can add listeners or buttons before
     * calling show.
     */
    private fun createAlertDialog(context: Context, title: Int, message: Int) =
        EosAlertDialogBuilder(context).setTitle(title).setMessage(message)

    companion object {
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }
}
