/*
 * Runs the dashboard's event handling as a suspend function of a coroutine scope. While the view
 * lifecycle is at least STARTED, two child coroutines collect the view model's alerts and
 * navigation flows; repeatOnLifecycle cancels both on stop and restarts them on the next start.
 * Each event is consumed once through getContentIfNotHandled, so an event already handled is
 * skipped when collection restarts. Alerts become message dialogs or actions, and navigation
 * targets become activity starts or slider resets.
 */
package eos

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.ActivationType
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.hostactivity.HostActivity
import de.rendavia.mobileapi.exception.RequiredFeatureException
import eos.uptrade.ui_components.EosUiSlider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the suspend function type, so an instance can be handed to any API that takes a
 * suspend block with a CoroutineScope argument.
 */
class DashboardFlowsCoroutine(private val fragment: DashboardFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the view lifecycle is destroyed, re-running the block on each start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.getViewModel().alerts.collect { event ->
                    event.getContentIfNotHandled()?.let { showAlert(it) }
                }
            }
            launch {
                fragment.getViewModel().navigation.collect { event ->
                    event.getContentIfNotHandled()?.let { navigate(it) }
                }
            }
        }
    }

    /**
     * Resolves the message resource through getText, which keeps styled text, and passes the title
     * id on unchanged.
     */
    private fun show(titleRes: Int, messageRes: Int) {
        DashboardFragment.showMessageDialog(fragment, titleRes, fragment.getText(messageRes))
    }

    private fun showAlert(error: DashboardError) {
        when (error) {
            DashboardError.Timeout -> show(R.string.eos_cibo__checkin_blocked_timeout_title, R.string.eos_cibo__checkin_blocked_timeout_message)
            DashboardError.ParallelActiveDevice -> show(
                R.string.eos_cibo__activation_problem_parallel_active_device_title,
                R.string.eos_cibo__activation_problem_parallel_active_device_msg,
            )
            DashboardError.UserBlocked -> show(R.string.eos_cibo__activation_problem_user_blocked_title, R.string.eos_cibo__activation_problem_user_blocked_msg)
            DashboardError.ConnectTokenMissing -> show(R.string.eos_cibo__invalid_token_error_title, R.string.eos_cibo__invalid_token_error_message)
            // Card expiry reuses the generic error title with its own message; CheckOutFailed and
            // UnknownMessage share both the generic title and the generic message.
            DashboardError.PaymentCardExpiryTooClose -> show(R.string.eos_cibo__generic_error, R.string.eos_cibo__checkin_payment_expiry_too_close_message)
            DashboardError.InvalidJourneyOptions -> show(R.string.eos_cibo__journey_options_invalid_title, R.string.eos_cibo__journey_options_invalid_message)
            DashboardError.CheckOutFailed -> show(R.string.eos_cibo__generic_error, R.string.eos_cibo__generic_error_message)
            DashboardError.RequiredInteractions -> fragment.getViewModel().onShowRequiredInteractions()
            // These are listed so the when covers every subclass; they show no dialog here.
            DashboardError.ActivationHint, DashboardError.Info, DashboardError.Details -> Unit
            is DashboardError.NoStation -> show(R.string.eos_cibo__checkin_blocked_no_station_title, R.string.eos_cibo__checkin_blocked_no_station_message)
            is DashboardError.UnknownMessage -> show(R.string.eos_cibo__generic_error, R.string.eos_cibo__generic_error_message)
            is DashboardError.Generic -> show(R.string.eos_cibo__checkin_blocked_generic_title, R.string.eos_cibo__checkin_blocked_generic_message)
            is DashboardError.Dialog -> show(error.title, error.message)
            is DashboardError.Notice -> DashboardFragment.showMessageDialogWithAction(fragment, error.title, fragment.getText(error.message))
            is DashboardError.ServerMessage -> DashboardFragment.showMessageDialog(fragment, R.string.eos_cibo__generic_error, error.message)
            is DashboardError.Message -> DashboardFragment.showMessageDialog(fragment, R.string.eos_cibo__generic_error, error.message)
            is DashboardError.RequiredFeatures -> {
                // Bluetooth is checked first, so a list holding both BLUETOOTH and LOCATION only
                // asks to enable Bluetooth. A list with neither does nothing.
                if (error.features.contains(RequiredFeatureException.Feature.BLUETOOTH)) {
                    fragment.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } else if (error.features.contains(RequiredFeatureException.Feature.LOCATION)) {
                    show(R.string.eos_cibo__location_dialog_title, R.string.eos_cibo__location_dialog_message)
                }
            }
        }
    }

    private fun navigate(target: DashboardNavigation) {
        when (target) {
            // Puts the slider back to the plain SLIDER type, as DashboardDialogCancelAction does.
            DashboardNavigation.CheckInAborted -> fragment.getBinding().dashboardSlider.sliderType = EosUiSlider.SliderType.SLIDER
            // Uses request code 3 here and 2 for personal data in DashboardDialogAction, so the
            // two results can be told apart.
            DashboardNavigation.Login -> fragment.startActivityForResult(fragment.getCommonIntents().getLoginIntent(ActivationType.ACTIVATION), 3)
            DashboardNavigation.BatteryOptimization -> {
                val context = fragment.requireContext()
                val packageName = context.packageName
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val intent = Intent()
                // If the app is already exempt, this opens the general exemption list. If not, it
                // asks for this package directly through a package: data URI.
                if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                } else {
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:$packageName")
                }
                context.startActivity(intent)
            }
            is DashboardNavigation.JourneyOptions ->
                fragment.startActivity(HostActivity.Destination.MOBILITY_JOURNEY_OPTIONS.createIntent(fragment.requireContext())
                    .putExtra("de.rendavia.mobility.journeyoptions.api.SOURCE_KEY", JourneyOptionsMode.XIXO.name))
            is DashboardNavigation.Permissions -> fragment.startActivity(
                HostActivity.Destination.PERMISSION.createIntent(fragment.requireContext()).putExtra("permissions", ArrayList(target.permissions)),
            )
            // Onboarding and RequiredInteraction are listed only to cover every subclass; this
            // collector starts nothing for them.
            DashboardNavigation.Onboarding, is DashboardNavigation.RequiredInteraction -> Unit
        }
    }
}
