/*
 * Shows a screen of promotional contact choices (email, notifications, letters) plus mobile and
 * landline inputs, and saves them through PreferencesViewModel. onViewCreated collects the view
 * model's flows while the view is at least STARTED, copies their values into the bound views and
 * sets the view model's selectionReset and nameFieldsFilled flags. The block given to
 * handleErrorFlow in onCreate reads those two flags to decide whether to set showDialog. The save
 * button hands the toggle states and inputs to the view model, and a true validation value pops
 * the screen off the back stack.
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
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentPreferencesBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class PreferencesFragment :
    Fragment(R.layout.eos_mob_customer__fragment_preferences) {

    private val viewModel: PreferencesViewModel by viewModels(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)

    val binding by viewBinding(EosMobCustomerFragmentPreferencesBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // handle dialogs
        handleErrorFlow(viewModel.resultFlow) {
            // After clearSelection has reset the toggles, the dialog is requested only while the
            // number fields have not yet been filled from nameFields; without a reset it is
            // requested every time this block runs.
            if (viewModel.selectionReset) {
                if (!viewModel.nameFieldsFilled) {
                    viewModel.showDialog.value = true
                }
            } else {
                viewModel.showDialog.value = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // handle/observe viewmodel and state
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // relaunches them on return, so binding is touched only while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // reset last selection
                launch {
                    viewModel.clearSelection.collect {
                        // Only a non-null result clears the toggles, so a null result leaves the
                        // user's current choices as they are.
                        it.getContentIfNotHandled()?.also {
                            binding.emailToggle.isChecked = false
                            binding.phoneToggle.isChecked = false
                            binding.letterToggle.isChecked = false
                            // Read by the block in onCreate to decide whether the dialog is
                            // needed.
                            viewModel.selectionReset = true
                        }
                    }
                }

                // set email!
                launch {
                    viewModel.emailUpdates.collect { binding.emailInput.setText(it) }
                }

                // set mobile and landline numbers
                launch {
                    viewModel.nameFields.collect {
                        it.getContentIfNotHandled()?.also {
                            binding.mobileInput.setText(it.mobileNumber)
                            binding.landlineInput.setText(it.phoneNumber)
                            // Paired with selectionReset: once both are true, the block in
                            // onCreate no longer requests the dialog.
                            viewModel.nameFieldsFilled = true
                        }
                    }
                }

                // loading state
                launch {
                    viewModel.loading.collect {
                        binding.saveButton.setLoading(it)
                    }
                }

                // set or clear the phone error
                launch {
                    viewModel.phoneError.collect {
                        // One message or null serves both layouts, so a false value clears both
                        // errors together.
                        val phoneErrorMessage: String? =
                            if (it) getString(R.string.eos_mob_customer__preferences_phone_error) else null
                        binding.landlineInputLayout.error = phoneErrorMessage
                        binding.mobileInputLayout.error = phoneErrorMessage
                    }
                }

                // leave the screen once saving succeeded
                launch {
                    // False values are dropped by the filter, and each true value pops the back
                    // stack once.
                    viewModel.validation.filter { it }.collect {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        binding.emailToggle.setOnClickListener(ToggleClickListener())
        binding.phoneToggle.setOnClickListener(ToggleClickListener())
        binding.letterToggle.setOnClickListener(ToggleClickListener())

        // The switch is nullable; when it is null, no visibility listener is attached.
        binding.phoneToggle.switch?.setOnCheckedChangeListener(PhoneVisibilityListener(this))

        binding.saveButton.setOnClickListener { savePreferences() }
    }

    // empty inputs are passed on as null
    private fun savePreferences() {
        // Inputs are not trimmed, so a field holding only spaces is still sent as that text rather
        // than as null.
        viewModel.savePreferences(
            promotionalEmails = binding.emailToggle.isChecked,
            promotionalNotifications = binding.phoneToggle.isChecked,
            promotionalLetters = binding.letterToggle.isChecked,
            mobileNumber = binding.mobileInput.text?.toString()?.ifEmpty { null },
            phone = binding.landlineInput.text?.toString()?.ifEmpty { null }
        )
    }
}
