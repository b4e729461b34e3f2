/*
 * Shows the screen that follows a started password change and lets the user ask for the message
 * again through a resend button. The view binding is built lazily and tied to the view lifecycle,
 * and the view model is scoped to this fragment. A click calls requestAgain on the view model.
 * While the view is at least STARTED, submittingFlow drives the button's loading state and
 * eventFlow triggers a short snackbar confirmation. onCreate also hands changeStateFlow to
 * handleErrorNavigation.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorNavigation
import eos.uptrade.ui_components.EosUiButton
import kotlinx.coroutines.launch
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentChangePasswordInitiatedBinding

class ChangePasswordInitiatedFragment :
    Fragment(R.layout.eos_mob_customer__fragment_change_password_initiated) {
    // Binds the layout; the first missing required view is reported by its ID.
    private val binding: EosMobCustomerFragmentChangePasswordInitiatedBinding by ViewBindingDelegate(
        { viewLifecycleOwner }
    ) bind@{
        // requireView throws if there is no view yet or it was destroyed, so the binding can only
        // be read while the fragment has a view.
        val view = requireView()
        // missingId is set before each lookup, so on failure it already names that view. For
        // example, if body and btn_resend exist but headline is absent, the exception names
        // headline.
        var missingId = R.id.body
        if (ViewBindings.findChildViewById<TextView>(view, R.id.body) != null) {
            missingId = R.id.btn_resend
            val btnResend = ViewBindings.findChildViewById<EosUiButton>(view, R.id.btn_resend)
            if (btnResend != null) {
                missingId = R.id.headline
                if (ViewBindings.findChildViewById<TextView>(view, R.id.headline) != null) {
                    // This ID comes from the ui_components library's R class, not the app's.
                    missingId = eos.uptrade.ui_components.R.id.image
                    if (ViewBindings.findChildViewById<ImageView>(
                            view,
                            eos.uptrade.ui_components.R.id.image
                        ) != null
                    ) {
                        missingId = R.id.spam_folder_notice
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.spam_folder_notice) != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // NestedScrollView.
                            view as NestedScrollView
                            return@bind EosMobCustomerFragmentChangePasswordInitiatedBinding(view, btnResend)
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
    /**
     * viewModels creates the view model on first access and keeps it for this fragment's lifetime.
     */
    private val viewModel: ChangePasswordViewModel by viewModels(factoryProducer = ChangePasswordViewModelProvider(this) as () -> ViewModelProvider.Factory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, so it runs once per fragment instance, before any view
        // exists.
        handleErrorNavigation { viewModel.changeStateFlow }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnResend.setOnClickListener {
            viewModel.requestAgain()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and started again
            // when it returns to STARTED. The view lifecycle scope ends them once the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.submittingFlow.collect { loading ->
                        binding.btnResend.setLoading(loading)
                    }
                }

                launch {
                    viewModel.eventFlow.collect { event ->
                        // Each event shows the confirmation only once.
                        if (event.hasContent()) {
                            event.content = null
                            Snackbar.make(
                                requireView(),
                                getString(R.string.eos_mob_customer__change_password_resend_confirmation),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
