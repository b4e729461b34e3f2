/*
 * Shows one SEPA payment method in a two-tab screen: one tab holds the payment details and the
 * other holds the billing address. The method is loaded once, when the fragment is created, using
 * the "payment_method_id" argument. The view model's tab, details, header, error and cancel
 * streams are bound to views only in onViewCreated, so they follow the view's lifecycle. Tab
 * changes go both ways: the TabLayout listener writes the view model's tab, and the tab observer
 * shows the matching group. Cancelling the error dialog emits a cancel event, and that event pops
 * this fragment off the back stack.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.ui.ErrorDialogObserver
import eos.uptrade.ui_components.EosUiListItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class SepaPaymentMethodDetailFragment : BaseFragment2(R.layout.eos_cibo__fragment_sepa_payment_method_detail) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: CommonIntents

    @Inject
    lateinit var errorMapper: DataSource3

    private val viewModel: SepaPaymentMethodDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate rather than onViewCreated, so rebuilding the view does not reload
        // the data. The id is null when the fragment has no arguments.
        viewModel.loadPaymentMethod(arguments?.getString("payment_method_id"))
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.eos_cibo__title_payment_details_sepa)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val detailsGroup = view.findViewById<View>(R.id.detailsGroup)!!
        val billingAddress = view.findViewById<EosUiListItem>(R.id.billingAddress)!!
        val subtitleView = view.findViewById<TextView>(R.id.paymentMethodSubtitle)!!
        val holderItem = view.findViewById<EosUiListItem>(R.id.holder)!!
        val ibanItem = view.findViewById<EosUiListItem>(R.id.iban)!!
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)!!

        viewModel.tab.asLiveData().observe(viewLifecycleOwner) { tab ->
            detailsGroup.isVisible = (tab == SepaPaymentMethodDetailViewModel.Tab.PAYMENT_DETAILS)
            billingAddress.isVisible = (tab == SepaPaymentMethodDetailViewModel.Tab.BILLING_DATA)
            // Tabs are matched to enum entries by position, so the TabLayout's tabs must be in the
            // same order as the Tab entries. Selecting only on a mismatch stops an update that
            // came from the tab listener from selecting the same tab again.
            if (tabLayout.selectedTabPosition != tab.ordinal) {
                tabLayout.selectTab(tabLayout.getTabAt(tab.ordinal))
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { details ->
            subtitleView.text = details.iban
            holderItem.setSubtitleText(details.cardHolder)
            ibanItem.setSubtitleText(details.iban)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The header is collected only while the view is at least STARTED. Collection stops on
            // STOPPED and starts again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.header.collect { header ->
                    billingAddress.setHeadlineText(header.text)
                    billingAddress.setSubtitleText(header.additionalText)
                    billingAddress.setSubtitleSecondary(header.markerText)
                }
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // This is the reverse of the ordinal mapping above. For example, position 1
                    // becomes Tab.values()[1].
                    viewModel.tab.value = SepaPaymentMethodDetailViewModel.Tab.values()[it.position]
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })

        billingAddress.setOnClickListener {
            startActivity(navigator.getCustomerAddressDataIntent(ActivationType.USER_MENU))
        }

        viewModel.error.observe(viewLifecycleOwner, ErrorDialogObserver(
            requireContext(),
            viewLifecycleOwner,
            errorMapper,
            DefaultErrorDialogConfig,
            DialogInterface.OnCancelListener {
                // The error is cleared before the cancel event is sent, so the error observer does
                // not show the same error again. The cancel observer then leaves the screen.
                viewModel.error.value = null
                viewModel.cancelEvent.value = ConsumableEvent(true)
            }
        ))

        viewModel.cancelEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
