/*
 * Shows one product's order form, keeps its values in step with the cart held by ProductViewModel,
 * and leads from a validated product to login, customer data, payment or a direct purchase.
 * onCreate picks a product loader from the first argument key that is present. Each
 * ProductNavigationData emitted while the view is started goes to updateView, which builds the
 * ProductForm once and then turns on price requests through viewsInitialized. Field edits go
 * through onFieldChanged and requestPrice into the view model's cart. The continue, guest and
 * quick checkout actions run validateProduct and submitProduct, and the view model's checkout
 * events come back to proceed.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import app.core.BuyRequestUseCase.BuyResult
import eos.ProductViewModel
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.buyticket.payment.PaymentUtil
import de.rendavia.mticket.view.container.CustomerConsentView
import de.rendavia.mticket.view.container.QuickCheckOutContainer
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiListItemCartProduct
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import de.rendavia.mticket.fragment.login.LoginFragment

/**
 * The no-argument constructor must stay, because the platform creates fragments again through it.
 * The other constructors only fill the argument bundle, which onCreate reads later.
 */
class ProductFragment() : BaseFragment3(), TicketView.Listener, SensorListener, View.OnClickListener, QuickCheckOutContainer.Callback, IntegerCallback, StateListener, ExternalProductFragment.Callback {
    /**
     * Created in updateView on the first usable navigation data and kept across view recreation,
     * so that its block views can be moved into a new inflation area.
     */
    var layoutFieldContainer: LayoutBlockContainer? = null
    /**
     * Null until updateView has loaded a product. Handlers that need the form warn, skip or use
     * "!!" while it is null.
     */
    var fieldHandler: ProductForm? = null
    /**
     * Set only when the backend has beacon ticket inspection and coarse location permission is
     * granted. It is unregistered in onDestroy.
     */
    private var locationHelper: BleBeaconScanner? = null
    /**
     * Comes from the navigation data in updateView. When false, submitProduct does not write the
     * request into the cart and the guest button is never updated.
     */
    private var saveToCart: Boolean = true
    lateinit var mobileShopSession: MobileShopSession
    lateinit var favoriteManagerFactory: FavoriteSaveDialog.FavoriteSaveDialogFactory
    var favoriteManager: FavoriteSaveDialog? = null
    lateinit var scrollView: ScrollView
    private lateinit var inflationArea: ViewGroup
    lateinit var navigationContainer: ViewGroup
    lateinit var quickCheckoutContainer: QuickCheckOutContainer
    lateinit var priceView: EosUiListItemCartProduct
    lateinit var continueButton: EosUiButton
    lateinit var customerConsentView: CustomerConsentView
    lateinit var unregisteredButton: EosUiButton
    lateinit var emptyView: View
    lateinit var favoriteSaveButton: EosUiButton
    lateinit var favoriteAddButton: EosUiButton

    /**
     * Set by beacon results in onResult and cleared by stop(). While true, validateProduct shows a
     * dialog instead of going on to the purchase.
     */
    var inspectionInProgress: Boolean = false

    //local changes
    private var localChanges = false

    //views
    var viewsInitialized = false
    var dialog: Dialog? = null
    private var autoRefresh = true

    constructor(ticketAction: TicketAction2) : this()
    {
        // The action is stored as a Parcelable under TICKET_ACTION_KEY. onCreate hands it to
        // SetProductByTicketAction.
        ensureArguments().putParcelable(TICKET_ACTION_KEY, ticketAction)
    }

    constructor(productIdentifier: ActionResult, guid: String?) : this() {
        // The identifier is stored as Gson JSON and parsed back into an ActionResult in onCreate.
        // The guid selects the cart product that this screen edits.
        ensureArguments().putString("product_identifier", JsonSupport.gson.toJson(productIdentifier))
        ensureArguments().putString(GUID_KEY, guid)
    }

    private var progressContainer: LinearLayout? = null
    /**
     * Holds the tracking label sent with continue clicks. updateView resets it, and
     * buttonChangeFlow updates it from the current button state.
     */
    private var trackingContinueLabel: String = ""

    /**
     * Results that arrive before the form exists are passed to queueActivityResult instead of
     * being handled now. Only a fully set-up screen forwards them to the field handler and then to
     * the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (context == null) {
            Logger2.warn(TAG, "onActivityResult: called in invalid state")
            return
        }
        if (!isAdded || !viewsInitialized) {
            queueActivityResult(requestCode, resultCode, data)
            return
        }
        // For request code 29 with RESULT_OK, the current checkout is built from the cart and put
        // into the result intent under EXTRAS_KEY before the field handler sees the intent.
        if (requestCode == 29 && resultCode == Activity.RESULT_OK) {
            val checkout = buildCart()
            val bundle = Bundle()
            bundle.putParcelable(CHECKOUT_KEY, checkout)
            data!!.putExtra(EXTRAS_KEY, bundle)
        }
        fieldHandler?.onActivityResult(requestCode, resultCode, data) ?: Logger2.warn(TAG,
                "onActivityResult: field handler is not initialized")

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onShown() {
        navigateToPayment()
    }

    override fun onDismissed() {
    }

    override fun onBack() {
        navigateBack()
    }

    /**
     * Injection has to come first. favoriteManagerFactory is a lateinit filled by the service
     * locator, and reading it earlier would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.get(context).inject(this)
        favoriteManager = favoriteManagerFactory.create(context)
    }

    /**
     * Saved state is applied before the arguments, so the restored cart state, product and guid
     * are in the view model before any loader starts. Among the argument keys, only the first one
     * present in the order below chooses how the product is loaded. For example, a bundle with
     * both product_identifier and FAVOURITE_ID loads by identifier only.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: Bundle? = arguments
        savedInstanceState?.apply {
            getParcelable(QUICKBUY_CONTEXT_KEY, CartState::class.java)?.let { viewModel.cartState.value = it }
            getParcelable(CART_PRODUCT_RESULT_KEY, Product::class.java)?.let {
                it.guid?.apply { viewModel.productIdState.value = this }
                viewModel.updateCartProduct(it) }
            localChanges = getBoolean(LOCAL_CHANGES_KEY)
        }
        // With no arguments at all, no loader runs and only an error is logged.
        if (args != null) args.run {
            if (containsKey("origin")) {
                getString("origin")?.apply { viewModel.sourceState.value = this }
            }

            if (containsKey(GUID_KEY)) {
                getString(GUID_KEY)?.apply {
                    // When a guid is given, the view model takes a copy of the shared cart state,
                    // and the guid marks which cart product this screen edits.
                    viewModel.cartState.value = cartState().copy()
                    viewModel.productIdState.value = this
                }
            }

            if (containsKey("product_identifier")) {
                val productIdentifier: ActionResult? = JsonSupport.gson.fromJson(getString("product_identifier"), ActionResult::class.java)
                // The cart product passed as a JSON string is only applied on a fresh start. After
                // recreation, the product restored from the saved state is kept instead.
                if (savedInstanceState == null) {
                    getString(CART_PRODUCT_KEY)?.apply{ this@ProductFragment.viewModel.updateCartProduct(JsonSupport.gson.fromJson(this, Product::class.java)) }
                }
                // This branch requires the identifier JSON to parse to a non-null ActionResult,
                // because the "!!" throws otherwise.
                val identifier = productIdentifier!!
                this@ProductFragment.viewModel.viewModelScope.launch { loadProductByIdentifier(this@ProductFragment.viewModel, identifier) }
                getString(GUID_KEY)?.apply { viewModel.productIdState.value = this }
            } else if (containsKey(FAVOURITE_ID_KEY)) {
                // A missing value falls back to -1, which is then passed to loadProductById as it
                // is.
                val productId = getLong(FAVOURITE_ID_KEY, -1L)
               this@ProductFragment.viewModel.viewModelScope.launch { loadProductById(this@ProductFragment.viewModel, productId) }
            } else if (containsKey(PERSONAL_TOPSELLER_ID_KEY)) {
                val productId = getInt(PERSONAL_TOPSELLER_ID_KEY, -1)
                this@ProductFragment.viewModel.viewModelScope.launch { loadPersonalTopseller(this@ProductFragment.viewModel, productId) }
            } else if (containsKey(TICKET_ACTION_KEY)) {
                val action = getParcelable(TICKET_ACTION_KEY, TicketAction2::class.java)
                action?.apply {
                    viewModel.viewModelScope.launch {
                        SetProductByTicketAction(viewModel, this@apply).run()
                    }
                }
            } else if (containsKey(CART_PRODUCT_KEY)) {
                val cartProduct = getParcelable(CART_PRODUCT_KEY, Product::class.java)
                cartProduct?.run {
                    this@ProductFragment.viewModel.viewModelScope.launch { loadProductByIdentifier(this@ProductFragment.viewModel, this@run.productIdentifier) }
                }
            } else if (containsKey("de.rendavia.mticket.TickeosLibrary.PRODUCT")) {
                viewModel.viewModelScope.launch {ProductLoader(viewModel, args)(this)}
            } else if (containsKey("de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT")) {
                viewModel.viewModelScope.launch {viewModel.setProductDataLambda(args)}
            } else if (containsKey("EXTERNAL_BASE_PRODUCT")) {
                viewModel.viewModelScope.launch { loadExternalBaseProduct(viewModel, args) }
            } else if (containsKey("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT")) {
                // A relation product is not loaded here. A cache-enabled ExternalProductFragment
                // is added without a container (id 0), and it reports back through onProductReady.
                val fragmentManager  = this@ProductFragment.parentFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                val externalProductFragment = ExternalProductFragment()
                val bundle = Bundle(args)
                bundle.putBoolean(ExternalProductFragment.EXTRA_EXTERNAL_PRODUCT_CACHE, true)
                externalProductFragment.arguments =bundle
                transaction.add(0, externalProductFragment, "ExternalProductFragment")
                transaction.commit()

            } else {
                Logger2.error("ProductFragment", "ProductFragment needs an Argument with key \"product_identifier\" which has a productIdentifier or or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a TickeosLibraryProduct object")
            }
        } else Logger2.error("ProductFragment", "ProductFragment needs an Argument with key \"product_identifier\" which has a productIdentifier or or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a TickeosLibraryProduct object")

        // The beacon listener is registered only when there is a context, the backend supports
        // beacon ticket inspection and coarse location permission is granted.
        if (context != null && BackendRegistry.getCurrentBackend().hasBeaconTicketInspection() &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationHelper = BleBeaconScanner.getInstance()
            locationHelper?.addListener(activity, this)
        }
    }

    override fun releaseSession() {
       super.releaseSession()
        session.hideNavigation()
        session.setHintResource(R.string.eos_ms_headline_product)
    }

    /**
     * Views are looked up only outside the layout editor. In edit mode the lateinit fields stay
     * unset.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // This is reset on every new view, so requestPrice waits until updateView has bound the
        // form to the new views.
        viewsInitialized = false
        val view: View = inflater.inflate(R.layout.eos_ms_fragment_product, container, false)
        if (!view.isInEditMode) {
            scrollView = view.findViewById<ScrollView>(R.id.tickeos_product_parent_view)!!
            inflationArea = view.findViewById<ViewGroup>(R.id.tickeos_product_inflation_area)!!
            navigationContainer = view.findViewById<ViewGroup>(R.id.grp_navigation)!!
            quickCheckoutContainer = view.findViewById<QuickCheckOutContainer>(R.id.eos_quickcheckout_container)!!
            quickCheckoutContainer.setCallback(this)
            continueButton = view.findViewById<EosUiButton>(R.id.btn_continue)!!
            continueButton.setOnClickListener(this)
            unregisteredButton = view.findViewById<EosUiButton>(R.id.btn_buy_unregistered)!!
            unregisteredButton.setOnClickListener(this)
            emptyView = view.findViewById<View>(eos.uptrade.ui_components.R.id.empty)!!
            customerConsentView = view.findViewById<CustomerConsentView>(R.id.customer_consent_view)!!
            favoriteSaveButton = view.findViewById<EosUiButton>(R.id.tickeos_favorite_save_button)!!
            favoriteSaveButton.setOnClickListener(this)
            favoriteAddButton = view.findViewById<EosUiButton>(R.id.tickeos_favorite_add_button)!!
            favoriteAddButton.setOnClickListener(this)
            priceView = view.findViewById<EosUiListItemCartProduct>(R.id.tickeos_navigation_price)!!
            progressContainer = view.findViewById(R.id.progressContainer)
            // Passing null as the icon drawable clears the delete icon on the price row.
            priceView.deleteProductButton.setIconDrawable(null)
        }

        // This is the cart's product with this screen's guid. Unless the user has edited the form,
        // and when the view model marks this as a change to an existing product, that cart copy
        // replaces the view model's product.
        val product: Product? = cartState().cartPriceRequestBody.cart.find_product_by_guid(viewModel.productIdState.value)

        if (!localChanges && viewModel.isChangeOnExistingProduct.value!! && product != null) {
            viewModel.updateCartProduct(product)
        }
        // The menu provider is tied to the view's lifecycle and is active only while the view is
        // at least STARTED.
        requireActivity().addMenuProvider(ProductCartMenuProvider(),
            viewLifecycleOwner, Lifecycle.State.STARTED)
        return view
    }

    override fun onDestroy() {
        locationHelper?.removeListener(context, this)
        fieldHandler?.finalizeFields()
        favoriteManager = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Wraps the view model's current cart state in a new CartContext on each call, so callers get
     * the state as it is at the moment of the call.
     */
    override fun getCartContext2() = CartContext().apply { cartContext = viewModel.cartStateFlow.value }

    override fun onPause() {
        fieldHandler?.onPause()
        // Resets any quick checkout that is in progress when the screen leaves the foreground.
        quickCheckoutContainer.reset()
        super.onPause()
    }

    /**
     * Will hide the progress container and enable all fields.
     */
    override fun hideProgress() {
        super.hideProgress()
        progressContainer?.visibility = View.GONE
        setFieldsEnabled(false)
    }

    /**
     * Will show the progress container and disable all fields.
     */
    override fun showProgress() {
        super.showProgress()
        progressContainer?.visibility = View.VISIBLE
        setFieldsEnabled(true)
    }

    /**
     * Permission requests queued by fields are sent only once a form exists. The current product
     * is tracked only when session data has already loaded.
     */
    override fun onResume() {
        super.onResume()
        if (fieldHandler != null) {
            fieldHandler!!.onResume()
            requestQueuedPermissions()
        }

        TrackerRegistry.getTracker().trackScreen(activity, getString(R.string.eos_ms_tickeos_tracking_view_product))

        val sessionData = viewModel.sessionStateFlow.value
        if(sessionData!=null){
            viewModel.findCurrentProduct()?.apply {
                applyTicketInfo(requireContext(), sessionData)
                val label = getString(R.string.eos_ms_tickeos_tracking_view_product_cart)
                viewModel.viewModelScope.launch {
                    trackProductEvent(this@apply, viewModel, label)
                }
            }
        }
    }

    /**
     * The current product, the localChanges flag and the guid are saved. onCreate restores the
     * product and localChanges, and the field handler adds its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelable(CART_PRODUCT_RESULT_KEY, viewModel.findCurrentProduct())
            putBoolean(LOCAL_CHANGES_KEY, localChanges)
            putString(GUID_KEY, viewModel.productIdState.value)
        }
        fieldHandler?.saveState(outState)
    }

    override fun openCart() {
        viewModel.syncCart()
        // the synced cart stands: the screen's earlier copy is not saved over it when it pauses
        cartState = null
        super.openCart()
    }

    override fun requiresAuthentication(): Boolean {
        return false
    }

    /**
     * The guest purchase button is shown only when all of these hold: the backend offers guest
     * checkout, the product has fields, login was not accepted, the shop session is not logged in,
     * and the product is sold anonymously. For example, a logged-in user never sees it.
     */
    fun updateUnregisteredButton(handled: Boolean, hasFields: Boolean) {
        val showButton = BackendRegistry.getCurrentBackend().hasGuestCheckout()
                && hasFields
                && !cartState().isLoginAccepted
                && !mobileShopSession.isLoggedIn
                && handled

        unregisteredButton.visibility = if(showButton) View.VISIBLE else View.GONE
    }

    /**
     * When the priced cart's summary holds consent items that the backend does not show inline,
     * the cart screen opens so the consents can be given there. Otherwise a checkout is built and
     * the buy request starts. Progress is hidden after every kind of result, including results
     * that take no action.
     */
    fun buyProduct(checkout_intern: CheckoutTransaction) {
        val c: Cart? = (viewModel.cartStateFlow.value.cartPriceResponse)?.cart
        val validate =c?.summary?.layoutBlocks
        if(TicketConsentUtils.filterConsentItems(validate ?: emptyList()).size>0 && !BackendRegistry.getCurrentBackend().hasShowCustomerConsentInline()){
               openCart()
        }
        else {
            val checkout = buildCart()
            showProgress()
            val cartContext = (getCartContext2() as CartContext).cartContext
            // Checks whether the cart context already contains a purchase similar to this
            // checkout. The answer is passed to the buy request.
            val hasSimilar = BaseFragment3.hasSimilar((getCartContext2() as CartContext).cartContext, checkout)
            val eosFragmentManager = mActivity.fragmentNavigator

            viewModel.viewModelScope.launch{
                buyProductRequest(
                    viewModel,
                    cartContext, checkout, hasSimilar,
                    eosFragmentManager,
                    buyResult = { buyResult ->
                        when (buyResult) {          // handle the result of the buy request
                            is BuyResult.BuySuccessful -> handleBuyResponse(checkout, buyResult.buyResponse, true)
                            BuyResult.InfoProductRemoved -> context?.let {
                                DialogBuilderFactory.create(it, R.string.eos_ms_dialog_buy_product_was_removed_title, R.string.eos_ms_dialog_buy_product_was_removed)
                                    .setOnDismissListener(ProductRemovedDismiss(this@ProductFragment))
                                    .show()
                            }
                            BuyResult.InitPayment -> startPaymentFlow(getCartContext2())
                            BuyResult.PurchaseConfirmation -> showPurchaseConfirmation(getCartContext2(), ProductFragmentListener(this@ProductFragment, checkout_intern))
                            else -> {}
                        }
                        hideProgress()
                    })
            }
        }


    }

    /**
     * All collectors run only while the view is STARTED and are restarted after each stop. The
     * navigation data collector runs in the repeat block itself. Because collect never returns
     * while active, it stays last, and the other collectors are launched before it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.buttonChangeFlow.collect { continueButton.text = getString(it.text); trackingContinueLabel = getString(it.trackingText) } }
                launch { viewModel.checkoutEventFlow.collect { event -> if (event.hasContent()) proceed(event.getContentIfNotHandled() as ValidationEvent) } }
                launch { collectQuickCheckout(this@ProductFragment) }
                launch { collectPriceUpdates(this@ProductFragment) }
                viewModel.productNavigationDataFlow.collect {
                    updateView(it)
                }
            }
        }
    }

    /**
     * Goes on from a validated product as the continue button's state says: the login, the missing customer data or
     * the payment list; a guest's purchase to the payment list, a quick checkout straight to the purchase.
     */
    private fun proceed(event: ValidationEvent) {
        // Errors on the cart or on this product in the validated response stop the flow and are
        // shown on the form.
        val response = event.cartContext.cartPriceResponse
        val errors = collectErrors(response, viewModel.productIdState.value)
        if (errors.isNotEmpty()) return showErrors(errors)
        when (event.type) {
            ProductSelection.QUICKCHECKOUT -> buyProduct(response!!)
            ProductSelection.ANONYMOUS -> navigateToPayment()
            ProductSelection.CONTINUE -> when (viewModel.buttonChangeFlow.value.proceedType) {
                ProceedType.LOGIN_CONNECT -> {
                    // The purchase login type is set as a fragment result before the login screen
                    // is shown. FragmentManager keeps a result until a listener for its key is
                    // registered, so LoginFragment can read it when it starts listening.
                    mActivity.fragmentNavigator.fragmentManager.setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundleOf("LOGIN_TYPE_BUNDLE_KEY" to "PURCHASE"))
                    mActivity.fragmentNavigator.showFragment(LoginFragment(), null, true, "LoginFragment")
                }
                // The account errors from the priced response are passed so the customer data
                // screen can show what is missing.
                ProceedType.LOGIN -> mActivity.fragmentNavigator.showFragment(CustomerDataFragment(response!!.accountErrors), null, true, "CustomerDataFragment")
                else -> navigateToPayment()
            }
        }
    }

    companion object {
        const val TAG = "ProductFragment"

        // arguments
        @JvmField val FAVOURITE_ID_KEY: String = ProductFragment::class.java.name + ".FAVOURITE_ID"
        @JvmField val PERSONAL_TOPSELLER_ID_KEY: String = ProductFragment::class.java.name + ".PERSONAL_TOPSELLER_ID"
        @JvmField val GUID_KEY = ProductFragment::class.java.name + ".GUID"
        @JvmField val CART_PRODUCT_KEY = ProductFragment::class.java.name + ".CART_PRODUCT"
        @JvmField val TICKET_ACTION_KEY = ProductFragment::class.java.name + ".TICKET_ACTION"

        // save state
        @JvmField val CART_PRODUCT_RESULT_KEY = ProductFragment::class.java.name + ".CART_PRODUCT"
        @JvmField val QUICKBUY_CONTEXT_KEY = ProductFragment::class.java.name + ".QUICKBUY_CONTEXT"
        @JvmField val LOCAL_CHANGES_KEY = ProductFragment::class.java.name + ".LOCAL_CHANGES"

        /**
         * Returns the cart-level errors followed by the errors of the product with the given guid.
         * A null response gives an empty list. A product that is missing, or has no errors, adds
         * nothing.
         */
        fun collectErrors(cr: CheckoutTransaction?, productId: String?): ArrayList<ValidationError> {
            val list = ArrayList<ValidationError>()
            if (cr != null) {
                // collect cart errors
                if (cr.hasErrors()) list.addAll(cr.errors)

                // collect product errors
                val product: Product? = cr.cart.find_product_by_guid(productId)
                if (product?.hasErrors() == true) list.addAll(product.errors)
            }
            return list
        }
    }

    /**
     * The contact map is turned into a Gson JsonObject so the form can fill its customer fields
     * from the same JSON shape it saves.
     */
    override fun onContactDataLoaded(map: HashMap<String, String>) {
        val json: JsonObject = JsonSupport.gson.toJsonTree(map).asJsonObject
        fieldHandler?.fillCustomerFields(json)
    }

    /**
     * The result goes to the field that asked for it first, and only then to the base class.
     */
    override fun handlePendingTarget(ident: FieldIdentifier, requestCode: Int, resultCode: Int, intent: Intent?) {
                fieldHandler?.dispatchActivityResult(ident, requestCode, resultCode, intent)
                ?: Logger2.warn(TAG, "onFieldActivityResult: fieldhandler is not created")

        super.handlePendingTarget(ident, requestCode, resultCode, intent)
    }
    /**
     * Builds the checkout from the cart request body, adds the transaction key and total price
     * from the last price response, and adds the selected payment. The payment's hidden field
     * values are collected into a small map first, and the summary consents are applied last. A
     * missing price response leaves those values null and gives no consent blocks.
     */
    private fun buildCart(): Checkout {
        val cartState = viewModel.cartStateFlow.value
        val checkout = Checkout().apply {
            updateFrom(cartState.cartPriceRequestBody.cart)
            setTransactionKey(cartState.cartPriceResponse?.transactionKey)
            totalPrice = cartState.cartPriceResponse?.cart?.totalPrice
            setPaymentId(cartState.payment?.id)
            val paymentMethods = HashMap<String, String>(2)
            PaymentUtil.fillHiddenFields(mActivity, cartState.payment, paymentMethods)
            addPaymentMethodValues(paymentMethods)
        }
        val layoutBlocks: List<FormSection> = cartState.cartPriceResponse?.cart?.summary?.layoutBlocks
                ?: emptyList()
        TicketConsentUtils.applyConsents(checkout, layoutBlocks)
        return checkout
    }

    /**
     * Created lazily on first access by the injected factory, using this fragment and its
     * arguments. It is first used in onCreate, which runs after onAttach has injected the factory.
     */
    val viewModel: ProductViewModel by viewModels { viewModelFactory.create(this, arguments) }

    /**
     * Focus is cleared first so any field being edited commits its value before validation reads
     * the form.
     */
    override fun onClick(v: View) {
        if (activity != null) {
            val view = requireActivity().currentFocus
            view?.clearFocus()
        }
        when (v.id) {
            R.id.btn_continue -> {
                TrackerRegistry.getTracker().trackEvent(trackingContinueLabel)
                val sessionProduct = viewModel.sessionStateFlow.value
                // A product that cannot be sold anonymously moves an anonymous shop session back
                // to AuthType.NONE before continuing.
                if(sessionProduct != null && !sessionProduct.isAnonymous && mobileShopSession.isAnonymous) mobileShopSession.storeAuthType(AuthType.NONE)
                validateProduct(ProductSelection.CONTINUE)
            }
            R.id.btn_buy_unregistered -> {
                TrackerRegistry.getTracker().trackEvent(getString(R.string.eos_ms_tickeos_tracking_product_button_unregistered))
                mobileShopSession.storeAuthType(AuthType.ANONYMOUS)
                // The guest flow rewrites the cart request body through CartPriceRequestBody.copy,
                // marks the cart as confirmed anonymous and shows a spinner on the button before
                // validation.
                viewModel.cartState.value =
                    viewModel.cartStateFlow.value.copy(
                        cartPriceRequestBody = CartPriceRequestBody.copy(viewModel.cartStateFlow.value.cartPriceRequestBody, null, null, 3)
                            .apply {
                                cart.confirmedAnonymous = true
                            }
                    )
                unregisteredButton.setLoading(true)
                validateProduct(ProductSelection.ANONYMOUS)
            }
            // Both favorite buttons first build a summary of the form. The callback then saves or
            // adds the favorite.
            R.id.tickeos_favorite_save_button -> fieldHandler!!.buildSummary(DispatchCallback(this, 1))
            R.id.tickeos_favorite_add_button -> fieldHandler!!.buildSummary(FavoriteAddCallback(this))
            else -> {}
        }
    }

    /**
     * Setting the state to Loaded lets updateView build the form. updateView returns early while
     * the state is Idle or Loading.
     */
    override fun onProductReady(product: BaseProduct) {
        viewModel.sessionState.value = product
        viewModel.loadState.value = ProductState.Loaded
    }

    /**
     * Edits count as local changes only after updateView has finished. Every edit triggers a new
     * price request.
     */
    override fun onFieldChanged(layoutFieldView: TicketView) {
        if (context == null) {
            Logger2.error(TAG, "onFieldValueChanged: called in invalid state")
            return
        }
        if (viewsInitialized) localChanges = true
        requestPrice()
    }

    /**
     * When the fragment is attached, the request is sent at once. Otherwise onResume sends the
     * queued requests once a form exists.
     */
    override fun addPermissionRequest(type: String) {
        super.addPermissionRequest(type)
        if (isAdded) requestQueuedPermissions()
    }

    /**
     * Applies new product navigation data to the views and the product form.
     */
    private fun updateView(data: ProductNavigationData){
        // Navigation data that arrives before the product is loaded is ignored. The form's current
        // values are written into the cart before anything else is checked.
        if(viewModel.loadState.value is ProductState.Idle || viewModel.loadState.value is ProductState.Loading) return
        viewModel.updateCartProduct(createProductRequest(false))
        if(data.sessionProduct == null || context == null){
            Logger2.error(TAG, "updateView: called in invalid state")
            // Even in an invalid state the flag is set, so later price requests are not blocked
            // for good.
            viewsInitialized = true
            return
        }
        viewModel.sourceState.value = arguments?.getString("origin")
        autoRefresh = data.autoRefresh
        trackingContinueLabel = getString(R.string.eos_ms_tickeos_action_continue)
        saveToCart = data.saveToCart
        val hasFields = data.sessionProduct.items.isNotEmpty()
        // Once the user has edited the form, the remote badge stays hidden. On first display it
        // follows showRemoteIcon, and null counts as hidden.
        if (localChanges) {//not the first creation, but a one of the change listeners
            priceView.badge.visibility = View.GONE
        } else {
            priceView.badge.visibility = if (data.showRemoteIcon == true) View.VISIBLE else View.GONE
        }

        // create the field handler or clear its fields
        if (fieldHandler == null) {
            inflationArea.removeAllViews()
            layoutFieldContainer = LayoutBlockContainer(this, inflationArea, false).apply { inflateItems(data.sessionProduct.items) }
            fieldHandler = ProductForm(requireActivity(), layoutFieldContainer!!.blockViews, data.sessionProduct, this)
        } else {
            // a new view (back from a field's screen) takes the form's blocks over
            layoutFieldContainer!!.blockViews.filter { it.parent !== inflationArea }.forEach { (it.parent as? ViewGroup)?.removeView(it); inflationArea.addView(it) }
            fieldHandler!!.clearFields()
        }

        if(saveToCart)
            updateUnregisteredButton(data.sessionProduct.isAnonymous, hasFields)

        // The flag must be set before requestPrice, which returns early while it is false.
        viewsInitialized = true
        requestPrice()

        // Errors already stored on the cart request are shown only when the fragment was started
        // with arguments.
        if (arguments != null && cartState().cartPriceRequestBody.cart.has_errors()) {
            showErrors(cartState().cartPriceRequestBody.cart.errors)
        }
        // Activity results that were queued while the form was missing are handed on now that it
        // exists.
        dispatchPendingResults()
    }

    /**
     * Sends a new price request for the values currently filled into the product form.
     */
    fun requestPrice() {
        if (!viewsInitialized) {
            Logger2.error(TAG, "requestPrice called before product loaded")
            return
        }
        val product = createProductRequest(false)
        val sessionData = viewModel.sessionStateFlow.value
        sessionData ?: return
        product.applyTicketInfo(requireContext(), sessionData)
        product.updateLastUpdatedInCart(requireContext())
        //updating the product request with the currently selected data options
        viewModel.updateCartProduct(product)

        viewModel.cartPriceJob?.cancel()
        viewModel.viewModelScope.async {
            requestCartPrice(viewModel)
        }
    }

    /**
     * Favorite dialog outcomes are handled here. 0 shows a name error, 1 shows the saved dialog
     * with the ticket name, and any other value builds the summary again with
     * DispatchCallback(this, 1). A null value throws because of "!!".
     */
    override fun onValue(value: Int?) {
        val intValue: Int = value!!
        val sessionData = viewModel.sessionStateFlow.value
        sessionData ?: return
        when (intValue) {
            0 -> {
                val dialog_int = ErrorDialogFactory.create(
                    favoriteManager!!.context, R.string.eos_ms_fav_prod_name_error)
                dialog_int.setTitle(R.string.eos_ms_fav_prod_name_error_title)
                dialog_int.show()
            }
            1 -> favoriteManager!!.showSavedDialog(sessionData.getTicketName()).show()
            else -> fieldHandler!!.buildSummary(DispatchCallback(this, 1))
        }
    }


    /**
     * Fields are re-enabled through setFieldsEnabled(false) before the errors are added. Null
     * errors add an empty list.
     */
    fun showErrors(errors: List<ValidationError>?) {
        setFieldsEnabled(false)
        if (fieldHandler != null) {
            fieldHandler!!.addErrors(errors ?: listOf())
        }
    }

    /**
     * A true argument marks every block's field views as temporarily disabled and sets the session
     * button to disabled. False does the opposite. For example, showProgress passes true, and
     * hideProgress and showErrors pass false.
     */
    fun setFieldsEnabled(pEnabled: Boolean) {
        if (session != null) {
            session.setButtonEnabled(!pEnabled)
        }
        if (layoutFieldContainer != null && layoutFieldContainer!!.blockViews != null) {
            for (view in layoutFieldContainer!!.blockViews!!) {
                view.setLayoutFieldViewsDisabledTemporary(pEnabled)
            }
        }
    }

    fun navigateToPayment() {
        viewModel.syncCart()
        // the synced cart stands: the screen's earlier copy is not saved over it when it pauses
        cartState = null
        mActivity.fragmentNavigator.showFragment(PaymentListFragment(false), null, true, "PaymentListFragment")
    }

    /**
     * The inline consent view is shown only when the backend supports inline consent and a priced
     * response exists. The payment label reads "name (hint)" only for a payment with a hint text,
     * and is empty otherwise.
     */
    fun updateCustomerConsent(cr: CheckoutTransaction?) {
        if (BackendRegistry.getCurrentBackend().hasShowCustomerConsentInline() && cr != null) {
            customerConsentView.visibility = View.VISIBLE
            val payment = viewModel.cartStateFlow.value.payment
            val selectedPayment = viewModel.cartStateFlow.value.payment
            val paymentLabel = if (selectedPayment != null && selectedPayment.hasHintText()) "${selectedPayment.name} (${selectedPayment.hintText})" else ""
            val identifier = viewModel.sessionStateFlow.value!!.provider
            val switchField = fieldHandler!!.findField(FieldIdentifier(identifier, "fields", "personalization_switch"))
            // The last argument is true when there is no personalization switch field, its value
            // is null, "true" or "-1". For example, a value of "false" or "0" gives false.
            customerConsentView.bind(mActivity, cr, payment, paymentLabel,
                switchField == null || switchField.controller.value == null
                        || switchField.controller.value.toBoolean()
                        || "-1" == switchField.controller.value)
        } else {
            customerConsentView.visibility = View.GONE
        }
    }

    /**
     * Called by the beacon source when the inspection ends, so purchases are allowed again.
     */
    override fun stop() {
        inspectionInProgress = false
    }

    /**
     * Validates the current product and, if the validation passes, adds it to the cart.
     * @param type the action that triggered the validation
     */
    private fun validateProduct(type: ProductSelection) {
        if (context == null) {
            Logger2.error(TAG, "validateProductLocal: called in invalid state")
            return
        }
        // Each early return resets the quick checkout container so its progress stops.
        if (fieldHandler == null) {
            quickCheckoutContainer.reset()
            return
        } else if (viewModel.sessionStateFlow.value == null) {
            quickCheckoutContainer.reset()
            return
        }
        val sessionProduct = viewModel.sessionStateFlow.value
        if (sessionProduct!!.isUnsaleable) {
            quickCheckoutContainer.reset()
            return
        }

        // check if a Ticket Inspection is in progress before proceeding
        if (inspectionInProgress) {
            DialogBuilderFactory.create(mActivity, R.string.eos_ms_dialog_ticket_inspection_in_progress_title,
                R.string.eos_ms_dialog_ticket_inspection_in_progress_buy).show()
            // Stop quickcheckout progress
            quickCheckoutContainer.reset()
            return
        }

        // This runs on the view's lifecycle scope, so it is cancelled with the view. Any throwable
        // from the price request or the checks is shown in an error dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val cartPriceResponse = viewModel.getCartPriceResponse()

                // The launch ends here, with haptic feedback and a scroll to the first error, when
                // the form's hasValidEntries returns true.
                if (fieldHandler!!.hasValidEntries()) {
                    HapticFeedbackHelper.performHaptic(view)
                    FieldScroller.scrollToFirstError(fieldHandler, scrollView)
                    return@launch
                }
                val errors = collectErrors(cartPriceResponse, viewModel.productIdState.value)
                if (!errors.isEmpty()) {

                    // always set views enabled when validation fails
                    HapticFeedbackHelper.performHaptic(view)
                    showErrors(errors)
                    FieldScroller.scrollToFirstError(fieldHandler, scrollView)
                    return@launch
                }

                val product = cartPriceResponse.cart?.find_product_by_guid(viewModel.productIdState.value)
                // A similar purchase that is not yet confirmed shows a dialog. Its buttons
                // continue with the same selection type, show the existing purchase, or go back to
                // change the product. The flow stops until the user chooses.
                if (product?.isSimilarPurchase == true && !product.isSimilarPurchaseConfirmed && activity != null) {
                    val builder = DialogBuilderFactory.create(requireContext(),
                        R.string.eos_ms_dialog_similar_purchase_title,
                        R.string.eos_ms_dialog_similar_purchase_confirmation)
                    builder.setPositiveButton(R.string.eos_ms_dialog_similar_purchase_ok, DialogClickHandler(2,
                        this@ProductFragment, type))
                    builder.setNeutralButton(R.string.eos_ms_dialog_similar_purchase_show_existing, SimilarPurchaseShow(this@ProductFragment))
                    builder.setNegativeButton(R.string.eos_ms_dialog_similar_purchase_change_product, DialogClickListener3(this@ProductFragment,
                        1))
                    builder.show()
                    return@launch
                }
                submitProduct(type, createProductRequest(false));
            } catch (t: Throwable) {
                ErrorDialogFactory.createThrowableDialog(requireContext(), t).show()
            }
        }
    }

    /**
     * The request gets the ticket info, the currency and the session product's starting price. It
     * is tracked and written into the cart only when saveToCart is set. Then the view model's
     * two-argument validateProduct runs, not the method of this class.
     */
    fun submitProduct(type: ProductSelection, request: Product) {
        val sessionProduct = viewModel.sessionStateFlow.value
        sessionProduct ?: return
        request.applyTicketInfo(requireContext(), sessionProduct)
        request.currency = sessionProduct.currency
        request.price = sessionProduct.startingPrice
        val label = getString(R.string.eos_ms_tickeos_tracking_add_product_to_cart)
        viewModel.viewModelScope.launch { trackProductEvent(request, viewModel, label) }
        if (saveToCart) viewModel.updateCartProduct(request)
        request.updateLastUpdatedInCart(requireContext())
        viewModel.viewModelScope.launch { validateProduct(viewModel, type) }
    }

    /**
     * Focus is cleared first so a field being edited commits its value before the form is
     * validated.
     */
    override fun onQuickCheckOut(option: QuickCheckOutContainer.Option) {
        activity?.currentFocus?.clearFocus()
        TrackerRegistry.getTracker().trackEvent(getString(R.string.eos_ms_tickeos_tracking_product_button_quick_checkout))
        validateProduct(ProductSelection.QUICKCHECKOUT)
    }

    /**
     * Any beacon result marks an inspection as in progress until stop() is called.
     */
    override fun onResult(result: Beacon) {
        inspectionInProgress = true
    }

    /**
     * Builds a cart product from the current values of the [ProductForm] and stores it in the view model.
     * @return the current session product
     */
    fun createProductRequest(allowEmpty: Boolean): Product {
        // Without a form handler a Product with no fields is returned, under this screen's guid and
        // product, so that the form's product replaces it in the cart.
        if (fieldHandler == null) return Product().apply { guid = viewModel.productIdState.value; setIdentifier(viewModel.sessionStateFlow.value?.provider) }
        // The form saves its fields into a JSON object, which Gson turns into a Product. The guid,
        // the anonymous flag (false without a session product) and the origin (only when set) are
        // then added.
        val form = JsonObject()
        fieldHandler!!.saveFields(form, false, allowEmpty)

        val request = JsonSupport.gson.fromJson(form, Product::class.java)
        request.guid = viewModel.productIdState.value
        val sessionProduct = viewModel.sessionStateFlow.value
        val deviceAnonymous = sessionProduct?.isAnonymous ?: false
        request.setPurchaseableAnonymous(deviceAnonymous)
        if(viewModel.sourceFlow.value!=null){
            request.origin = viewModel.sourceFlow.value
        }
        // Without subproducts in the form, the cart product's subproducts are taken over.
        // Otherwise each form subproduct gets the fields of the cart subproduct with the same key.
        // JsonObject.add replaces a member that is already present, so the cart value wins. For
        // example, form {x:1} and cart {x:2, y:3} give {x:2, y:3}.
        if (request.subproducts == null) {
            val currentProduct = viewModel.findCurrentProduct()
            request.setSubproducts(currentProduct?.subproducts)
        } else {
            val subproducts = request.subproducts
            val subprods = subproducts?.asSequence()?.map {
                val product = it.value
                viewModel.findCurrentProduct()?.subproducts?.get(it.key)?.apply {
                    for (field in fields?.entrySet() ?: setOf()) {
                        product.fields.add(field.key, field.value)
                    }
                }
               it.key to product }?.toMap()
            request.setSubproducts(subprods)
        }
        if (BackendRegistry.getCurrentBackend().hasSecureTicketingMotics()) {
            val sessionProduct2 = viewModel.sessionStateFlow.value
            if (sessionProduct2 != null && sessionProduct2.isPurchasableViaTimetable) {
                val info = BackendRegistry.getCurrentBackend().getMoticsManager(context)
                val deviceSecurityLevel = if (info != null) SecurityLevel.UNAVAILABLE else null
                if (deviceSecurityLevel == SecurityLevel.SECURE) {
                    request.setDeviceIdentifier(info!!.deviceId)
                }
            }
        }
        // The built request is written into the cart on every call, so building a request also
        // updates the cart.
        viewModel.updateCartProduct(request)
        return request // the updated product
    }
}
