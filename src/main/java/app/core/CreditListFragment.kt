/*
 * Shows the user's credits as a swipe-to-refresh list and keeps it in step with
 * CreditListViewModel. Dependencies are injected in onAttach and the views and adapter are built
 * in onCreateView. onCreate starts three collectors that run only while the fragment is STARTED,
 * which comes after onCreateView, so the lateinit views exist when they fire. Credit updates fill
 * the adapter, switch between the empty card and the list, and refresh the parent's footer. The
 * loading flow drives the spinner, and error events show a dialog. Pull-to-refresh and footer text
 * go through the parent TicketListFragment3.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.TickeosActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class CreditListFragment : TicketListFragment, SwipeRefreshLayout.OnRefreshListener, OnCreditClick {

    /**
     * The fragment framework uses this no-argument constructor to recreate the fragment; it
     * overwrites whatever super() set with CREDIT.
     */
    constructor() : super() {
        state = ValidityState.CREDIT
    }

    constructor(initialState: ValidityState) : super(initialState)

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    /**
     * The view model is created lazily on first access, so the factory must already be injected;
     * onAttach ensures that.
     */
    private val viewModel: CreditListViewModel by viewModels { viewModelFactoryProvider }

    private lateinit var mListAdapter: CreditListAdapter

    private lateinit var mSwipeRefreshTicketListViewLayout: SwipeRefreshLayout

    override fun getTitle(): CharSequence = getText(R.string.eos_ms_ticketlist_empty_credit)

    override fun getTicketId(): Long = -1

    override fun getSubtitle(): String {
        // The current list size both picks the plural form and fills in the number, e.g. 3 credits
        // selects the form for 3 with 3 inserted.
        val credits = viewModel.creditList.value
        return resources.getQuantityString(
            R.plurals.eos_ms_tickeos_ticket_list_credits_footer,
            credits.size,
            credits.size
        )
    }

    override fun onAttach(context: Context) {
        // Injection has to run before super.onAttach and before any viewModel access, because the
        // viewModels delegate reads viewModelFactoryProvider.
        ServiceLocator.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // All three collectors are cancelled on STOPPED and restarted on the next STARTED, so
            // none of them touches views while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.creditList.collect { creditLineItems ->
                        mListAdapter.submitList(creditLineItems)
                        if (viewModel.creditList.value.isNotEmpty()) {
                            emptyCard.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                        } else {
                            emptyCard.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        }
                        (parentFragment as TicketListFragment3?)?.updateFooterText()
                    }
                }
                launch {
                    viewModel.loading.collect { workInfos ->
                        mSwipeRefreshTicketListViewLayout.isRefreshing = workInfos
                    }
                }
                launch {
                    viewModel.selectedProducts.collect { event ->
                        if (event.hasContent()) {
                            // take the content so the error is shown only once
                            val throwable = event.content
                            // Content is cleared before the dialog is built, so a restarted
                            // collector finds nothing and does not show the same error again.
                            event.content = null
                            ErrorDialogFactory.createThrowableDialog(
                                requireContext(),
                                throwable as Throwable
                            ).show()
                        }
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass inflates the layout; the !! calls make a missing view fail here rather
        // than later.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        val listView = view.findViewById<RecyclerView>(R.id.tickeos_ticketlist_listview)!!
        mSwipeRefreshTicketListViewLayout = view.findViewById<SwipeRefreshLayout>(R.id.tickeos_swipe_to_refresh_ticketlist_layout)!!
        // Tints the refresh spinner with the theme's primary color attribute.
        mSwipeRefreshTicketListViewLayout.setColorSchemeColors(
            resolveColorAttr(
                requireContext(),
                R.attr.eosUiColorPrimary
            )
        )
        mSwipeRefreshTicketListViewLayout.setOnRefreshListener(this)
        mListAdapter = CreditListAdapter(this)
        listView.adapter = mListAdapter
        listView.layoutManager = LinearLayoutManager(context)
        return view
    }

    /**
     * The parent fragment does the refresh work; this fragment only reflects its progress through
     * the loading flow.
     */
    override fun onRefresh() {
        (parentFragment as TicketListFragment3?)?.refreshTickets(false, true)
    }

    override fun reload() {
        // nothing here
    }

    override fun onClick(product: CreditListElement) {
        // The host activity must be a TickeosActivity; the product's existsInCategoryTree flag and
        // base product are handed to the purchase helper.
        val activity = requireActivity() as TickeosActivity
        CreditPurchaseHelper.openCreditProduct(
            product.existsInCategoryTree,
            product.baseProduct,
            activity
        )
    }
}
