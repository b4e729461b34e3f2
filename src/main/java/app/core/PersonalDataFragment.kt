/*
 * Shows an editable personal-data form (gender, first and last name, and day, month and year of
 * birth) and keeps it in sync with PersonalDataViewModel. In onViewCreated, coroutines bound to
 * the view lifecycle collect the view model's flows for gender, loading, finished, errors, focus,
 * enabled fields and prefill while the view is at least STARTED, and write their values into the
 * views. Clicks and text changes feed back the other way into the view model's state, and the save
 * button passes the current input texts to saveData. A finished value closes the host with OK or
 * CANCELED, and fatal errors handled from onCreate set finishedState to false while no personal
 * data has been loaded.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import app.core.ActivityResultKt.finishWithResult
import app.core.PersonalDataViewModel.Field
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentPersonalDataBinding
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiSelectionButton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class PersonalDataFragment : Fragment(
    R.layout.eos_mob_customer__fragment_personal_data
) {
    /**
     * Built by bindViews from requireView(), so it can only be read once the view exists; the
     * first lambda hands the delegate the view lifecycle owner.
     */
    val binding: EosMobCustomerFragmentPersonalDataBinding by FragmentViewBindingDelegate(
        { viewLifecycleOwner },
        { bindViews(requireView()) },
    )
    /**
     * Created lazily on first access through a factory from NavViewModelProvider(this); in the
     * code shown, onCreate touches it first.
     */
    val viewModel: PersonalDataViewModel by viewModels(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels every child collector when the view drops below STARTED
            // and starts them all again when it returns, so each block below may run again for the
            // same state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Exactly one selection button is activated for each of the three known
                    // values; a value matching none of them leaves all three unactivated.
                    viewModel.gender.collect { gender ->
                        binding.genderDivers.isActivated = gender == Gender.X
                        binding.genderFemale.isActivated = gender == Gender.FEMALE
                        binding.genderMale.isActivated = gender == Gender.MALE
                    }
                }

                launch {
                    viewModel.loading.collect { saving ->
                        binding.buttonSave.setLoading(saving)
                    }
                }


                launch {
                    // filterNotNull skips the unset state, so only an explicit value closes the
                    // screen: true returns RESULT_OK and false returns RESULT_CANCELED.
                    viewModel.finished.filterNotNull().collect { finished ->
                        if (finished) {
                            finishWithResult(Activity.RESULT_OK, this@PersonalDataFragment)
                        } else {
                            finishWithResult(Activity.RESULT_CANCELED, this@PersonalDataFragment)
                        }
                    }
                }

                launch {
                    // Each error's message is a string resource resolved with getText; a Field
                    // missing from the map assigns null and so clears that layout's error.
                    viewModel.errors.collect { errors ->
                        binding.firstNameLayout.error =
                            errors[Field.FIRST_NAME]?.message?.let { getText(it) }
                        binding.lastNameLayout.error =
                            errors[Field.LAST_NAME]?.message?.let { getText(it) }
                        val groupBirthdateError = errors[Field.GROUP_BIRTHDATE]
                        val birthYearError = errors[Field.BIRTH_YEAR]

                        binding.dateOfBirthError.isVisible =
                            groupBirthdateError != null || birthYearError != null

                        // The birth date errors share one text view below the three inputs. A
                        // group error wins over a year error: with both present, all three layouts
                        // are marked and only the group message is shown.
                        when {
                            groupBirthdateError != null -> {
                                // A single space gives each layout a non-empty error, so it is
                                // drawn in its error state, while the readable message goes only
                                // to dateOfBirthError.
                                binding.dateOfBirthDayLayout.error = " "
                                binding.dateOfBirthMonthLayout.error = " "
                                binding.dateOfBirthYearLayout.error = " "
                                binding.dateOfBirthError.text = groupBirthdateError
                                    .message
                                    .let { getText(it) }
                            }

                            // Only the year is at fault, so day and month are cleared and just the
                            // year layout is marked.
                            birthYearError != null -> {
                                binding.dateOfBirthError.text = birthYearError
                                    .message
                                    .let { getText(it) }
                                binding.dateOfBirthDayLayout.error = null
                                binding.dateOfBirthMonthLayout.error = null
                                binding.dateOfBirthYearLayout.error = " "
                            }

                            else -> {
                                // With no birth date error, dateOfBirthError keeps its last text
                                // but was hidden above.
                                binding.dateOfBirthDayLayout.error = null
                                binding.dateOfBirthMonthLayout.error = null
                                binding.dateOfBirthYearLayout.error = null
                            }
                        }
                        // Gender has no input layout, so its message goes to a separate text view
                        // that is visible only while the map holds an entry for it.
                        binding.genderError.text = errors[Field.GENDER]
                            ?.message?.let { getText(it) }
                        binding.genderError.isVisible = errors[Field.GENDER] != null
                    }
                }

                launch {
                    viewModel.focus.collect { focusedField ->
                        val focusedView = when (focusedField) {
                            Field.GENDER -> binding.genderFemale
                            Field.FIRST_NAME -> binding.firstName
                            Field.LAST_NAME -> binding.lastName
                            Field.GROUP_BIRTHDATE, Field.BIRTH_YEAR -> binding.barrierBirthdate
                        }
                        ScrollUtils.scrollToView(binding.scrollView, focusedView)
                    }
                }

                launch {
                    // Gender enables or disables all three buttons together, and DateOfBirth all
                    // three date layouts. Save stays enabled while at least one field is in the
                    // set, and an empty set disables it.
                    viewModel.enabledFields.collect { enabledFields ->
                        binding.genderFemale.isEnabled = PersonalDataField.Gender in enabledFields
                        binding.genderMale.isEnabled = PersonalDataField.Gender in enabledFields
                        binding.genderDivers.isEnabled = PersonalDataField.Gender in enabledFields
                        binding.firstNameLayout.isEnabled =
                            PersonalDataField.FirstName in enabledFields
                        binding.lastNameLayout.isEnabled =
                            PersonalDataField.LastName in enabledFields
                        val dateOfBirthEnabled = PersonalDataField.DateOfBirth in enabledFields
                        binding.dateOfBirthDayLayout.isEnabled =
                            dateOfBirthEnabled
                        binding.dateOfBirthMonthLayout.isEnabled =
                            dateOfBirthEnabled
                        binding.dateOfBirthYearLayout.isEnabled =
                            dateOfBirthEnabled
                        binding.buttonSave.isEnabled = enabledFields.isNotEmpty()
                    }
                }

                launch {
                    viewModel.prefill.collect { event ->
                        // The prefill event is consumed only once
                        if (event.hasContent()) {
                            val personalData = event.content
                            // Setting content to null right after reading it means that a later
                            // pass over the same event, for example after a lifecycle restart,
                            // does not overwrite the user's edits.
                            event.content = null
                            // setText triggers the text listeners registered below once they are
                            // in place, so prefilled values also reach the view model's state.
                            binding.firstName.setText(personalData?.firstName)
                            binding.lastName.setText(personalData?.lastName)
                            // A dateOfBirth with dayOfMonth 7, monthValue 3 and year 2001 fills
                            // the inputs with "7", "3" and "2001", with no leading zeros. A
                            // missing date or missing data leaves all three inputs empty.
                            binding.dateOfBirthDay.setText(
                                personalData?.dateOfBirth?.dayOfMonth?.toString() ?: "",
                            )
                            binding.dateOfBirthMonth.setText(
                                personalData?.dateOfBirth?.monthValue?.toString() ?: "",
                            )
                            binding.dateOfBirthYear.setText(
                                personalData?.dateOfBirth?.year?.toString() ?: "",
                            )
                            // Records in saved state that prefill has been applied.
                            viewModel.savedState["personalDataLoaded"] = true
                        }
                    }
                }
            }
        }

        // Clicks write straight into the view model's gender state, and the gender collector above
        // then updates the activated flags.
        binding.genderDivers.setOnClickListener { viewModel.gender.value = Gender.X }
        binding.genderFemale.setOnClickListener { viewModel.gender.value = Gender.FEMALE }
        binding.genderMale.setOnClickListener { viewModel.gender.value = Gender.MALE }
        binding.buttonSave.setOnClickListener { saveData() }
        // Every text change copies the whole current text into the matching view model state.
        binding.firstName.addTextChangedListener { viewModel.firstName.value = it.toString() }
        binding.lastName.addTextChangedListener { viewModel.lastName.value = it.toString() }
        binding.dateOfBirthDay.addTextChangedListener { viewModel.dateOfBirthDay.value = it.toString() }
        binding.dateOfBirthMonth.addTextChangedListener { viewModel.dateOfBirthMonth.value = it.toString() }
        binding.dateOfBirthYear.addTextChangedListener { viewModel.dateOfBirthYear.value = it.toString() }
        // The year input has a second listener that validates the year as it is typed, besides
        // storing it.
        binding.dateOfBirthYear.addTextChangedListener { viewModel.validateBirthYear(it.toString()) }

    }

    /**
     * Reads the texts from the inputs themselves rather than from the view model states, passing
     * an empty string for a null text.
     */
    fun saveData() {
        viewModel.saveData(
            firstName = binding.firstName.text?.toString() ?: "",
            lastName = binding.lastName.text?.toString() ?: "",
            birthDay = binding.dateOfBirthDay.text?.toString() ?: "",
            birthMonth = binding.dateOfBirthMonth.text?.toString() ?: "",
            birthYear = binding.dateOfBirthYear.text?.toString() ?: "",
        )
    }

    // Looks up all views of the layout; fails with the id of the first missing one
    private fun bindViews(view: View): EosMobCustomerFragmentPersonalDataBinding {
        // id is updated before each lookup, so when a lookup returns null and return@run leaves
        // the block, id still names that view for the exception below.
        var id = R.id.barrier_birthdate
        run {
            val barrierBirthdate = ViewBindings.findChildViewById<Barrier>(view, id) ?: return@run
            id = R.id.button_save
            val buttonSave = ViewBindings.findChildViewById<EosUiButton>(view, id) ?: return@run
            id = R.id.date_of_birth_day
            val dateOfBirthDay = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.date_of_birth_day_layout
            val dateOfBirthDayLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.date_of_birth_error
            val dateOfBirthError = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.date_of_birth_headline
            // The headline views are looked up only so that they are required to exist; they are
            // not passed to the binding.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.date_of_birth_month
            val dateOfBirthMonth = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.date_of_birth_month_layout
            val dateOfBirthMonthLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.date_of_birth_year
            val dateOfBirthYear = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.date_of_birth_year_layout
            val dateOfBirthYearLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.first_name
            val firstName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.first_name_layout
            val firstNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.gender_divers
            val genderDivers = ViewBindings.findChildViewById<EosUiSelectionButton>(view, id) ?: return@run
            id = R.id.gender_error
            val genderError = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.gender_female
            val genderFemale = ViewBindings.findChildViewById<EosUiSelectionButton>(view, id) ?: return@run
            id = R.id.gender_male
            val genderMale = ViewBindings.findChildViewById<EosUiSelectionButton>(view, id) ?: return@run
            id = R.id.headline
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.last_name
            val lastName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.last_name_layout
            val lastNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            // The root view is cast to NestedScrollView and becomes the binding's scroll view.
            return EosMobCustomerFragmentPersonalDataBinding(
                barrierBirthdate, buttonSave, dateOfBirthDay, dateOfBirthDayLayout,
                dateOfBirthError, dateOfBirthMonth, dateOfBirthMonthLayout, dateOfBirthYear,
                dateOfBirthYearLayout, firstName, firstNameLayout, genderDivers, genderError,
                genderFemale, genderMale, lastName, lastNameLayout, view as NestedScrollView,
            )
        }
        // Reached only when a lookup fails, because on success the return inside run leaves
        // bindViews itself.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fatal error that arrives before the personal data has loaded sets finishedState to
        // false; after loading, this block leaves finishedState unchanged.
        handleErrorFlow(viewModel.fatalErrors) {
            if (!viewModel.personalDataLoaded.value) {
                viewModel.finishedState.value = false
            }
        }
    }
}
