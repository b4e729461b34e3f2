/*
 * Binds the billing detail screen to its view model while the view lifecycle is at least STARTED,
 * with seven child coroutines that each collect one flow. Three list flows feed the adapters. One
 * state flow redraws the payment and tariff header. Two event flows drive navigation, the
 * payment-method launcher and a confirmation dialog, and one flow toggles a loading indicator.
 * repeatOnLifecycle cancels every collector when the view drops below STARTED and relaunches all
 * of them when it comes back, so this suspend call returns only once the lifecycle is destroyed.
 */
package app.core

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import app.core.BillingDetailClickListener
import app.core.BillingDetailFragment
import app.core.BillingDetailViewModel
import app.core.EosAlertDialogBuilder
import app.core.NavigationTarget
import app.core.StyledTextFormatter
import app.core.TextStyle
import app.core.ThemeUtils
import app.core.format
import kotlinx.coroutines.launch

suspend fun BillingDetailFragment.observeUiState() {
    // Each return to STARTED resubscribes every flow from scratch, which is why the event
    // collectors below clear content once they read it.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            this@observeUiState.viewModel.paymentMethodsFlow.collect { messages ->
                messageAdapter.submitList(messages)
            }
        }
        launch {
            this@observeUiState.viewModel.transactionsFlow.collect { messages ->
                ticketAdapter.submitList(messages)
            }
        }
        launch {
            this@observeUiState.viewModel.itemsFlow.collect { messages ->
                journeyAdapter.submitList(messages)
            }
        }
        launch {
            // Each emission rewrites the whole header, so every view touched here is set on every
            // path; for example, the tariff group is hidden rather than left stale when the tariff
            // info is null.
            this@observeUiState.viewModel.billingDetailFlow.collect { billingDetailState ->
                binding.date.text = billingDetailState.date.format(
                    billingDetailState.mediumDatePrimaryStyle
                )
                with(binding.paymentInformationRow) {
                    label = StyledTextFormatter.format(
                        billingDetailState.paymentState,
                        TextStyle.NORMAL
                    )
                    // The subtitle text is fixed, but it is shown only when a payment method id
                    // exists; a null id clears it.
                    subtitleSecondary = billingDetailState.paymentMethodId?.let {
                        getString(R.string.eos_mob_billing__details_subtitle)
                    }
                }
                binding.actionPaymentMethod.apply {
                    // A fresh listener is attached on every emission. Only clickability and the
                    // chevron at the next line follow paymentMethodEnabled, so both stay in step.
                    setOnClickListener(BillingDetailClickListener(6, this@observeUiState))
                    isClickable = billingDetailState.paymentMethodEnabled
                }
                binding.paymentChevron.isVisible = billingDetailState.paymentMethodEnabled
                binding.paymentInformationRow.labelSecondary =
                    billingDetailState.paymentMethodId?.let {
                        StyledTextFormatter.format(it, TextStyle.NORMAL)
                    }

                val tariffInfo = billingDetailState.tariffInfoState
                binding.billingDetailPaymentGroup.isVisible = tariffInfo != null
                if (tariffInfo != null) {
                    binding.tariffInfoIcon.setImageResource(tariffInfo.icon)
                    binding.tariffInfoText.text = tariffInfo.text.format(requireContext())
                }
            }
        }
        launch {
            // The helper is read once per STARTED cycle and reused for every event in that cycle.
            val navigationHelper = safeNavigationHelper
            this@observeUiState.viewModel.paymentMethodState.collect { event ->
                // Take the one-shot content out of the event so it is handled only once
                if (event.hasContent()) {
                    val content = event.content
                    event.content = null
                    if (navigationHelper.tryStartNavigation()) {
                        when (content) {
                            is NavigationTarget.OpenUrl -> {
                                val intentBuilder = CustomTabsIntent.Builder()
                                // ORing with 0xFF000000 forces the alpha byte to fully opaque, so
                                // a resolved 0x80336699 becomes 0xFF336699 for the toolbar.
                                val backgroundColor = ThemeUtils.resolveColor(
                                    requireContext(),
                                    R.attr.colorPrimary
                                ) or 0xFF000000.toInt()

                                intentBuilder.setDefaultColorSchemeParams(
                                    CustomTabColorSchemeParams.Builder()
                                        .setToolbarColor(backgroundColor)
                                        .build()
                                )

                                intentBuilder
                                    .build()
                                    .launchUrl(requireContext(), content.uri)
                            }
                            is NavigationTarget.OpenScreen -> {
                                // The screen target carries its own destination, which is started
                                // directly from this fragment.
                                startActivity(content.destination)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
        launch {
            this@observeUiState.viewModel.detailState.collect { event ->
                if (event.hasContent()) {
                    val content = event.content
                    // This uses the same take-once handling, so the launcher or dialog does not
                    // fire again if the flow re-delivers its last event after a restart.
                    event.content = null
                    when (content) {
                        is BillingDetailViewModel.Event.StartPaymentMethodSelection ->
                            paymentMethodLauncher.launch(content.intent)

                        // The payment-method change is only confirmed with a dialog here; it does
                        // not refresh the header itself.
                        BillingDetailViewModel.Event.PaymentMethodChangeComplete -> {
                            EosAlertDialogBuilder(requireContext())
                                .apply {
                                    setTitleRes(R.string.eos_mob_billing__payment_method_changed_message)
                                    setNeutralButtonRes(android.R.string.ok, null)
                                }
                                .show()
                        }
                        else -> Unit
                    }
                }
            }
        }
        launch {
            // Only the payment-method indicator is tied to this flag; the rest of the screen stays
            // visible while loading.
            this@observeUiState.viewModel.isLoading.collect { isLoading ->
                binding.paymentMethodLoadingIndicator.isVisible = isLoading
            }
        }
    }
}
