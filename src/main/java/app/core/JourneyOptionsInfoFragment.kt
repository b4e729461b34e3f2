/*
 * Shows journey option information in a recycler view fed by a view model that is built from the
 * fragment's arguments. Dependencies are injected in onAttach before super, so the factory exists
 * by the time onCreate first touches the view model to hook up its error flow. onViewCreated
 * installs a fresh adapter and submits each list the view model emits to it.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import javax.inject.Inject
import kotlinx.coroutines.launch

class JourneyOptionsInfoFragment :
    Fragment(R.layout.eos_mob_journeyoptions__fragment_journey_options_info) {
    @Inject
    lateinit var viewModelFactoryFactory: ViewModelFactory.Factory
    private val binding by ViewBindingDelegate({ viewLifecycleOwner }) { RecyclerViewHolder(requireView() as RecyclerView) }
    /**
     * Scoped to this fragment; the lazy factory call needs viewModelFactoryFactory injected before
     * first access.
     */
    private val viewModel by viewModels<JourneyOptionsInfoViewModel>({ this }) {
        viewModelFactoryFactory.create(
            this,
            arguments,
        )
    }

    override fun onAttach(context: Context) {
        // Injects the dependencies through the journey options component
        DefaultComponentGetter.getComponent(context, ComponentBase::class.java).injectScreen(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleErrorFlow(viewModel.errorFlow)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.recyclerView.adapter =
            InformationItemAdapter().apply {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection stops when the view drops below STARTED and restarts when it
                    // returns, resubmitting the current list. Tying it to the view lifecycle ends
                    // it together with the view.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        launch {
                            viewModel.journeyOptions.collect { journeyInformation ->
                                submitList(journeyInformation)
                            }
                        }
                    }
                }
            }
    }
}
