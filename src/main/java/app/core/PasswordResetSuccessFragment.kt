/*
 * Shows the password-reset confirmation screen, using the password-reset view model owned by the
 * host activity. The "fromLogin" argument sets the close button's label. When true, the button
 * also posts a fragment result under "requestKey" with "resetSuccess" set to true before finishing
 * the activity. A retry button appears only when an email argument exists and asks the view model
 * to reset that address again. While the view model's state equals AuthResult2.Failure.INSTANCE,
 * the retry button shows loading and ignores clicks.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentPasswordresetSuccessBinding
import kotlinx.coroutines.launch

class PasswordResetSuccessFragment :
  Fragment(R.layout.eos_mob_customer__fragment_passwordreset_success) {
  private val binding by viewBinding(EosMobCustomerFragmentPasswordresetSuccessBinding::bind)
  /**
   * Scoped to the activity, so this fragment shares one view model instance and its state with
   * other fragments of the same activity.
   */
  private val viewModel by viewModels<PasswordResetViewModel>(
    ownerProducer = { requireActivity() }, factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Subscribes in onCreate, so errors are handled once per fragment instance rather than once
    // per recreated view.
    handleErrorFlow(viewModel.errors)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Null when there are no arguments. The checks against true treat a missing value as the plain
    // close case.
    val fromLogin = arguments?.getBoolean("fromLogin", false)
    binding.backToLoginButton.text = if (fromLogin == true) {
      getString(R.string.eos_mob_customer__passwordreset_success_close_button_backtologin)
    } else {
      getString(R.string.eos_mob_customer__passwordreset_success_close_button_close)
    }
    binding.backToLoginButton.setOnClickListener {
      if (fromLogin == true) {
        setFragmentResult(requestKey = "requestKey", result = bundleOf("resetSuccess" to true))
      }
      requireActivity().finish()
    }
    val email = arguments?.getString(Intent.EXTRA_EMAIL)
    binding.retryButton.isVisible = email != null
    // The assertion depends on the button being visible only when email is non-null.
    binding.retryButton.setOnClickListener { viewModel.resetPassword(email = email!!) }
    viewLifecycleOwner.lifecycleScope.launch {
      // Collects only while the view is at least STARTED, and restarts collection when the view
      // returns to that state.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.state.collect { result ->
            binding.retryButton.setLoading(result == AuthResult2.Failure.INSTANCE)
            binding.retryButton.isClickable = result != AuthResult2.Failure.INSTANCE
          }
        }
      }
    }
  }
}
