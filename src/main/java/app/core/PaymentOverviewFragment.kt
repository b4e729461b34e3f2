/*
 * Shows the user's payment methods in a list backed by PaymentOverviewViewModel. The list flow
 * feeds both the adapter and the add button label, and LiveData drives the progress bar and the
 * error dialog. Taps open the add-SEPA or detail screens through the parent fragment manager.
 * viewModelFactory must be injected before viewModel is first read, because the delegate asks for
 * the factory only on that first access.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.hostactivity.HostActivity
import de.rendavia.cibo.ui.ErrorDialogObserver
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class PaymentOverviewFragment : BaseFragment2(R.layout.eos_cibo__fragment_payment_overview) {

    val binding by FragmentViewBindingDelegate({ viewLifecycleOwner }) {
        // This uses requireView(), so reading binding before the view exists throws.
        EosCiboFragmentPaymentOverviewBinding.bind(requireView())
    }

    /**
     * ownerProducer returns this fragment, so the view model is scoped to the fragment rather than
     * to its activity.
     */
    val viewModel by viewModels<PaymentOverviewViewModel>(ownerProducer = { this }) { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorMapper: DataSource3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.addPaymentButton.setOnClickListener {
            FragmentTransitions.addFragmentWithAnimations(
                parentFragmentManager,
                HostActivity.Destination.PAYMENT_ADD_SEPA,
                Bundle(),
            )
        }
        val adapter = PaymentOverviewAdapter(
            onPaymentClick = ::navigateToDetailView,
            onPaymentSelect = viewModel::setDefaultPayment,
        )
        binding.recyclerView.adapter = adapter

        // Updates the list and the label of the add button while the view is at least started
        val paymentList = viewModel.paymentList
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so the adapter and button are not updated while the view is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentList.collect {
                    adapter.submitList(it)
                    binding.addPaymentButton.setText(
                        getText(
                            if (it.any { item -> item is PaymentOverviewViewModel.Item.PaymentItem }) {
                                R.string.eos_cibo__payment_overview_add_button_with_existing_method
                            } else {
                                R.string.eos_cibo__payment_overview_add_button
                            }
                        )
                    )
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            binding.progressBar.isVisible = it
        })
        viewModel.error.observe(
            viewLifecycleOwner,
            ErrorDialogObserver(requireContext(), viewLifecycleOwner, errorMapper, DefaultErrorDialogConfig) {
                // Clears the error once the dialog callback runs, so a later observer does not
                // receive the same error again.
                viewModel.mutableError.value = null
            }
        )
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.eos_cibo__title_payment_overview)

        (activity as? TabView)?.onDetached()
    }

    private fun navigateToDetailView(paymentItem: PaymentOverviewViewModel.Item.PaymentItem) {
        val bundle = Bundle()
        bundle.putString("payment_method_id", paymentItem.paymentId)
        // Only SEPA methods open a detail screen, and taps on any other method do nothing.
        if (paymentItem.method == "SEPA") {
            FragmentTransitions.addFragmentWithAnimations(
                parentFragmentManager,
                HostActivity.Destination.PAYMENT_DETAIL_SEPA,
                bundle,
            )
        }
    }

}
