/*
 * Runs a password reset form that sends the typed email to the view model's resetPassword when the
 * button is pressed, then reacts to two flows from that view model. The state flow locks the input
 * and shows loading on the button while the state is AuthResult2.Failure.INSTANCE. On Success it
 * opens a success screen with the email and the fromLogin flag. The errorLabel flow shows error
 * text under the input, and any edit clears it by nulling mutableErrorLabel.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.hostactivity.HostActivity
import de.rendavia.mobility.core.ui.handleErrorFlow
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentPasswordresetBinding
import kotlinx.coroutines.launch

/**
 * Fragment for users reset password request.
 */
class PasswordResetFragment : Fragment(R.layout.eos_mob_customer__fragment_passwordreset) {

    /**
     * viewModels takes NavViewModelProvider(this) as its factory producer, and the delegate
     * creates the view model only on first access.
     */
    val viewModel: PasswordResetViewModel by viewModels(factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory)

    /**
     * Built through the generated bind function for the layout passed to the Fragment constructor.
     */
    val binding: EosMobCustomerFragmentPasswordresetBinding by viewBinding(
        EosMobCustomerFragmentPasswordresetBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called in onCreate, which runs once per fragment instance, and not in
        // onViewCreated, which runs again for each recreated view.
        handleErrorFlow(viewModel.errors)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.emailInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the error label, so the error from the last request goes away as
                // soon as the user types.
                viewModel.mutableErrorLabel.value = null
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart on
            // return, so binding is only touched while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect {
                        // All three properties follow one check: a state equal to
                        // AuthResult2.Failure.INSTANCE disables the input, shows loading and
                        // blocks clicks, and any other state reverses all three.
                        binding.emailInput.isEnabled = it != AuthResult2.Failure.INSTANCE
                        binding.resetButton.isLoading = it == AuthResult2.Failure.INSTANCE
                        binding.resetButton.isClickable = it != AuthResult2.Failure.INSTANCE

                        // With no arguments, arguments?.getBoolean gives null and ?: turns it into
                        // false, and a missing key also gives false.
                        if (it is AuthResult2.Success) {
                            val successArguments = Bundle().apply {
                                putString(Email, it.email)
                                putBoolean(
                                    FromLogin,
                                    arguments?.getBoolean(
                                        FromLogin,
                                        false
                                    ) ?: false
                                )
                            }
                            if (parentFragment == null) {
                                // No parent: the reset screen is the host's own destination
                                // (Destination.PASSWORD_RESET), in no nav graph (in the account
                                // graph its parent is the graph's NavHostFragment); the success
                                // screen is the host's destination too, added as the other account
                                // screens add theirs.
                                FragmentTransitions.addFragmentWithAnimations(
                                    parentFragmentManager,
                                    HostActivity.Destination.PASSWORD_RESET_SUCCESS,
                                    successArguments
                                )
                            } else {
                                // findNavController throws if no NavController is found up this
                                // fragment's hierarchy.
                                findNavController().navigate(
                                    R.id.eos_mob_customer__nav_action_fragment_passwordreset_to_passwordreset_success,
                                    successArguments
                                )
                            }
                        }
                    }
                }
                launch {
                    viewModel.errorLabel.collect {
                        // A null label clears the error, and any other label is turned into text
                        // with the current context.
                        binding.emailInput.error = it?.getDisplayText(requireContext())
                    }
                }
            }
        }
        binding.resetButton.setOnClickListener {
            // The text is read at click time and passed untrimmed, so an empty field sends an
            // empty string.
            viewModel.resetPassword(email = binding.emailInput.editText.text.toString())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The field is prefilled only on first creation, so after recreation the restored text is
        // kept, and a missing Email argument leaves it empty.
        if (savedInstanceState == null) {
            binding.emailInput.editText.setText(
                arguments?.getString(Email)
            )
        }
    }

    private companion object {
        /**
         * Both keys are read from this fragment's arguments and written again into the success
         * screen's bundle.
         */
        const val Email = Intent.EXTRA_EMAIL
        const val FromLogin = "fromLogin"
    }
}
