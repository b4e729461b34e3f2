/*
 * Shows the address list from the view model and opens the edit screen for a tapped address type.
 * It leaves the screen when the error handler reports a cancel recovery, or when the refreshing
 * state turns true. onCreate registers error handling once per fragment. onViewCreated builds the
 * adapter and collects both flows only while the view is STARTED.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class AddressListFragment : Fragment(R.layout.eos_mob_customer__fragment_address_list) {
    private val viewModel: AddressListViewModel by viewModels(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)
    private val binding by viewBinding(AddressListBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleErrorFlow(viewModel.errors, handler = {
            if (it.getSerializable("de.rendavia.mobility.core.ui.RECOVER_ACTION") as RecoverAction? == RecoverAction.CANCEL) {
                findNavController().navigateUp()
            }
        })
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val adapter = AddressListAdapter(viewModel::reload, ::onAddressClick, viewModel::setError)
        binding.addressList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and restarted on start, so neither
            // submitList nor navigation runs on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.items.collect {
                        adapter.submitList(it)
                    }
                }
                launch {
                    // False values are dropped, so each true emission navigates up.
                    viewModel.isRefreshingState.filter { it }.collect {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    private fun onAddressClick(addressType: AddressType) {
        findNavController().navigate(R.id.eos_mob_customer__nav_action_fragment_address_list_to_fragment_address_edit,
            Bundle().apply { putString("TYPE", addressType.name) })
    }
}
