/*
 * Shows a user's payment methods in two lists, stored ones and ones that can still be added, and
 * turns a tap into a selection, a parameter screen or an add request. The view model supplies
 * lists, a loading counter, one-shot add or set-default actions and errors through flows collected
 * while the view is started. Every list passes through showPayments, which splits it by isStored
 * and toggles the empty card and the subtitle. The standalone argument, copied into refreshFlag in
 * onCreate, decides most branches: standalone mode manages payments and can hand an id back to the
 * calling activity, otherwise a choice goes into the cart and opens the summary.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.FeatureChecker
import de.rendavia.mticket.ReEntryHelper
import de.rendavia.mticket.buyticket.payment.PaymentParameterFragment
import de.rendavia.mticket.buyticket.payment.PaymentUtil
import de.rendavia.mticket.customtabs.CustomtabsAccessor
import de.rendavia.mticket.magnes.MagnesAccessor
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionFragment
import app.core.PaymentViewModel.PaymentAction
import eos.uptrade.ui_components.EosUiEmptyCard
import eos.uptrade.ui_components.EosUiText
import kotlinx.coroutines.launch

class PaymentListFragment : BaseFragment, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var storedPaymentList: RecyclerView
    /**
     * Both adapters are created in onCreateView; onResume dereferences storedPaymentAdapter with
     * !!, so it expects the view to exist by then.
     */
    private var storedPaymentAdapter: PaymentListAdapter? = null

    private lateinit var availablePaymentsSubtitle: EosUiText
    private lateinit var availablePaymentList: RecyclerView
    private var availablePaymentAdapter: PaymentListAdapter2? = null
    private lateinit var paymentRefreshLayout: SwipeRefreshLayout
    private lateinit var mEmptyView: EosUiEmptyCard

    /**
     * Set by injection in onAttach; paymentViewModel reads it on first access.
     */
    lateinit var viewModelFactoryProvider: ViewModelFactory

    lateinit var cartContextStorage: CartContextStorage

    /**
     * Created lazily with the injected factory, so it must not be touched before onAttach has run.
     */
    private val paymentViewModel: PaymentViewModel by viewModels { viewModelFactoryProvider }

    /**
     * With no arguments, refreshFlag becomes false and supportedPaymentTypes resolves to an empty
     * list.
     */
    constructor()

    /**
     * @param standalone shows the payment list in standalone mode
     */
    @JvmOverloads
    constructor(standalone: Boolean, supportedPaymentTypes: List<String> = emptyList()) {
        // An empty type list is not stored at all, which later reads back as an empty list through
        // the same fallback.
        ensureArguments().apply {
            putBoolean(STANDALONE_EXTRA, standalone)
            if (supportedPaymentTypes.isNotEmpty()) {
                putStringArrayList("de.rendavia.cibo.SUPPORTED_PAYMENT_TYPES", ArrayList(supportedPaymentTypes))
            }
        }
    }

    // "credit_card" is expanded to the individual card brands
    private val supportedPaymentTypes: List<String> by lazy {
        (arguments?.getStringArrayList("de.rendavia.cibo.SUPPORTED_PAYMENT_TYPES") ?: emptyList()).run {
            if (contains("credit_card")) {
                val list = mutableListOf("amex", "mastercard", "visa")
                list.addAll(this)
                list
            } else {
                this
            }
        }
    }

    // 30: browser payment flow, 31: payment parameter screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            31 -> {
                // The list is reloaded after the parameter screen returns, whatever its result
                // code.
                paymentViewModel.paymentListRefreshTrigger.tryEmit(Unit)
            }
            30 -> {
                // Only a successful browser result is handled; a cancelled flow leaves pending
                // requests and the cart untouched.
                if (resultCode == Activity.RESULT_OK) {
                    val browserCallbacks = mActivity.browserCallbacks
                    if (browserCallbacks != null && data != null) {
                        // The segment extracted from the returned URI identifies which pending
                        // browser request has completed, so that entry is removed.
                        val resultSegment = ReEntryHelper.extractResultSegment(browserCallbacks.context, data.data)
                        browserCallbacks.pendingRequests.remove(resultSegment)
                    }
                    paymentViewModel.fetchCartContext()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory and storage are set before any
        // later lifecycle step reaches paymentViewModel.
        ServiceLocator.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give false; this value drives selection, list
        // filtering and requiresAuthentication.
        paymentViewModel.refreshFlag.value = arguments?.getBoolean(STANDALONE_EXTRA) ?: false
    }

    override fun releaseSession() {
        session.setToolbarTitle(getString(R.string.eos_ms_headline_payment_list))
        session.hideNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.eos_ms_fragment_paymentlist, container, false)

        // The !! calls throw at once if the layout lacks one of these ids.
        paymentRefreshLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.paymentRefreshLayout)!!
        paymentRefreshLayout.setColorSchemeColors(resolveColorAttr(requireContext(), R.attr.eosUiColorPrimary))
        mEmptyView = rootView.findViewById<EosUiEmptyCard>(R.id.payment_list_empty)!!
        paymentRefreshLayout.setOnRefreshListener(this)
        storedPaymentList = rootView.findViewById<RecyclerView>(R.id.storedPaymentList)!!
        // The spacing dimension is truncated to whole pixels by toInt.
        storedPaymentList.addItemDecoration(BottomSpacingDecoration(
                resources.getDimension(R.dimen.eos_ms_eos_payment_list_vertical_element_space).toInt()))

        // Stored entries get both a select and a set-default callback, the latter going straight
        // to the view model; available entries only get selection.
        storedPaymentAdapter = PaymentListAdapter(
                ::selectPayment,
                paymentViewModel::setDefaultPayment,
                supportedPaymentTypes)
        storedPaymentList.adapter = storedPaymentAdapter

        availablePaymentsSubtitle = rootView.findViewById<EosUiText>(R.id.availablePaymentsSubtitle)!!
        availablePaymentList = rootView.findViewById<RecyclerView>(R.id.availablePaymentList)!!
        availablePaymentAdapter = PaymentListAdapter2(supportedPaymentTypes, ::selectPayment)
        availablePaymentList.adapter = availablePaymentAdapter
        return rootView
    }

    private fun selectPayment(payment: Payment) {
        TrackerRegistry.getTracker().trackEventWithDetail(
                getString(R.string.eos_ms_tickeos_tracking_payment_list_listitem_payment),
                payment.id)
        // Standalone: a stored method returns its id when XIXO_SELECTION is set, otherwise opens
        // its parameter screen; an unstored one is added only if storable standalone, else just
        // logged. Not standalone: unstored storable methods start the add flow, and everything
        // else, stored ones included, is chosen for the summary.
        if (paymentViewModel.refreshFlag.value) {
            if (payment.isStored) {
                if (arguments?.getBoolean("de.rendavia.mticket.buyticket.payment.XIXO_SELECTION", false) == true) {
                    // The activity is finished right after, so the caller receives the chosen id
                    // as its result.
                    requireActivity().setResult(Activity.RESULT_OK,
                            Intent().putExtra("de.rendavia.mobility.billing.PAYMENT_METHOD_ID", payment.id))
                    requireActivity().finish()
                } else {
                    showPaymentParameterFragment(payment)
                }
            } else if (payment.isStorableStandalone()) {
                openPaymentParameters(payment)
            } else {
                Logger2.log("PaymentListFragment", "selectPayment: no action for payment $payment")
            }
        } else if (!payment.isStored && payment.isStorableStandalone()) {
            openPaymentParameters(payment)
        } else {
            openSummary(payment)
        }
    }

    private fun handlePaymentAddAction(action: PaymentAction.Add) {
        val sessionData = action.sessionData
        val checkoutPayload = action.checkoutPayload
        // With browser data the user must finish in a browser, and the outcome comes back under
        // request code 30.
        if (checkoutPayload.hasBrowser()) {
            val browser = checkoutPayload.browser
            val extras = Bundle().apply {
                // The session data travels with the callback or the fragment so it is available
                // when the browser step returns.
                putParcelable(PAYMENT_ADD_BODY_EXTRA, sessionData)
            }
            // Type "browser" uses an external custom tab; any other type is shown in an in-app
            // BrowserInteractionFragment targeted at this fragment.
            if ("browser" == browser.type) {
                // Magnes is only initialised when the browser data carries a token.
                if (browser.token != null) {
                    MagnesAccessor.init(requireContext(), browser.token)
                }
                val redirectUrl = sessionData.doneUrl
                // Without a doneUrl no return callback is registered, but the browser is still
                // opened.
                if (redirectUrl != null) {
                    mActivity.registerBrowserCallback(redirectUrl, this, 30, extras)
                }
                CustomtabsAccessor.startBrowser(requireActivity(), Uri.parse(browser.url))
            } else {
                val url = mActivity.buildUriWithParams(browser, this, 30, sessionData)
                BrowserInteractionFragment(url.toString(), browser.title, browser.subtitle, getString(R.string.eos_ms_headline_payment_list), true).also {
                    it.ensureArguments().putParcelable(BaseFragment.EXTRAS_KEY, extras)
                    it.setTargetFragment(this, 30)
                    mActivity.fragmentNavigator.showFragment(it, null, true, "BrowserInteractionFragment")
                }
            }
        } else {
            // Counts the stored methods in the payload, keeping the last one in browserMethod.
            var browserMethods = 0
            var browserMethod: Payment? = null
            checkoutPayload.methods.forEach { method ->
                if (method.isStored) {
                    browserMethods++
                    browserMethod = method
                }
            }
            showPayments(checkoutPayload.methods)


            // Auto-selection happens only with exactly one stored method. Example: three methods,
            // one stored, gives a count of 1; outside standalone mode it is written to the cart
            // and the summary opens; in standalone mode its id is returned only under
            // XIXO_SELECTION. Two stored methods select nothing.
            if (browserMethods == 1) {
                if (!paymentViewModel.refreshFlag.value) {
                    cartContextStorage.getSettings().setPayment(browserMethod!!)
                    openSummary(browserMethod!!)
                } else {
                    if (arguments?.getBoolean("de.rendavia.mticket.buyticket.payment.XIXO_SELECTION", false) == true) {
                        requireActivity().apply {
                            setResult(Activity.RESULT_OK, Intent().putExtra("de.rendavia.mobility.billing.PAYMENT_METHOD_ID", browserMethod!!.id))
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun handlePaymentSetDefault(paymentMethodList: PaymentMethodList) {
        // A confirmation dialog naming the new default appears only when the response carries a
        // method; the lists are refreshed either way.
        paymentMethodList.method?.let {
            DialogBuilderFactory.create(
                    mActivity,
                    getString(R.string.eos_ms_info_payment_method_set_default, it.name),
            ).apply {
                setTitleRes(R.string.eos_ms_menu_set_default)
                create().show()
            }
        }
        showPayments(paymentMethodList.methods)
    }


    fun showPayments(payments: List<Payment>) {

        // Outside standalone mode a non-empty list replaces the cart's methods, but only if the
        // cart already holds payments; an empty list never overwrites them.
        if (payments.isNotEmpty() && !paymentViewModel.refreshFlag.value) {
            val cartContext = cartContextStorage.getSettings()
            if (cartContext.hasPayments()) {
                cartContext.setPaymentMethods(payments)
            }
        }

        val paymentMethods = ArrayList<Payment>()
        val storablePayments = ArrayList<Payment>()
        for (payment in payments) {
            if (payment.isStored) {
                paymentMethods.add(payment)
            } else {
                storablePayments.add(payment)
            }

        }

        // Submitted even when empty, so the stored list is cleared.
        storedPaymentAdapter?.submitList(paymentMethods)

        // An empty stored list shows the empty card and tracks an error event.
        when {
            paymentMethods.isNotEmpty() -> mEmptyView.visibility = View.GONE
            else -> {
                TrackerRegistry.getTracker().trackEventWithDetail("global", getString(R.string.eos_ms_error_no_payment_methods))
                mEmptyView.visibility = View.VISIBLE
            }
        }

        // Standalone mode offers only methods storable standalone; otherwise every unstored method
        // is offered.
        if (paymentViewModel.refreshFlag.value) {
            val storablePaymentMethods = storablePayments.filter { it.isStorableStandalone() }
            if (storablePaymentMethods.isNotEmpty()) {
                availablePaymentsSubtitle.visibility = View.VISIBLE
                availablePaymentAdapter?.submitList(storablePaymentMethods)
            } else {
                availablePaymentsSubtitle.visibility = View.GONE
            }
        } else {
            if (storablePayments.isNotEmpty()) {
                availablePaymentsSubtitle.visibility = View.VISIBLE
                availablePaymentAdapter?.submitList(storablePayments)
            } else {
                availablePaymentsSubtitle.visibility = View.GONE
            }
        }
    }

    fun openPaymentParameters(payment: Payment) {
        // Stored methods need no adding, so nothing happens for them.
        if (payment.isStored) return
        if (payment.hasAdditionalStep()) {
            // The parameter screen opens as soon as one field has a visibleIf other than "never".
            // If every field is "never", or there is no additional step, hidden fields are filled
            // and the add request goes straight to the view model.
            for (layoutBlock in payment.getLayoutBlocks()) {
                for (subBlock in layoutBlock.fields) {
                    if ("never" == subBlock.visibleIf) {
                        continue
                    }
                    showPaymentParameterFragment(payment)
                    return
                }
            }
        }
        val parametersMap = HashMap<String, String>(3)
        PaymentUtil.fillHiddenFields(mActivity, payment, parametersMap)
        paymentViewModel.addPayment(PaymentSessionData(payment.id, parametersMap))
    }

    private fun showPaymentParameterFragment(payment: Payment) {
        val fragment = PaymentParameterFragment(payment, paymentViewModel.refreshFlag.value, false, null)
        // Targeting this fragment with 31 makes its return trigger a list reload in
        // onActivityResult.
        fragment.setTargetFragment(this, 31)
        mActivity.fragmentNavigator.showFragment(fragment, null, true, "PaymentParameterFragment")
    }

    private fun openSummary(payment: Payment) {
        // An existing SummaryFragment found by tag is updated in place and the back stack is
        // popped to it; otherwise the payment is saved here and a new summary is pushed.
        val fragment = mActivity.fragmentNavigator.fragmentManager.findFragmentByTag("SummaryFragment")
        if (fragment != null) {
            val summaryFragment = fragment as SummaryFragment
            // Stores a copy of the summary's current cart state with this payment set, then fills
            // its payment fields.
            summaryFragment.cartContextStorage.saveCartContext(CartState.`copy$default`(summaryFragment.cartContextStorage.getSettings(), null, null, payment, 27))
            summaryFragment.fillPaymentFields(payment)
            mActivity.fragmentNavigator.popBackStack(0, "SummaryFragment")
        } else {
            cartContextStorage.saveCartContext(CartState.`copy$default`(cartContextStorage.getSettings(), null, null, payment, 27))
            mActivity.fragmentNavigator.showFragment(SummaryFragment(), null, true, "SummaryFragment")
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh shares the reload trigger used after the parameter screen.
        paymentViewModel.paymentListRefreshTrigger.tryEmit(Unit)
    }

    override fun onResume() {
        super.onResume()
        // Only hides the empty card; showing it is left to showPayments.
        if (storedPaymentAdapter!!.itemCount > 0)
            mEmptyView.visibility = View.GONE
        // The feature cache is cleared on every resume, so checks read fresh values.
        FeatureChecker.clearCache()
        TrackerRegistry.getTracker().trackScreen(
                context as Activity?,
                getString(R.string.eos_ms_tickeos_tracking_view_payment_list)
        )
    }

    override fun requiresAuthentication(): Boolean {
        // Authentication is required only in standalone mode.
        return paymentViewModel.refreshFlag.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All four collectors run while the view is at least started and are cancelled on stop,
        // then restarted on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    paymentViewModel.addPaymentState.collect { state ->
                        if (state.hasContent()) {
                            val action = state.content
                            // The content is cleared after reading, so a one-shot action is not
                            // handled again when collection restarts.
                            state.content = null
                            when (action) {
                                is PaymentAction.Add -> {
                                    handlePaymentAddAction(action)
                                }
                                is PaymentAction.SetDefault -> handlePaymentSetDefault(action.paymentMethodList)
                                else -> {}
                            }
                        }
                    }
                }
                launch {
                    paymentViewModel.paymentList.collect {
                        showPayments(it)
                    }
                }
                launch {
                    paymentViewModel.loadingCounter.collect {
                        // The spinner shows while any load is counted as running.
                        paymentRefreshLayout.isRefreshing = it > 0
                    }
                }
                launch {
                    paymentViewModel.paymentListState.collect { state ->
                        if (state.hasContent()) {
                            val th = state.content
                            // Cleared after reading, so each error dialog is shown once.
                            state.content = null
                            ErrorDialogFactory.createThrowableDialog(requireContext(), th).show()
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Both argument keys are prefixed with this class's name.
         */
        val PAYMENT_ADD_BODY_EXTRA = PaymentListFragment::class.java.name + ".PAYMENT_ADD_BODY"

        val STANDALONE_EXTRA = PaymentListFragment::class.java.name + ".STANDALONE"
    }
}
