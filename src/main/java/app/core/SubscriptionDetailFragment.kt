/*
 * Shows one subscription's detail as Compose content, using a SubscriptionViewModel scoped to the
 * subscription navigation graph. onAttach injects the factory from the activity's component before
 * the view model can be built. onViewCreated then selects the subscription from the arguments and
 * resets the error state. Non-null errors lead to error navigation. Cancel-failure events appear
 * as alert dialogs, collected only while the view is started.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorNavigation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SubscriptionDetailFragment : Fragment() {

    /**
     * Set by inject in onAttach; the viewModel delegate reads it on first access, so the view
     * model must not be touched before attach.
     */
    lateinit var viewModelFactoryFactory: ViewModelFactory.Factory

    // The view model is the subscription graph's, shared with the list; the graph's back stack entry feeds the factory.
    @get:JvmName("getViewModel") internal val viewModel: SubscriptionViewModel by viewModels({ findNavController().getBackStackEntry(R.id.eos_mob_subscription__nav_subscription_graph) }) {
        viewModelFactoryFactory.create(
            findNavController().getBackStackEntry(R.id.eos_mob_subscription__nav_subscription_graph),
            null
        )
    }

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so the factory is set before anything the
        // superclass's attach might trigger.
        ComponentGetterKt.findComponent(requireActivity())
            .getComponent(context, SubscriptionDetailComponent::class.java)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleErrorNavigation { viewModel.errorState.filterNotNull() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from null until the first detail arrives; isLoading is read without an
                // initial value, so it supplies its own current state.
                val detailState = viewModel.subscriptionDetailItem.collectAsState(null)
                val isLoading = viewModel.isLoading.collectAsState()
                // the content in a lambda of its own restart scope, so that it is composed again when the states it reads change
                @Suppress("UNCHECKED_CAST")
                ThemedContentKt.ThemedContent(false, composableLambda(currentComposer, -1288496457, true,
                    ScreenContent(detailState, this@SubscriptionDetailFragment, isLoading)) as (Composer, Int) -> Unit, currentComposer, 48, 1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the id is null; with arguments lacking the key, Bundle.getLong gives
        // 0.
        viewModel.selectedSubscriptionId.value = arguments?.getLong(SubscriptionViewModel.SUBSCRIPTION_ID_KEY)
        viewModel.errorState.value = ConsumableEvent.EMPTY
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // dialog is shown for a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cancelErrorEvent.events.collect(CancelErrorCollector())
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private inner class CancelErrorCollector : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // A null value gives the generic message; otherwise the value is formatted into it.
            val detailText = if (value == null) {
                getString(R.string.eos_mob_subscription__detail_cancel_error_message)
            } else {
                getString(R.string.eos_mob_subscription__detail_cancel_error_message_format, value)
                    ?: getString(R.string.eos_mob_subscription__detail_cancel_error_message)
            }
            EosAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.eos_mob_core__error))
                setMessage(detailText)
                setPositiveButton(getString(android.R.string.ok), null)
                show()
            }
        }
    }
}
