/*
 * A screen that lists services from ServiceListViewModel and opens a service's management screen
 * when one is chosen. The view binding is built lazily from the root view by looking up the
 * progress bar and the list. onCreate registers an error handler that navigates up when the
 * recover action is CANCEL. onViewCreated gives the list an adapter whose callbacks go to the view
 * model. While the view is at least STARTED, it collects three flows: the service list, the
 * progress bar visibility and one-off navigation events.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import eos.uptrade.ui_components.EosUiProgressbar
import kotlinx.coroutines.launch

/**
 * The ServiceListFragment shows the services as RecyclerView.
 */
class ServiceListFragment : Fragment(R.layout.eos_mob_customer__fragment_service_list) {

    // The binding is created from the view and bound to the view lifecycle.
    private val binding by ViewBindingDelegate({ viewLifecycleOwner }) bind@{
        val view = requireView()
        // id always names the view still being looked up, so the exception reports the right one;
        // for example, if the progress bar is found but the list is not, id was already switched
        // to servicesList.
        var id = R.id.progressBar
        val progressBar = ViewBindings.findChildViewById<EosUiProgressbar>(view, R.id.progressBar)
        if (progressBar != null) {
            id = R.id.servicesList
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.servicesList)
            if (recyclerView != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                view as ConstraintLayout
                return@bind ProgressRecyclerBinding(progressBar, recyclerView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * viewModels is lazy, so the view model is first created when onCreate reads viewModel.state.
     */
    private val viewModel by viewModels<ServiceListViewModel>(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observe the errors as usual
        handleErrorFlow(viewModel.state, handler = { bundle ->
            val action = bundle.getSerializable("de.rendavia.mobility.core.ui.RECOVER_ACTION") as RecoverAction?
            // Handle only the RecoverAction CANCEL.
            if (action == RecoverAction.CANCEL) {
                // On CANCEL the screen is closed; any other recover action is left unhandled here.
                findNavController().navigateUp()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ListAdapter with callbacks.
        val adapter = ServiceListAdapter(
            viewModel::retry,
            viewModel::onServiceClick,
            viewModel::setError
        )

        // Setup the RecyclerView
        binding.recyclerView.adapter = adapter

        // Listen for changes of the state.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collectors when the view drops below STARTED and
            // starts them again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own launch because collect suspends until the flow ends, so
                // collecting flows one after another would never reach the later ones.
                launch {
                    viewModel.serviceListFlow.collect { list ->
                        adapter.submitList(list)
                    }
                }
                // Listen for loading changes the show the progress bar
                launch {
                    // Each emitted Boolean shows or hides the progress bar directly.
                    viewModel.serviceListProgressProjection.collect { show ->
                        binding.progressBar.isVisible = show
                    }
                }
                launch {
                    // Events of any other type are ignored.
                    viewModel.events.collect { event ->
                        when (val content = event) {
                            is ServiceListViewModel.Event.ShowServiceManagement -> {
                                val bundle = Bundle()
                                // The service identifier and the title are passed to the
                                // destination under these string keys.
                                bundle.putString("SERVICE_IDENTIFIER", content.serviceIdentifier)
                                bundle.putCharSequence("SERVICE_MANAGEMENT_TITLE", content.title)
                                // A null NavOptions argument means the navigation uses default
                                // options.
                                findNavController().navigate(content.destinationId, bundle, null)
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
