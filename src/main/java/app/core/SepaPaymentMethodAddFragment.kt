/*
 * Screen where the user enters an IBAN and turns on a SEPA mandate switch, then sends both values
 * to the view model through submitPayment. The views are stored in fields in onViewCreated and
 * cleared in onDestroyView. View-model flows and LiveData then drive the save button's loading
 * state, the field errors, a missing-data dialog, launches of other screens and closing the
 * screen. When the view model reports a data state that still needs handling, the matching screen
 * is launched. submitInteraction removes each settled state from the pending set and submits again
 * once the set is empty.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.materialswitch.MaterialSwitch
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.ui.ErrorDialogObserver
import de.rendavia.mobileapi.exception.ErrorListException
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiTextInput
import io.ktor.client.plugins.ResponseException
import javax.inject.Inject
import kotlinx.coroutines.launch

class SepaPaymentMethodAddFragment : BaseFragment2(R.layout.eos_cibo__fragment_sepa_payment_method_add) {
    @Inject lateinit var navigator: CommonIntents
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var errorMapper: DataSource3
    /**
     * The view model is created lazily on first access, in onViewCreated, so viewModelFactory must
     * already be injected by then.
     */
    val viewModel: PaymentViewModel2 by viewModels { viewModelFactory }

    /**
     * These are set in onViewCreated and cleared in onDestroyView, so the !! reads in the
     * listeners and in submitInteraction only work while a view exists.
     */
    private var ibanInput: EosUiTextInput? = null
    private var mandateSwitch: MaterialSwitch? = null
    private val binding by FragmentViewBindingDelegate(
        { viewLifecycleOwner },
        { EosCiboFragmentSepaPaymentMethodAddBinding.bind(requireView()) }
    )
    /**
     * The launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment is started.
     */
    @Suppress("UNCHECKED_CAST")
    private val homeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher2(4, this) as ActivityResultCallback<ActivityResult>)
    private val userMenuLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultListener(this))

    /**
     * The dialog is kept so that a later false from showMissingData, or onDestroyView, can dismiss
     * it.
     */
    private var missingDataDialog: Dialog? = null

    override fun onDestroyView() {
        ibanInput = null
        mandateSwitch = null
        // The dialog is dismissed before the field is cleared so that no dialog outlives the
        // destroyed view.
        missingDataDialog?.dismiss()
        missingDataDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? ToolbarHost)?.toolbarController()?.setTitle(R.string.eos_cibo__title_payment_add_sepa)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val accountHolderInput = view.findViewById<EosUiTextInput>(R.id.tilAccountHolder)!!
        ibanInput = view.findViewById(R.id.tilIban)
        mandateSwitch = view.findViewById(R.id.sepaMandateSwitch)
        val saveButton = view.findViewById<EosUiButton>(R.id.save)!!

        ibanInput!!.editText.addTextChangedListener(SpacedTextWatcher2(ibanInput!!.editText, PaymentResultListener(this)))
        // Any toggle of the switch removes the mandate error straight away, whichever state the
        // switch ends up in.
        mandateSwitch!!.setOnCheckedChangeListener { _, _ ->
            viewModel.clearFieldError(PaymentViewModel2.Field.MANDATE)
        }
        saveButton.setOnClickListener {
            // A null text becomes an empty string, so submitPayment always gets a non-null IBAN.
            val iban = ibanInput!!.editText.getText()?.toString() ?: ""
            val mandateChecked = mandateSwitch!!.isChecked
            viewModel.submitPayment(iban, mandateChecked)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each start;
            // it ends when the view's lifecycle is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ibanValue.collect { accountHolderInput.editText.setText(it) }
            }
        }

        viewModel.loading.asLiveData().observe(viewLifecycleOwner) {
            saveButton.setLoading(it)
        }
        viewModel.finishScreen.asLiveData().observe(viewLifecycleOwner) {
            if (it) {
                // If there is a back stack entry, popping it returns to the previous fragment;
                // otherwise the activity finishes with RESULT_OK so its caller sees success.
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                } else {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }

        // The map goes from field to string resource id. A missing IBAN key passes null to
        // setError, and a missing mandate key hides the error text with GONE.
        viewModel.fieldErrors.asLiveData().observe(viewLifecycleOwner) { errors ->
            ibanInput!!.setError(errors[PaymentViewModel2.Field.IBAN]?.let { getString(it) })
            val mandateError = errors[PaymentViewModel2.Field.MANDATE]
            binding.sepaMandateErrorText.visibility = if (mandateError != null) View.VISIBLE else View.GONE
            binding.sepaMandateErrorText.text = mandateError?.let { getString(it) }
        }
        viewModel.showMissingData.observe(viewLifecycleOwner) { show ->
            if (show) {
                // Each true value builds a new dialog, and the field holds the latest one for
                // dismissal.
                missingDataDialog = EosAlertDialogBuilder(requireContext())
                    .setTitle(R.string.eos_cibo__payment_missing_data_title)
                    .setMessage(R.string.eos_cibo__payment_missing_data_message)
                    .setNeutralButton(R.string.eos_cibo__payment_missing_data_continue_btn, ConfirmClickListener5(this))
                    .setOnCancelListener(MissingDataCancelListener(this))
                    .show()
            } else {
                missingDataDialog?.dismiss()
                missingDataDialog = null
            }
        }
        // When getContentIfNotHandled yields null, nothing is launched.
        viewModel.interactionEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { membershipDataState ->
                when (membershipDataState) {
                    CustomerKeys.DataState.PERSONAL_DATA -> homeLauncher.launch(navigator.getPersonalDataIntent())
                    CustomerKeys.DataState.CUSTOMER_DATA -> userMenuLauncher.launch(navigator.getCustomerAddressDataIntent(ActivationType.USER_MENU))
                    // The payment method state opens no screen; it is settled at once through
                    // submitInteraction.
                    CustomerKeys.DataState.PAYMENT_METHOD -> submitInteraction(CustomerKeys.DataState.PAYMENT_METHOD)
                }
            }
        }

        viewModel.errorInfo.observe(
            viewLifecycleOwner,
            ErrorDialogObserver(
                requireContext(),
                viewLifecycleOwner,
                errorMapper,
                { builder, errorInfo ->
                    val throwable = errorInfo.throwable
                    // For example, if the first error with a non-null data message says "Invalid
                    // IBAN" and its cause is a ResponseException with status 400, the message
                    // becomes "400: Invalid IBAN". Without that cause it is just "Invalid IBAN",
                    // and without any message the builder is returned unchanged.
                    val errorListException = throwable as? ErrorListException
                    val err = errorListException?.errors?.firstNotNullOfOrNull { it.data?.message }
                    if (errorListException != null && err != null) {
                        (errorListException.cause as? ResponseException)?.response?.status?.let { status ->
                            builder.setMessage("${status.value}: $err")
                        } ?: builder.setMessage(err)
                    } else {
                        builder
                    }
                }
            ) { viewModel.errorInfo.value = null }
        )
    }

    fun submitInteraction(membershipDataState: CustomerKeys.DataState) {
        val iban = ibanInput!!.editText.getText()?.toString() ?: ""
        val mandateChecked = mandateSwitch!!.isChecked
        with(viewModel.requiredInteractionCheck) {
            // For example, with pending {PERSONAL_DATA, PAYMENT_METHOD} and PAYMENT_METHOD passed
            // in, {PERSONAL_DATA} is left, so check() runs again. When nothing is left, the
            // payment is submitted with the IBAN and switch values read above.
            val newPendingStates = pendingStates - membershipDataState
            pendingStates = newPendingStates
            if (pendingStates.isNotEmpty()) {
                check()
            } else {
                viewModel.submitPayment(iban, mandateChecked)
            }
        }
    }
}
