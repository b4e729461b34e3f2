/*
 * Lets the user pick passengers from a contact list and returns the chosen contact ids to the
 * screen that opened it. Arguments supply the pre-selected ids, a selection limit, a request key
 * and a field id, all of which are pushed into or kept beside the view model in onCreate. Avatar
 * clicks, search text and newly created contacts all change view-model state, and the list shown
 * is collected back from it. Saving runs in the view model, and its events flow then sends the
 * selection back as a fragment result and navigates up. Injection in onAttach must run before
 * anything reads viewModel, because the view model's factory comes from that injected field.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import de.rendavia.mobility.journeyoptions.ui.databinding.EosMobJourneyoptionsFragmentContactsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment for displaying a list of all contacts and selecting passengers
 */
class ContactListFragment :
    Fragment(R.layout.eos_mob_journeyoptions__fragment_contacts) {
    /**
     * Binds lazily against the fragment's view, so it can only be read between onViewCreated and
     * view destruction.
     */
    private val binding by viewBinding { EosMobJourneyoptionsFragmentContactsBinding.bind(it) }

    /**
     * Set by injection in onAttach; the viewModel delegate below reads it on first access, so
     * nothing may touch viewModel before onAttach.
     */
    @Inject
    lateinit var viewModelFactoryFactory: ViewModelFactory.Factory

    override fun onAttach(context: Context) {
        // Injects first so the factory field is filled before any later lifecycle step creates the
        // view model.
        DefaultComponentGetter.getComponent(context, ComponentBase::class.java).injectDialog(this)
        super.onAttach(context)
    }

    /**
     * Created on first access; the factory receives this fragment and its arguments.
     */
    private val viewModel by viewModels<ContactListViewModel> { viewModelFactoryFactory.create(this, arguments) }

    /**
     * Read from arguments in onCreate; when null, saving only navigates up and sends no fragment
     * result.
     */
    private var requestKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /// pre-select passengers if passed via args
        if (savedInstanceState == null) {
            // Duplicates collapse and a missing array gives an empty set, e.g. [3, 3, 7] becomes
            // {3, 7}, [5] becomes {5}. This runs only on first creation, so a recreated fragment
            // does not reset the selection the view model already holds.
            val preSelectedPassengers = arguments?.getLongArray(CONTACT_LIST_ID_KEY).let {
                when {
                    it == null -> null
                    it.isEmpty() -> emptySet()
                    it.size == 1 -> setOf(it[0])
                    else -> it.toSet()
                }
            } ?: emptySet()
            // The assignment runs as a coroutine in the view model's scope, with its error handler
            // catching failures.
            viewModel.viewModelScope.launch(viewModel.errorHandler) {
                viewModel.selectedPassengerIds.value = preSelectedPassengers
            }
        }

        // Passed on to setFragmentResult when the save event arrives.
        requestKey = arguments?.getString("de.rendavia.mobility.core.ui.REQUEST_KEY", null)


        /// Limit the number of selectable contacts
        val maxSelectable = arguments?.getInt(MAX_PASSENGERS_KEY, Int.MAX_VALUE)
        // maxSelectable is null only when there are no arguments, and then the view model keeps
        // its own default; a missing key gives Int.MAX_VALUE, meaning no limit.
        if (maxSelectable != null) {
            viewModel.maxSelectable = maxSelectable
        }

        handleErrorFlow(viewModel.errorState)

        /// When navigation to create a new contact was triggered, add the newly created contact to
        /// already selected contact ids.
        setFragmentResultListener(NEW_CONTACT_KEY) { _, bundle ->
            val newContactId = bundle["de.rendavia.mobility.journeyoptions.ui.contact.CONTACT_ID"] as Long
            // A newly created contact is selected only while there is room, e.g. with a limit of 2
            // and 2 already selected the contact is created but left unselected.
            if ((viewModel.selectedPassengerIds.value?.size ?: 0) < viewModel.maxSelectable) {
                viewModel.selectedPassengerIds.postValue(
                    (viewModel.selectedPassengerIds.value ?: emptySet()).plus(newContactId)
                )
            }
        }
    }

    /**
     * The result of the save comes back through viewModel.events, which is collected in
     * onViewCreated.
     */
    fun onSaveClick() {
        viewModel.viewModelScope.launch(viewModel.errorHandler) { viewModel.saveCheckedContacts() }
    }

    /**
     * A null contact or a contact without an id opens the create screen with NEW_CONTACT_KEY as
     * request key, so its result reaches the listener set up in onCreate. Otherwise the existing
     * contact is edited by id.
     */
    private fun navigateToContact(contact: ContactListItem.Entry?) {
        val args = Bundle()

        contact?.id?.let { args.putLong("de.rendavia.mobility.journeyoptions.ui.contact.CONTACT_ID", it) }
        if (contact?.id == null) {
            args.putString("de.rendavia.mobility.core.ui.REQUEST_KEY", NEW_CONTACT_KEY)
        }
        /// Pass the required contact field ids
        args.putSerializable(
            ContactEditFragment.REQUIRED_FIELDS_KEY,
            arguments?.getSerializable(ContactEditFragment.REQUIRED_FIELDS_KEY)
        )

        // Uses the same id check as the bundle above, so the destination and its arguments always
        // match.
        val action =
            if (contact?.id != null) R.id.eos_mob_journeyoptions__nav_fragment_contact_edit_existing else R.id.eos_mob_journeyoptions__nav_fragment_contact_edit_new

        findNavController().navigate(action, args, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three callbacks only navigate or change view-model state; the adapter gets its data
        // from the collector below.
        val contactListAdapter = ContactListAdapter(
            onCreateButtonClick = {
                navigateToContact(null)
            },
            onItemClick = { contact ->
                navigateToContact(contact)
            },
            onAvatarClick = { contact ->
                contact.id?.let { contactId ->
                    viewModel.selectedPassengerIds.postValue(
                        (viewModel.selectedPassengerIds.value ?: emptySet()).let { selectedIds ->
                            if (selectedIds.contains(contactId)) {
                                // Clicking a selected contact removes it, e.g. {1, 2} with 2
                                // clicked becomes {1}; contacts without an id are ignored.
                                selectedIds.minus(contactId)
                            } else {
                                // Clicking an unselected contact adds it, e.g. {1} with 3 clicked
                                // becomes {1, 3}.
                                selectedIds.plus(contactId)
                            }
                        }
                    )
                }

            }
        )
        binding.contactListRecycler.adapter = contactListAdapter

        // Both collectors start each time the view reaches STARTED and are cancelled when it drops
        // below, so no list updates or navigation happen while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // is launched when entering the state and cancelled when leaving it
                launch {
                    viewModel.contactList.collect { list: List<ContactListItem> ->
                        contactListAdapter.submitList(list)
                    }
                }
                // is cancelled when leaving state
                launch {
                    // Each event carries the final selection; the field id is copied unchanged
                    // from the arguments into the result, and navigation up happens whether or not
                    // a result is sent.
                    viewModel.events.collect { selectedContactIds: Set<Long> ->
                        requestKey?.let {
                            val args = Bundle().apply {
                                putString(
                                    FIELD_ID_KEY,
                                    arguments?.getString(FIELD_ID_KEY)
                                )
                                putLongArray(
                                    CONTACT_LIST_ID_KEY,
                                    selectedContactIds.toLongArray()
                                )
                            }
                            setFragmentResult(it, args)
                        }
                        findNavController().navigateUp()
                    }
                }
            }
        }

        binding.buttonSave.setOnClickListener { onSaveClick() }
        // Only afterTextChanged acts: every edit pushes the whole current text into the query,
        // with a null editable treated as an empty string.
        binding.contactSearch.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                index: Int,
                count: Int,
                overlap: Int
            ) {
                // ignore
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // ignore
            }

            override fun afterTextChanged(editable: Editable?) {
                val query = editable?.toString() ?: ""
                viewModel.query.value = query
            }
        })
    }

    /**
     * Each key is prefixed with the class name so it does not clash with keys other screens put
     * into the same bundles.
     */
    companion object {
        /**
         * [key][String] for passing the ID of a newly created contact back to this fragment.
         */
        val NEW_CONTACT_KEY = "${ContactListFragment::class.java.name}.NEW_CONTACT"

        /**
         * [key][String] for receiving the IDs of the contacts belonging to passengers.
         *
         * This fragment will return all checked persons in its fragment result with this [key][String].
         */
        val CONTACT_LIST_ID_KEY = "${ContactListFragment::class.java.name}.CONTACT_LIST_ID"

        val FIELD_ID_KEY = "${ContactListFragment::class.java.name}.FIELD_ID"

        /**
         * [key][String] for passing the maximum number of passengers that may be selected.
         */
        val MAX_PASSENGERS_KEY = "${ContactListFragment::class.java.name}.MAX_PASSENGERS"
    }
}
