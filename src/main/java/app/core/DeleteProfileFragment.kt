/*
 * Shows the delete-profile screen, sends the delete request through DeleteProfileViewModel and
 * navigates away once the state reports success. The binding is built by hand from the inflated
 * view, and the view model comes from a NavViewModelProvider factory. onCreate passes the view
 * model's loadingState to handleErrorFlow. onViewCreated wires the button and collects uiState
 * only while the view is at least STARTED.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import androidx.viewbinding.ViewBindings
import eos.uptrade.ui_components.EosUiButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentDeleteProfileBinding

class DeleteProfileFragment : Fragment(R.layout.eos_mob_customer__fragment_delete_profile) {

    val viewModel: DeleteProfileViewModel by viewModels(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)
    /**
     * The lambda calls requireView, so reading binding before the view exists throws.
     */
    val binding: EosMobCustomerFragmentDeleteProfileBinding by viewBinding {
        val view = requireView()
        // Both the delete button and the icon must be present in the layout
        var id = R.id.btn_delete
        val button = ViewBindings.findChildViewById<View>(view, R.id.btn_delete) as EosUiButton?
        if (button != null) {
            id = R.id.icon
            if (ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView? != null) {
                val layout = view as ConstraintLayout
                return@viewBinding EosMobCustomerFragmentDeleteProfileBinding(layout, button)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is unchecked, so the element type is not verified at runtime.
        @Suppress("UNCHECKED_CAST")
        handleErrorFlow(viewModel.loadingState as Flow<ConsumableEvent<Throwable>>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener { viewModel.deleteProfile() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so no
            // navigation runs while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.uiState.collect {
                    // The button shows loading only for the Loading singleton; every other state
                    // turns it off.
                    binding.button.setLoading(it == DeleteProfileViewModel.DeleteState.Loading.INSTANCE)

                    if (it is DeleteProfileViewModel.DeleteState.Successful) {
                        // showSuccessScreen chooses between the success destination and going back
                        // up.
                        if (it.showSuccessScreen) {
                            findNavController().navigate(R.id.eos_mob_customer__nav_action_fragment_delete_profile_to_fragment_delete_profile_success)
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }
}
