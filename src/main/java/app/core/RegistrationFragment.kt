/*
 * Shows a registration form with email, password and terms-agreement inputs, and passes a form
 * that validates to the view model for registration. The input views are wrapped in presenters and
 * handed to the shared form holder in onViewCreated, then released in onDestroyView. The validator
 * comes later from the view model's form state. Each password edit is scored, and the score drives
 * the checkmarks and the strength indicator. A consent screen is pushed over this one once
 * submitting is true and a user id exists.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.ui.ErrorDialogObserver
import kotlinx.coroutines.launch

class RegistrationFragment : BaseFragment2(R.layout.eos_cibo__fragment_registration) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var errorMapper: DataSource3

    lateinit var form: FormStateHolder

    private val viewModel: RegistrationViewModel by viewModels { viewModelFactory }

    private val binding: RegistrationBinding by viewBinding { RegistrationBinding.bind(requireView()) }

    private fun submitForm() {
        checkNotNull(form.validator) { "form validator not initialized" }.run {
            // Validation results are applied to the fields before branching, so failing fields get
            // their errors while only a passing form reaches register.
            val result = validate(form.formManager).applyTo(form.formManager)

            if (result) {
                viewModel.register(form.formManager)
            } else {
                // One FieldVisitor instance is shared across every field of the form manager.
                val visitor = FieldVisitor()
                for (field in form.formManager.fields) {
                    field.accept(visitor)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated registers the presenters with the form holder.
        form.restoreState(savedInstanceState)

        // Observed with the fragment as owner, not viewLifecycleOwner, so the consent screen can
        // be pushed whenever the combined value is true. The user id is null until logged in, so it
        // is read as LiveData<*>: a LiveData<String> lambda would reject the null.
        viewModel.isSubmitting.and((viewModel.loginManager.userIdLiveData as LiveData<*>).map { it != null })
            .observe(this) {
                if (it) {
                    // Show the consent screen on top of this one.
                    val consentFragment = RegistrationSuccessFragment()
                    parentFragmentManager.commit {
                        setCustomAnimations(
                            R.anim.eos_cibo__fragment_enter,
                            R.anim.eos_cibo__fragment_exit,
                            R.anim.eos_cibo__fragment_pop_enter,
                            R.anim.eos_cibo__fragment_pop_exit,
                        )
                        // The consent fragment goes into the container with this fragment's id.
                        // This fragment is hidden rather than removed, so it and its form stay in
                        // the fragment manager.
                        add(id, consentFragment)
                        setPrimaryNavigationFragment(consentFragment)
                        hide(this@RegistrationFragment)
                    }
                }
            }
    }

    override fun onDestroyView() {
        // Drops the presenters, which hold views from this binding, before the view is torn down.
        form.setForms(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? ToolbarHost)?.toolbarController?.setTitle(getString(R.string.eos_cibo__title_registration))
        (activity as? TabView)?.onDetached()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A restored state that is still pending takes precedence over the live form. If neither
        // exists, nothing is written under the key.
        when {
            form.savedState != null -> {
                outState.putParcelable("FormUiManager.FORM", form.savedState)
            }

            form.hasForms -> {
                outState.putParcelable("FormUiManager.FORM", form.formManager.saveState())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.emailInput.editText.apply {
            // The email type and autofill hint let the keyboard and autofill service offer
            // addresses.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
        }
        binding.passwordInput.editText.setAutofillHints("newPassword")

        listOf(
            TextInputPresenter(
                RegistrationViewModel.registerEmailField,
                binding.emailInput,
            ),
            TextInputPresenter(
                RegistrationViewModel.registerPasswordField,
                binding.passwordInput,
            ),
            SwitchViewHolder(
                RegistrationViewModel.tocAcceptField,
                binding.agreementSwitch,
                binding.agreementErrorText,
                binding.agreementDivider,
            ),
        ).also { form.setForms(it) }

        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        viewModel.formState.observe(viewLifecycleOwner) {
            // Replaced on every formState emission, so submitForm always validates against the
            // latest state.
            form.validator = ParameterResolver(it)
        }

        viewModel.error.observe(
            viewLifecycleOwner,
            ErrorDialogObserver(
                requireContext(),
                viewLifecycleOwner,
                errorMapper,
                DefaultErrorDialogConfig,
                DialogInterface.OnCancelListener {
                    // Clearing the error on cancel stops LiveData from re-delivering it and
                    // reopening the dialog when the view is recreated.
                    viewModel.error.postValue(null)
                },
            ),
        )

        viewModel.result.observe(viewLifecycleOwner) { event ->
            // Take the pending content only once.
            val content = if (event.hasContent()) {
                // The content is nulled after reading, so a re-delivered event, for example after
                // rotation, does not apply it to the form twice.
                event.content.also { event.content = null }
            } else {
                null
            }
            content?.applyTo(form.formManager)
        }

        binding.registerButton.setOnClickListener { submitForm() }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.registerButton.apply {
                setLoading(isLoading)
                // Blocks repeat clicks while a registration request is loading.
                isClickable = !isLoading
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collection stops when the view lifecycle scope is cancelled. postValue is used
            // for both results, and the observers below update the views.
            binding.passwordInput.editText.textChanges().collect {
                val result = viewModel.passwordStrength.evaluate(it.toString())
                viewModel.strengthResult.postValue(result.characterClasses)
                viewModel.errorMessageRes.postValue(result.passwordStrength)
            }
        }

        viewModel.strengthResult.observe(viewLifecycleOwner) {
            binding.passwordUppercaseCheckmark.isVisible = it.hasUpperCase
            binding.passwordLowercaseCheckmark.isVisible = it.hasLowerCase
            binding.passwordDigitCheckmark.isVisible = it.hasDigit
            binding.passwordSpecialCheckmark.isVisible = it.hasSpecialCharacter
        }
        viewModel.errorMessageRes.observe(viewLifecycleOwner) {
            binding.passwordInput.apply {
                // A null resource hides the strength indicator, and a non-null one shows it and
                // sets its text.
                setPasswordStrengthVisibility(it != null)
                it?.let {
                    setPasswordStrength(it)
                }
            }
        }
    }
}
