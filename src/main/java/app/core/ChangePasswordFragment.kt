/*
 * Runs the change-password screen. Both submit buttons send the typed passwords to the view model,
 * and the forgotten-password link goes to a shared dispatcher. Text edits clear the matching
 * error, and edits to the new password are also pushed into the view model. While the view is at
 * least STARTED, the fragment collects the view model's flows to show loading, field errors,
 * strength predicates and the final result. Results arrive as consumable events that are emptied
 * when read.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorNavigation
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentChangePasswordBinding
import kotlinx.coroutines.launch

public class ChangePasswordFragment : Fragment(R.layout.eos_mob_customer__fragment_change_password) {
  /**
   * The binding is built from requireView(), so it can only be read while the fragment has a view;
   * the view lifecycle owner is handed to the delegate with it.
   */
  val binding: EosMobCustomerFragmentChangePasswordBinding by FragmentViewBindingDelegate(
    { viewLifecycleOwner },
    { EosMobCustomerFragmentChangePasswordBinding.bind(requireView()) }
  )

  /**
   * The view model is scoped to this fragment, and its factory comes from
   * ChangePasswordViewModelProvider built with this fragment.
   */
  val viewModel: ChangePasswordViewModel by viewModels(factoryProducer = ChangePasswordViewModelProvider(this) as () -> ViewModelProvider.Factory)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs in onCreate, before any view exists, so the lambda delays reading
    // viewModel.changeStateFlow until the handler asks for it.
    handleErrorNavigation(errorFlow = { viewModel.changeStateFlow })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.apply {
      // Both change buttons call the same action, and the strategy in the view model decides what
      // happens; "Password Forgotten" opens the reset.
      passwordEmailRequestButton.setOnClickListener {
        // Both fields are read at click time as plain strings, so an empty field is passed as "".
        viewModel.changePassword(currentPasswordInput.editText.text.toString(), newPasswordInput.editText.text.toString())
      }
      nativePasswordChangeButton.setOnClickListener {
        viewModel.changePassword(currentPasswordInput.editText.text.toString(), newPasswordInput.editText.text.toString())
      }
      passwordForgotten.setOnClickListener(ClickDispatcher2(6, this@ChangePasswordFragment))
      newPasswordInput.editText.addTextChangedListener(
        object : TextWatcher {
          override fun afterTextChanged(s: Editable?) {
            // A null Editable is treated as an empty string.
            val value: String = s?.toString() ?: ""
            // The old new-password error is cleared before the text is passed on, so a stale
            // message disappears as soon as the user types.
            viewModel.newPasswordError.value = null
            viewModel.passwordInput.value = value
          }

          override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
          ): Unit = Unit

          override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
          ): Unit = Unit
        }
      )
      currentPasswordInput.editText.addTextChangedListener(
        object : TextWatcher {
          override fun afterTextChanged(s: Editable?) {
            // Only the error is cleared here; the current password is not stored in the view model
            // and is read only on click.
            viewModel.oldPasswordError.value = null
          }

          override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
          ): Unit = Unit

          override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
          ): Unit = Unit
        }
      )
      // Both groups test the same condition with opposite results, so exactly one is visible. The
      // test runs once per view creation and is not observed afterwards.
      nativeFlowGroup.isVisible = viewModel.changePasswordUseCase is MobileApiChangePasswordUseCase
      emailFlowGroup.isVisible = viewModel.changePasswordUseCase !is MobileApiChangePasswordUseCase
    }
    viewLifecycleOwner.lifecycleScope.apply {
      launch {
        // repeatOnLifecycle cancels every inner collector when the view drops below STARTED and
        // starts them again on return, so each flow is collected afresh.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          launch {
            // Only passwordEmailRequestButton shows the loading state; nativePasswordChangeButton
            // is not touched.
            viewModel.submittingFlow.collect { isRefreshing: Boolean ->
              binding.passwordEmailRequestButton.setLoading(isRefreshing)
            }
          }

          launch {
            viewModel.eventFlow.collect { event: ConsumableEvent<ChangePasswordViewModel.ChangePasswordResult> ->
              // The result is consumed so that it is handled only once
              if (event.hasContent()) {
                val result = event.content
                // The content is emptied before acting on it, so if the same event is collected
                // again after a restart, hasContent() is false and it is skipped.
                event.content = null
                if (result == ChangePasswordViewModel.ChangePasswordResult.Completed) {
                  val snackbarView: View = requireView()
                  val message: CharSequence = snackbarView.resources.getText(R.string.eos_mob_customer__change_password_success)
                  Snackbar.make(snackbarView, message, Snackbar.LENGTH_LONG).show()
                  // With nothing left below this screen in the graph, the host closes.
                  if (!findNavController().popBackStack()) requireActivity().finish()
                } else if (result == ChangePasswordViewModel.ChangePasswordResult.Dismissed) {
                  // A Dismissed result opens the initiated screen; any other result is ignored.
                  findNavController().navigate(
                    R.id.eos_mob_customer__nav_action_fragment_change_password_to_fragment_change_password_initiated,
                    null,
                    null
                  )
                }
              }
            }
          }

          launch {
            // A null label clears the error on the field.
            viewModel.newPasswordErrorFlow.collect { label: Spannable2? ->
              binding.newPasswordInput.setError(label?.getDisplayText(requireContext()))
            }
          }

          launch {
            viewModel.passwordStrength.collect {
                passwordStrength: PasswordStrength ->
              binding.apply {
                newPasswordInput.setPasswordStrength(passwordStrength.strength)
                newPasswordInput.passwordStrengthProgressBar.setMax(passwordStrength.maxStrength)
                val contextLocal: Context = requireContext()
                passwordPredicates.text = buildSpannedString {
                  // Lazy creation builds each drawable only when a predicate needs it, and at most
                  // once per rebuild; if every predicate is fulfilled, the placeholder is never
                  // created.
                  val placeholderDrawable = lazy(PlaceholderDrawableProvider(contextLocal))
                  val checkmarkDrawable = lazy(CheckmarkDrawableFactory(contextLocal))
                  passwordStrength.predicates.forEach { passwordPredicate ->
                    if (length > 0) {
                      // A newline goes in only before a predicate that is not first, so three
                      // predicates give two line breaks and no trailing one.
                      append("\n")
                    }
                    when (passwordPredicate) {
                      is PasswordPredicate.PasswordPredicateSimple ->
                          append(passwordPredicate.label.getDisplayText(contextLocal))
                      is PasswordPredicate.PasswordPredicateWithIcon -> {
                        append(passwordPredicate.label.getDisplayText(contextLocal))
                        val drawable =
                            if (passwordPredicate.isFulfilled) {
                              checkmarkDrawable.value
                            } else {
                              placeholderDrawable.value
                            }
                        append(" ")
                        // The ImageSpan covers the fulfilled string, so the drawable is shown in
                        // place of that text. The !! throws if the chosen provider returned null.
                        inSpans(ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)) {
                          append(
                            contextLocal
                                .getString(R.string.eos_mob_customer__password_strength_predicate_simple_fulfilled)
                          )
                        }
                      }
                    }
                  }
                }
              }
            }
          }

          launch {
            // This mirrors the new-password error: a null label clears the current-password
            // field's error.
            viewModel.oldPasswordErrorFlow.collect { label: Spannable2? ->
              binding.currentPasswordInput.setError(label?.getDisplayText(requireContext()))
            }
          }
        }
      }
    }
  }
}
