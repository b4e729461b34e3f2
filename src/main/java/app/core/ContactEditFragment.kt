/*
 * Edits an existing contact or creates a new one, showing only the input groups that the caller
 * asks for in the fragment arguments. onCreate reads the contact id, request key and required
 * fields and passes them to the view model. onViewCreated hides unused groups and collects the
 * view model's gender, loaded-contact, validation-error and completion flows while the view is at
 * least STARTED. Clicks and text edits are sent back to the view model. When a completion effect
 * arrives, the resulting id is posted as a fragment result under the request key and the screen
 * pops off the back stack.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import de.rendavia.mobility.journeyoptions.ui.databinding.EosMobJourneyoptionsFragmentContactEditBinding
import eos.uptrade.ui_components.AvatarData
import javax.inject.Inject
import kotlinx.coroutines.launch

class ContactEditFragment : Fragment(R.layout.eos_mob_journeyoptions__fragment_contact_edit) {

    /**
     * Read only from onViewCreated onward and from view callbacks, once the view inflated from the
     * constructor's layout exists.
     */
    val binding by viewBinding(EosMobJourneyoptionsFragmentContactEditBinding::bind)

    /**
     * Set by the injection in onAttach and read when viewModel is first created in onCreate;
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactoryFactory: ViewModelFactory.Factory

    override fun onAttach(context: Context) {
        DefaultComponentGetter.getComponent(context, ComponentBase::class.java).injectDialog(this)
        super.onAttach(context)
    }

    /**
     * The view model is created lazily on first access, which happens in onCreate, and the
     * fragment arguments are handed to the factory.
     */
    val viewModel: ContactViewModel by viewModels { viewModelFactoryFactory.create(this, arguments) }

    /**
     * Null means a new contact: no existing contact is loaded and the delete button stays hidden.
     */
    private var contactId: Long? = null
    /**
     * When null, the saved id is not reported to the caller, but the screen still closes on
     * completion.
     */
    private var requestKey: String? = null
    /**
     * Assigned in onCreate and read in onViewCreated, which runs later.
     */
    private lateinit var requiredFields: Set<ContactField>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key or a value that is not a Long both give null, so the screen falls back to
        // create mode.
        this.contactId = arguments
            ?.get("de.rendavia.mobility.journeyoptions.ui.contact.CONTACT_ID") as? Long
        requestKey = arguments?.getString(
            "de.rendavia.mobility.core.ui.REQUEST_KEY", null
        )
        // Elements that are not ContactField are dropped, and a LinkedHashSet keeps argument order
        // and removes duplicates, e.g. [GENDER, FIRST_NAME, GENDER] gives {GENDER, FIRST_NAME}. A
        // missing array gives an empty set, which hides every optional group.
        requiredFields = (arguments?.getSerializable(REQUIRED_FIELDS_KEY) as Array<*>?)
            ?.mapNotNullTo(LinkedHashSet()) { it as? ContactField }
            ?: emptySet()
        viewModel.setContactFields(requiredFields)

        // A local copy is needed because a mutable property cannot be smart-cast to non-null.
        val contactId = contactId
        if (contactId != null) viewModel.setExistingContactId(contactId)

        handleErrorFlow(viewModel.contactStateFlow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //initialize views according to required fields
        binding.genderGroup.isVisible = ContactField.GENDER in requiredFields
        binding.firstNameLayout.isVisible = ContactField.FIRST_NAME in requiredFields
        binding.lastNameLayout.isVisible = ContactField.LAST_NAME in requiredFields
        binding.dateOfBirthGroup.isVisible = ContactField.DATE_OF_BIRTH in requiredFields
        // Both the headline and the checkbox depend on the HAS_BAHNCARD field.
        binding.moreDataHeadline.isVisible = ContactField.HAS_BAHNCARD in requiredFields
        binding.hasBahncardOption.isVisible = ContactField.HAS_BAHNCARD in requiredFields

        //start of observing
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and restarted when it starts again.
            // Each flow gets its own launch because collect suspends and would block the
            // collectors after it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.genderState.collect { gender ->
                        binding.femaleSelection.isActivated = gender == Gender.FEMALE
                        binding.maleSelection.isActivated = gender == Gender.MALE
                        binding.diverseSelection.isActivated = gender == Gender.X
                    }
                }
                launch {
                    viewModel.contactState.collect { event ->
                        // the loaded contact is applied to the inputs only once
                        if (event.hasContent()) {
                            val contact = event.content
                            // Clearing the content marks the event as consumed, so a restart at
                            // STARTED that re-delivers the same state does not overwrite what the
                            // user has typed since.
                            event.content = null
                            with(binding) {
                                // The non-null assertion relies on hasContent meaning content is
                                // set; null fields leave their input untouched.
                                contact!!.firstName?.let { firstNameInput.setText(it) }
                                contact.lastName?.let { lastNameInput.setText(it) }
                                contact.dateOfBirth?.let { date ->
                                    dayOfBirthInput.setText(date.dayOfMonth.toString())
                                    monthOfBirthInput.setText(date.monthValue.toString())
                                    yearOfBirthInput.setText(date.year.toString())
                                }
                                contact.hasBahnCard?.let { hasBahncardOption.isChecked = it }
                            }
                        }
                    }
                }
                launch {
                    viewModel.effects.collect {
                        // A null emission skips the result, but the back navigation below still
                        // runs.
                        if (it != null) {
                            val requestKey = requestKey
                            if (requestKey != null) {
                                setFragmentResult(
                                    requestKey,
                                    Bundle().apply {
                                        putLong(
                                            "de.rendavia.mobility.journeyoptions.ui.contact.CONTACT_ID",
                                            it
                                        )
                                    }
                                )
                            }
                        }
                        // Runs for every emission, null or not, so any effect closes the screen.
                        findNavController().popBackStack()
                    }
                }
                launch {
                    viewModel.selectedContactsFlow.collect { selectedFields ->
                        with(binding) {
                            // The map holds a string resource id per field with an error; a
                            // missing key means that field is valid.
                            val genderError = selectedFields[ContactField.GENDER]
                            genderErrorText.isVisible = genderError != null
                            if (genderError != null) {
                                genderErrorText.setText(genderError)
                            } else {
                                genderErrorText.text = null
                            }

                            // Setting error to null clears the message shown on the layout.
                            firstNameLayout.error =
                                selectedFields[ContactField.FIRST_NAME]?.let { getString(it) }

                            lastNameLayout.error =
                                selectedFields[ContactField.LAST_NAME]?.let { getString(it) }

                            val dateOfBirthErrorRes = selectedFields[ContactField.DATE_OF_BIRTH]
                            dateOfBirthError.isVisible = dateOfBirthErrorRes != null
                            if (dateOfBirthErrorRes != null) {
                                dateOfBirthError.setText(dateOfBirthErrorRes)
                            } else {
                                dateOfBirthError.text = null
                            }
                        }
                    }
                }
            }
        }

        //binds
        binding.hasBahncardOption.setOnClickListener {
            // By the time the click listener runs, the checkbox has already toggled, so this sends
            // the new state.
            viewModel.setHasBahncard(binding.hasBahncardOption.isChecked)
        }
        binding.femaleSelection.setOnClickListener { viewModel.selectGender(Gender.FEMALE) }
        binding.maleSelection.setOnClickListener { viewModel.selectGender(Gender.MALE) }
        binding.diverseSelection.setOnClickListener { viewModel.selectGender(Gender.X) }
        // Deleting is offered only when an existing contact id was passed in.
        binding.deleteButton.isVisible = contactId != null
        binding.deleteButton.setOnClickListener { viewModel.deleteContact() }
        binding.saveButton.setOnClickListener {
            viewModel.storeContact(
                ContactViewModel.FormData(
                    binding.firstNameInput.text?.toString()?.ifEmpty { null },
                    binding.lastNameInput.text?.toString()?.ifEmpty { null },
                    binding.yearOfBirthInput.text?.toString()?.ifEmpty { null },
                    binding.monthOfBirthInput.text?.toString()?.ifEmpty { null },
                    binding.dayOfBirthInput.text?.toString()?.ifEmpty { null },
                    binding.hasBahncardOption.isChecked
                )
            )
        }
        binding.firstNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit refreshes the avatar initials and clears that field's validation
                // error.
                updateAvatar()
                viewModel.removeSelection(ContactField.FIRST_NAME)
            }
        })
        binding.lastNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateAvatar()
                viewModel.removeSelection(ContactField.LAST_NAME)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the checkbox from the value held in the view model once the view exists.
        binding.hasBahncardOption.isChecked = viewModel.hasBahncard
    }

    private fun updateAvatar() {
        // Takes the first character of each name, e.g. "Anna" and "" give "A". When both are
        // empty, the generic person icon is shown instead.
        val firstNameInitial = binding.firstNameInput.text?.firstOrNull()?.toString().orEmpty()
        val lastNameInitial = binding.lastNameInput.text?.firstOrNull()?.toString().orEmpty()
        val initials = firstNameInitial + lastNameInitial
        val icon = if (initials.isNotEmpty()) {
            AvatarData.Initials(initials)
        } else {
            AvatarData.IconRes(R.drawable.eos_ui_ic_person)
        }
        binding.avatar.setAvatarData(icon)
    }

    companion object {
        /**
         * The key is derived from this class name so it cannot clash with other argument keys;
         * callers put the ContactField array under it.
         */
        val REQUIRED_FIELDS_KEY =
            ContactEditFragment::class.java.name + ".REQUIRED_FIELDS"
    }
}
