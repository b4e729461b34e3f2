/*
 * Shows an editable list of journey options from a view model and closes the screen with a result
 * once the view model reports that saving is done. Rows in the list and the passenger picker both
 * send their changes through viewModel.doOptionAction. The save button starts
 * saveJourneyOptionsJob, and a later true value of isSaving ends the screen. Passenger selection
 * is a round trip: a change event opens the contact list with REQUEST_KEY, and that screen's
 * fragment result comes back to the listener registered in onCreate. Injection in onAttach must
 * happen before viewModel is first read, because its factory lambda reads the injected field.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.SafeNavigationHelper
import de.rendavia.mobility.core.ui.handleErrorFlow
import eos.uptrade.ui_components.EosUiButton
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import de.rendavia.mobility.journeyoptions.ui.databinding.EosMobJourneyoptionsFragmentJourneyOptionsBinding

class JourneyOptionsFragment : Fragment(R.layout.eos_mob_journeyoptions__fragment_journey_options) {

    companion object {
        /**
         * Used both as the key of the fragment result listener and as the request key handed to
         * the contact list, so that screen's reply reaches this fragment.
         */
        val REQUEST_KEY: String = JourneyOptionsFragment::class.java.name + ".CONTACT_LIST"
    }

    @Inject
    lateinit var viewModelFactoryFactory: ViewModelFactory.Factory
    /**
     * Checks the required child views in order, and id always holds the most recently looked-up
     * one, so the exception names the first view that is missing; stickyPane is only checked for
     * presence and is not stored in the binding.
     */
    val binding: EosMobJourneyoptionsFragmentJourneyOptionsBinding by ViewBindingDelegate({ viewLifecycleOwner }) {
        val view = requireView()
        var id = R.id.journeyOptionsRecycler
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recycler != null) {
            id = R.id.saveJourneyOptions
            val button = ViewBindings.findChildViewById<EosUiButton>(view, id)
            if (button != null) {
                id = R.id.stickyPane
                if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                    view as ConstraintLayout
                    return@ViewBindingDelegate EosMobJourneyoptionsFragmentJourneyOptionsBinding(view, recycler, button)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach and before any access to viewModel, because the lateinit
        // factory would throw if it were read uninitialised.
        DefaultComponentGetter.getComponent(context, ComponentBase::class.java).injectDialog(this)
        super.onAttach(context)
    }

    val viewModel: JourneyOptionsViewModel
            by viewModels { viewModelFactoryFactory.create(this, arguments) }
    private val navigationHelper = SafeNavigationHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reset runs only on a fresh creation; when the fragment is recreated with saved
        // state, the view model's current values are kept.
        if (savedInstanceState == null) {
            viewModel.scope.launch {
                viewModel.resetToSavedValuesJob()
            }
        }
        // On an error while no document has ever been emitted (empty replay cache), isSaving is
        // set to true, which the collector in onViewCreated turns into finishing the screen.
        handleErrorFlow(viewModel.optionsState) {
            if (viewModel.optionsPresenter.documentFlow.replayCache.isEmpty()) viewModel.isSaving.value = true
        }

        // Both the id array and the field id must be present, otherwise the result is ignored; the
        // ids become a SetSelection action for that field.
        setFragmentResultListener(REQUEST_KEY) { _, bundle ->
            val passengerList = bundle.getLongArray(ContactListFragment.CONTACT_LIST_ID_KEY) ?: return@setFragmentResultListener
            val fieldId = bundle.getString(ContactListFragment.FIELD_ID_KEY) ?: return@setFragmentResultListener
            viewModel.doOptionAction(fieldId, JourneyOptionAction.SetSelection(passengerList.toList()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.eos_mob_journeyoptions__info_menu, menu)
            }

            // Visibility is read from infoVisible at prepare time; the infoVisible collector below
            // invalidates the menu so this runs again after each change.
            override fun onPrepareMenu(menu: Menu) {
                val infoItem = menu.findItem(eos.uptrade.ui_components.R.id.info)
                infoItem.isVisible = viewModel.infoVisible.value
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    eos.uptrade.ui_components.R.id.info -> {
                        // Navigation to the info screen happens only when the helper allows it,
                        // but the item is still reported as handled.
                        if (navigationHelper.tryStartNavigation()) {
                            val args = Bundle().apply {
                                putString("de.rendavia.mobility.journeyoptions.api.SOURCE_KEY", viewModel.source)
                            }
                            findNavController().navigate(
                                R.id.eos_mob_journeyoptions__nav_action_fragment_journey_options_to_fragment_journey_options_info,
                                args
                            )
                        }
                        true
                    }
                    else -> false
                }
        }
        // Tied to the view lifecycle, so the provider is removed with the view and is active only
        // while at least STARTED.
        activity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.STARTED)

        val adapter = OptionsListAdapter(viewModel::doOptionAction)

        binding.journeyOptionsRecycler.adapter = adapter
        // Removing the animator means list updates from submitList are not animated.
        binding.journeyOptionsRecycler.itemAnimator = null
        viewLifecycleOwner.lifecycleScope.launch {
            // All collectors below are cancelled when the view drops below STARTED and relaunched
            // when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.items.collect {
                        adapter.submitList(it)
                    }
                }
                launch {
                    viewModel.isLoading.collect {
                        binding.saveJourneyOptions.setLoading(it)
                    }
                }
                launch {
                    // Only true values act; the screen finishes with result code 0.
                    viewModel.isSaving.filter { it }.collect {
                        ActivityResultKt.finishWithResult(0, this@JourneyOptionsFragment)
                    }
                }
                launch {
                    viewModel.changeEvents.collect { event ->
                        // Each event is handled only once
                        if (event.hasContent()) {
                            val content = event.content
                            // Content is cleared before navigating, so that if the same event
                            // object is delivered again, for example after a restart of the
                            // collectors, it is skipped.
                            event.content = null
                            // Any other content type is dropped here, since it has already been
                            // cleared.
                            if (content is OptionsDocumentPresenter.UiElement.ShowPassengerList) {
                                if (navigationHelper.tryStartNavigation()) {
                                    val args = Bundle().apply {
                                        // The contact list gets REQUEST_KEY to reply with, plus
                                        // the field id, the current passenger ids, the maximum
                                        // count and the required contact fields.
                                        putString("de.rendavia.mobility.core.ui.REQUEST_KEY", REQUEST_KEY)
                                        putString(ContactListFragment.FIELD_ID_KEY, content.fieldId)
                                        putLongArray(
                                            ContactListFragment.CONTACT_LIST_ID_KEY,
                                            content.passengerIds.toLongArray()
                                        )
                                        putInt(ContactListFragment.MAX_PASSENGERS_KEY, content.maxPassengers)
                                        putSerializable(
                                            ContactEditFragment.REQUIRED_FIELDS_KEY,
                                            content.requiredFields.toTypedArray<ContactField>()
                                        )
                                    }
                                    findNavController().navigate(
                                        R.id.eos_mob_journeyoptions__nav_fragment_contact_list,
                                        args
                                    )
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.infoVisible.collect {
                        activity.invalidateMenu()
                    }
                }
            }
        }
        // Save goes through refreshOptions.
        binding.saveJourneyOptions.setOnClickListener {
            refreshOptions()
        }
    }

    fun refreshOptions() {
        // The save runs in the view model's scope rather than the view's lifecycle scope.
        viewModel.scope.launch {
            viewModel.saveJourneyOptionsJob()
        }
    }
}
