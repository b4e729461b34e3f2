/*
 * Runs the screen for changing the account email. The save button passes the new email and the
 * current password, read as text, to the view model. While the view is at least STARTED, the
 * fragment collects four view-model flows: the current email, a message shown on the new-email
 * field, a message shown on the password field, and the request state. The state drives the save
 * button's loading indicator and where the screen navigates next. Errors from the view model's
 * error flow reset that state to Idle.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentChangeEmailBinding
import kotlinx.coroutines.launch

class ChangeEmailFragment : Fragment(R.layout.eos_mob_customer__fragment_change_email) {
    /**
     * The view model is scoped to this fragment, and its factory comes from
     * NavViewModelProvider(this).
     */
    val viewModel by viewModels<ChangeEmailViewModel>(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)

    val binding by viewBinding(EosMobCustomerFragmentChangeEmailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, so it runs once per fragment instance and not again each
        // time the view is recreated; the lambda sets the state back to Idle.
        handleErrorFlow(viewModel.errorState) {
            viewModel.mutableState.value = ChangeEmailViewModel.EmailChangeState.Idle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnSave.setOnClickListener {
                // Null field text becomes an empty string, so changeEmail always receives two
                // non-null strings.
                viewModel.changeEmail(edtNewEmail.text?.toString() ?: "", currentPasswordInput.text?.toString() ?: "")
            }

            // The password group is shown only when viewModel.immediate is true.
            currentPasswordGroup.isVisible = viewModel.immediate

            passwordForgotten.setOnClickListener {
                findNavController().navigate(
                    R.id.eos_mob_customer__nav_action_fragment_change_email_to_passwordreset
                )
            }

            // Any edit to the new email clears the error value, and the error collector then
            // removes the message from tilNewEmail.
            edtNewEmail.addTextChangedListener(
                afterTextChanged = {
                    viewModel.mutableError.value = null
                },
            )

            // Any edit to the password clears the success value, which the success collector shows
            // as the password field's error.
            currentPasswordInput.editText.addTextChangedListener(
                afterTextChanged = {
                    viewModel.mutableSuccess.value = null
                },
            )

            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // restarts them when it returns. Each flow gets its own child launch because collect
            // suspends and would otherwise block the flows after it.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.email.collect {
                            edtCurrentEmail.setText(it)
                        }
                    }
                    launch {
                        viewModel.error.collect {
                            // A null value removes the message; a non-null value also scrolls the
                            // field into view.
                            binding.tilNewEmail.error = it?.getDisplayText(requireContext())
                            if (it != null) {
                                ScrollUtils.scrollToView(scrollView, binding.tilNewEmail)
                            }
                        }
                    }
                    launch {
                        viewModel.success.collect {
                            currentPasswordInput.setError(it?.getDisplayText(requireContext()))
                            if (it != null) {
                                ScrollUtils.scrollToView(scrollView, binding.currentPasswordInput)
                            }
                        }
                    }
                    launch {
                        viewModel.state.collect { someState ->
                            btnSave.setLoading(someState == ChangeEmailViewModel.EmailChangeState.Loading)
                            // The state is compared by equality with a newly built Successful
                            // value. For example, Successful(true) shows a snackbar and goes back,
                            // Successful(false) opens the initiated screen, and Loading only turns
                            // on the button's loading indicator.
                            if (someState == ChangeEmailViewModel.EmailChangeState.Successful(
                                    true,
                                )
                            ) {
                                val rootView = requireView()
                                Snackbar.make(
                                    rootView,
                                    rootView.resources.getText(R.string.eos_mob_customer__change_email_success),
                                    Snackbar.LENGTH_SHORT,
                                ).show()
                                findNavController().navigateUp()
                            } else if (someState == ChangeEmailViewModel.EmailChangeState.Successful(
                                    false,
                                )
                            ) {
                                // Both values are read from the inputs when the state arrives, so
                                // the bundle holds whatever the fields contain at that moment.
                                val bundle = Bundle()
                                bundle.putString(
                                    "changeEmailNewEmail",
                                    binding.edtNewEmail.text?.toString() ?: "",
                                )
                                bundle.putString(
                                    "changeEmailPassword",
                                    binding.currentPasswordInput.text?.toString() ?: "",
                                )

                                findNavController().navigate(
                                    R.id.eos_mob_customer__nav_action_fragment_change_email_to_fragment_change_email_initiated,
                                    bundle,
                                    null,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
