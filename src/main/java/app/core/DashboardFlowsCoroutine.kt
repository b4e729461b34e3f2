/*
 * Binds a dashboard fragment's view to its view model. It collects each of the view model's flows
 * and writes every emitted value into the matching views, adapters, dialogs or activity launches.
 * All collectors run as sibling coroutines inside one repeatOnLifecycle block, so they start
 * together when the view lifecycle reaches STARTED, are cancelled together when it falls below,
 * and start over on the next start. State flows only set visibility, text and enabled flags, while
 * the two event flows take out one-shot events and turn them into alert dialogs or new screens.
 */
package app.core

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobileapi.exception.RequiredFeatureException
import eos.uptrade.ui_components.EosUiSlider
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.ArrayList
import java.util.Currency
import eos.DashboardFragment

/**
 * Suspends for the whole life of the view. repeatOnLifecycle returns only when the view lifecycle
 * is destroyed, so the caller must launch this in its own coroutine, and only after the view and
 * binding exist. Each launch below is a child of the block's scope, so one collector never waits
 * on another.
 */
internal suspend fun DashboardFragment.collectViewModelFlows() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // The title arrives as a string resource and is resolved here. If the activity is not
            // a ToolbarHost or has no controller, the value is dropped.
            viewModel.toolbarTitleRes.collect { title -> (activity as? ToolbarHost)?.toolbarController?.setTitle(getText(title)) }
        }

        launch {
            viewModel.tickets.collect { tickets ->
                binding.dashboardTicketRecycler.visibility = if (tickets.isEmpty()) View.GONE else View.VISIBLE
                binding.dashboardImage.visibility = if (tickets.isEmpty()) View.VISIBLE else View.GONE

                ticketAdapter.let {
                    it.tickets = tickets
                    // The whole list is replaced and redrawn on each emission rather than diffed,
                    // so every row rebinds even if only one ticket changed.
                    it.notifyDataSetChanged()
                }
            }
        }

        launch {
            viewModel.buttonState.collect { buttonState ->
                binding.dashboardButton.let {
                    it.visibility = if (buttonState.isVisible) View.VISIBLE else View.GONE
                    // The button text is a resolvable value rather than a plain string, so it is
                    // turned into text with the current context on each emission.
                    it.text = buttonState.text.resolve(requireContext())
                    it.isEnabled = buttonState.isEnabled
                    val loading = buttonState.isLoading
                    it.isLoading = loading
                    // While loading, the button stays enabled according to isEnabled but stops
                    // taking taps, so a second tap cannot be sent during a running action.
                    it.isClickable = !loading
                }
            }
        }

        launch {
            viewModel.sliderState.collect { sliderState ->
                binding.dashboardSlider.let {
                    it.visibility = if (sliderState.isVisible) View.VISIBLE else View.GONE
                    // The slider's direction comes from isReverse. The AnimateSliderToStart intent
                    // event further down also sets sliderType, so whichever of the two arrives
                    // last decides the direction shown.
                    it.sliderType = if (sliderState.isReverse) {
                        EosUiSlider.SliderType.SLIDER_REVERSE
                    } else {
                        EosUiSlider.SliderType.SLIDER
                    }
                    it.isEnabled = sliderState.isEnabled
                    it.isLoading = sliderState.isLoading
                }
            }
        }

        launch {
            viewModel.checkOutCountdown
                .collect {
                    val countdown = binding.dashboardCheckOutCountdown
                    // A null countdown hides the hint and clears its text. Any other value is
                    // shown via its toString inside the checkout hint format string.
                    countdown.visibility = if (it != null) View.VISIBLE else View.GONE
                    countdown.text = if (it != null) getString(R.string.eos_cibo__dashboard_checkout_hint, it.toString()) else null
                }
        }

        launch {
            viewModel.messageBoxes.collect { messageBoxes ->
                messageBoxAdapter.submitList(messageBoxes)
            }
        }

        launch {
            viewModel.journeyOptionsUiState.collect { uiState ->
                when (uiState) {
                    // VISIBLE and LOADING both show the journey options row. They differ only in
                    // whether it accepts input, so during loading the row stays on screen but is
                    // disabled.
                    DashboardJourneyOptionsUiState.VISIBLE -> {
                        binding.dashboardJourneyOptions.visibility = View.VISIBLE
                        binding.dashboardJourneyOptions.isEnabled = true
                    }

                    DashboardJourneyOptionsUiState.LOADING -> {
                        binding.dashboardJourneyOptions.visibility = View.VISIBLE
                        binding.dashboardJourneyOptions.isEnabled = false
                    }

                    // HIDDEN only changes visibility and leaves isEnabled as the last state set
                    // it. That matters only if the row is shown again before another VISIBLE or
                    // LOADING arrives.
                    DashboardJourneyOptionsUiState.HIDDEN -> binding.dashboardJourneyOptions.visibility = View.GONE
                }
            }
        }

        launch {
            // A null summary means nothing is selected, so the fixed no-selection text is shown
            // instead of an empty headline.
            viewModel.journeyOptionsSummary.collect { journeyOptionsSummary ->
                binding.dashboardJourneyOptions.headlineText = journeyOptionsSummary ?: requireContext().getText(R.string.eos_cibo__dashboard_journey_options_no_selection)
            }
        }

        launch {
            viewModel.startStopState.collect {
                binding.dashboardStartStopContainer.let { container ->
                    container.visibility = if (it == StartStopState.Gone) View.GONE else View.VISIBLE
                    container.isEnabled = it == StartStopState.Selectable
                }
            }
        }

        launch {
            viewModel.startStopSelection.collect { selection ->
                val badge = binding.dashboardStartStopContainer
                // A selection without a label falls back to the manual-selection text, so the
                // right side of the badge is never empty.
                badge.setRightText(selection.label ?: getString(R.string.eos_cibo__dashboard_manual_selection))
            }
        }

        launch {
            viewModel.tariffInfoVisible
                .collect {
                    val tariffInfo = binding.dashboardTariffInfo
                    // Visibility depends on the flag and on the text the view holds at the moment
                    // of emission. If the text is blank the info stays hidden even when the flag
                    // is true, and a later text change does not re-check this until the flag emits
                    // again.
                    tariffInfo.visibility = if (it) {
                        if (tariffInfo.text.isBlank()) View.GONE else View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
        }

        launch {
            viewModel.bottomPanelVisible
                .collect { binding.dashboardBottomPanel.visibility = if (it) View.VISIBLE else View.GONE }
        }

        launch {
            viewModel.recordingInfoVisible
                .collect { binding.dashboardRecordingInfo.visibility = if (it) View.VISIBLE else View.GONE }
        }

        launch {
            viewModel.contentEnabled.collect {
                binding.dashboardContent.isEnabled = it
            }
        }

        launch {
            // Built once each time collection starts, not once per emission. SHORT gives the
            // locale's short clock format for the start and end times.
            val timestampFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            viewModel.bestPriceState.collect { bestPriceState ->
                binding.bestPriceAddTicket.visibility = if (bestPriceState is BestPriceState.BestPriceAvailable) View.VISIBLE else View.GONE
                binding.bestPriceSelectedJourney.root.visibility = if (bestPriceState is BestPriceState.BestPriceSelected) View.VISIBLE else View.GONE
                binding.bestPriceEdit.visibility = if (bestPriceState is BestPriceState.BestPriceSelected) View.VISIBLE else View.GONE

                val bestPriceSelectedJourney = binding.bestPriceSelectedJourney
                val ticketInfo = bestPriceSelectedJourney.ticketInfo
                val ticketInfoDivider = bestPriceSelectedJourney.ticketInfoDivider

                if (bestPriceState is BestPriceState.BestPriceSelected) {
                    // The selected journey is read from the state's property a; its fields fill
                    // the card below.
                    val selectedJourney = bestPriceState.a
                    bestPriceSelectedJourney.firstStopName.text = selectedJourney.firstStopName
                    bestPriceSelectedJourney.lastStopName.text = selectedJourney.lastStopName
                    bestPriceSelectedJourney.journeyTimes.text = getString(
                        R.string.eos_cibo__dashboard_best_price_selected_journey_start_end,
                        timestampFormatter.format(selectedJourney.firstStopTime),
                        timestampFormatter.format(selectedJourney.lastStopTime)
                    )
                    selectedJourney.duration.let {
                        val hours = it.toHours()
                        // The duration is split into whole hours and the remaining minutes. For
                        // example, 95 minutes gives hours 1 and minutes 95 minus 60, which is 35.
                        val minutes = it.toMinutes() - (hours * 60)
                        bestPriceSelectedJourney.journeyDuration.text = getString(R.string.eos_cibo__dashboard_best_price_selected_journey_duration, hours, minutes)
                    }
                    val changeOverCount = selectedJourney.changeOverCount
                    bestPriceSelectedJourney.changesAmount.let { view ->
                        view.visibility = if (changeOverCount == 0) View.GONE else View.VISIBLE
                        view.text = getString(R.string.eos_cibo__dashboard_best_price_selected_journey_changeover, changeOverCount)
                    }

                    // the adapter refreshes itself when its items are replaced
                    journeyAdapter.items = selectedJourney.tripStrip

                    // Each price state maps to two texts: one for the ticket info in the card and
                    // one for the slider's forward label. A null journey text hides the ticket
                    // info and its divider below.
                    val priceData = when (val priceState = selectedJourney.price) {
                        PriceState.NoPrice -> {
                            val priceText = requireContext().getText(R.string.eos_cibo__dashboard_best_price_slider_wo_price)
                            // With no price the card shows no price line at all, and the slider
                            // uses the without-price label.
                            DashboardFragment.PriceTexts(null, priceText)
                        }

                        PriceState.Loading -> {
                            val priceText = requireContext().getText(R.string.eos_cibo__dashboard_best_price_selected_journey_price_loading)
                            // Loading and Error put the same message in both places, so the slider
                            // shows the same wording as the card.
                            DashboardFragment.PriceTexts(priceText, priceText)
                        }

                        is PriceState.Error -> {
                            val priceText = requireContext().getText(R.string.eos_cibo__dashboard_best_price_selected_journey_price_error)
                            DashboardFragment.PriceTexts(priceText, priceText)
                        }

                        is PriceState.Price -> {
                            // The shared number format gets this price's currency before each
                            // format call, so the symbol and decimals follow the price rather than
                            // a currency set earlier.
                            numberFormat.apply { currency = Currency.getInstance(priceState.currency) }
                            val amount = numberFormat.format(priceState.amount)
                            val priceText = getString(R.string.eos_cibo__dashboard_best_price_selected_journey_price, amount)
                            val sliderPriceText = getString(R.string.eos_cibo__dashboard_best_price_slider_w_price, amount)
                            // The same formatted amount goes into two format strings, one for the
                            // card and one for the slider.
                            DashboardFragment.PriceTexts(priceText, sliderPriceText)
                        }
                    }
                    bestPriceSelectedJourney.ticketInfo.text = priceData.journeyPriceText
                    // The divider and the ticket info are shown or hidden together, both based on
                    // whether a journey price text exists.
                    ticketInfoDivider.visibility = if (priceData.journeyPriceText != null) View.VISIBLE else View.GONE
                    ticketInfo.visibility = if (priceData.journeyPriceText != null) View.VISIBLE else View.GONE
                    binding.dashboardSlider.forwardText = priceData.sliderPriceText

                } else if (bestPriceState is BestPriceState.BestPriceAvailable) {
                    // Without a selected journey there is no price to show, so the card's price
                    // line is hidden and the slider falls back to the without-price label.
                    ticketInfoDivider.visibility = View.GONE
                    ticketInfo.visibility = View.GONE
                    binding.dashboardSlider.forwardText = getString(R.string.eos_cibo__dashboard_best_price_slider_wo_price)
                }

                // The reverse label is set for both Available and Selected, but left as it was
                // while best price is hidden. forwardText is also untouched in the hidden case.
                if (bestPriceState !is BestPriceState.BestPriceHidden) {
                    binding.dashboardSlider.reverseText = getString(R.string.eos_cibo__dashboard_best_price_slider_wo_price)
                }
            }
        }

        launch {
            viewModel.dashboardEvents.collect { event ->
                // each event is handled only once
                if (event.hasContent()) {
                    // The content is read and then cleared before any dialog is built. If the same
                    // wrapper is delivered again, for instance when collection restarts after the
                    // view returns to STARTED, hasContent is false and nothing is shown twice.
                    val dashboardEvent = event.content
                    event.content = null
                    if (dashboardEvent == DashboardEvent.AssistedCheckOut) {
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(R.string.eos_cibo__assisted_check_out_popup_title)
                        alertDialogBuilder.setNeutralButtonRes(R.string.eos_cibo__assisted_check_out_notif_action_checkout) { _, _ ->
                        }
                        alertDialogBuilder.setPositiveButtonRes(R.string.eos_cibo__assisted_check_out_notif_action_continue, null)
                        alertDialogBuilder.setCancelable(true)
                        alertDialogBuilder.show()
                    } else if (dashboardEvent == DashboardEvent.CheckOutError) {
                        // Only this dialog is kept in the fragment's dialog field. A previous one
                        // is dismissed first so repeated checkout errors replace each other
                        // instead of stacking.
                        dialog?.dismiss()
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(R.string.eos_cibo__generic_error)
                        alertDialogBuilder.setMessageRes(R.string.eos_cibo__checkout_error_dialog_message)
                        alertDialogBuilder.setNeutralButtonRes(android.R.string.ok) { _, _ ->
                        }
                        alertDialogBuilder.setPositiveButtonRes(R.string.eos_cibo__btn_retry) { _, _ ->
                        }
                        alertDialogBuilder.setOnCancelListener {
                        }
                        // This error dialog cannot be dismissed by back or outside touch, so the
                        // user must pick one of its buttons.
                        alertDialogBuilder.setCancelable(false)
                        dialog = alertDialogBuilder.show()
                    } else if (dashboardEvent == DashboardEvent.UserBlocked) {
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(R.string.eos_cibo__activation_problem_user_blocked_title)
                        alertDialogBuilder.setMessageRes(R.string.eos_cibo__activation_problem_user_blocked_msg)
                        alertDialogBuilder.setNeutralButtonRes(android.R.string.ok, null)
                        alertDialogBuilder.show()
                    } else if (dashboardEvent == DashboardEvent.ParallelDevice) {
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(R.string.eos_cibo__activation_problem_parallel_active_device_title)
                        alertDialogBuilder.setMessageRes(R.string.eos_cibo__activation_problem_parallel_active_device_msg)
                        alertDialogBuilder.setNeutralButtonRes(android.R.string.ok, null)
                        alertDialogBuilder.show()
                    } else if (dashboardEvent == DashboardEvent.TimeOut) {
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(R.string.eos_cibo__checkin_blocked_timeout_title)
                        alertDialogBuilder.setMessageRes(R.string.eos_cibo__checkin_blocked_timeout_message)
                        alertDialogBuilder.setNeutralButtonRes(android.R.string.ok) { _, _ ->
                        }
                        alertDialogBuilder.show()
                    } else if (dashboardEvent is DashboardEvent.FeatureRequest) {
                        val requiredFeatures = dashboardEvent.features
                        // Bluetooth is checked first, so a request that lists both Bluetooth and
                        // location only handles Bluetooth. Location is handled only when Bluetooth
                        // is absent from the list.
                        if (requiredFeatures.contains(RequiredFeatureException.Feature.BLUETOOTH)) {
                            // The non-null assertion throws if the system returns no
                            // BluetoothManager.
                            val bluetoothManager = requireContext().getSystemService(BluetoothManager::class.java)!!
                            val bluetoothAdapter = bluetoothManager.adapter
                            // A null adapter means the device has no Bluetooth, and an enabled
                            // adapter needs nothing, so the enable request is sent only when an
                            // adapter exists and is off.
                            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
                                // From Android 12 (API S) on, asking to enable Bluetooth needs the
                                // BLUETOOTH_CONNECT runtime permission. Without it the request is
                                // skipped with no message. Older versions always send it.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                                    requireContext().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                                    == PackageManager.PERMISSION_GRANTED
                                ) {
                                    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                                }
                            }
                        } else if (requiredFeatures.contains(RequiredFeatureException.Feature.LOCATION)) {
                            val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                            alertDialogBuilder.setTitleRes(R.string.eos_cibo__location_dialog_title)
                            alertDialogBuilder.setMessageRes(R.string.eos_cibo__location_dialog_message)
                            alertDialogBuilder.setNeutralButtonRes(R.string.eos_cibo__location_dialog_action) { _, _ ->
                            }
                            alertDialogBuilder.show()
                        }
                    } else if (dashboardEvent == DashboardEvent.MissingData) {
                        val messageRes = R.string.eos_cibo__checkin_missing_data_message
                        val buttonTextRes = R.string.eos_cibo__checkin_missing_data_button_ok
                        // MissingData uses fixed message and button resources, while
                        // MissingDataRes below carries its own. Both go through the same dialog
                        // helper.
                        showMissingDataDialog(messageRes, buttonTextRes)
                    } else if (dashboardEvent is DashboardEvent.MissingDataRes) {
                        val messageRes = dashboardEvent.messageRes
                        val buttonTextRes = dashboardEvent.buttonPositiveTextRes
                        showMissingDataDialog(messageRes, buttonTextRes)
                    } else if (dashboardEvent is DashboardEvent.GenericError) {
                        val throwable = dashboardEvent.throwable
                        // If the mapper cannot classify the throwable, the error is wrapped in the
                        // OTHER category so the branch below always has a category.
                        val errorInfo = errorMapper.map(throwable) ?: ErrorInfo(throwable, ErrorCategory.OTHER)
                        val title: CharSequence
                        val message: CharSequence
                        // OTHER uses the generic check-in-blocked texts. Any other category
                        // supplies its own title and message, which are resolved with the current
                        // context.
                        if (errorInfo.category == ErrorCategory.OTHER) {
                            title = requireContext().getText(R.string.eos_cibo__checkin_blocked_generic_title)
                            message = requireContext().getText(R.string.eos_cibo__checkin_blocked_generic_message)
                        } else {
                            title = errorInfo.category.getTitle().resolve(requireContext())
                            message = errorInfo.category.getMessage().resolve(requireContext())
                        }
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitle(title)
                        alertDialogBuilder.setMessage(message)
                        alertDialogBuilder.setNeutralButtonRes(android.R.string.ok, null)
                        alertDialogBuilder.setNegativeButtonRes(R.string.eos_cibo__generic_details) { _, _ ->
                        }
                        alertDialogBuilder.show()
                    } else if (dashboardEvent is DashboardEvent.DeclineCheckIn) {
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(dashboardEvent.titleRes)
                        alertDialogBuilder.setMessageRes(dashboardEvent.messageRes)
                        // No buttons are set here, so the dialog is closed by cancelling it, for
                        // example with back or an outside touch.
                        alertDialogBuilder.setOnCancelListener {
                        }
                        alertDialogBuilder.show()
                    } else if (dashboardEvent is DashboardEvent.Custom) {
                        showMessageDialog(dashboardEvent.titleRes, dashboardEvent.message)
                    } else if (dashboardEvent is DashboardEvent.CustomRes) {
                        val message = requireContext().getText(dashboardEvent.messageRes)
                        showMessageDialog(dashboardEvent.titleRes, message)
                    } else if (dashboardEvent is DashboardEvent.CustomResArgument) {
                        // The argument is itself a string resource. It is resolved first and then
                        // put into the message's format string, so the message resource must take
                        // one string argument.
                        val arg = resources.getString(dashboardEvent.messageArgumentRes)
                        val message = resources.getString(dashboardEvent.messageRes, arg)
                        showMessageDialog(dashboardEvent.titleRes, message)
                    } else if (dashboardEvent is DashboardEvent.DeviceStatus) {
                        // The device status variants use the callback version of the message
                        // dialog, unlike Custom, CustomRes and CustomResArgument above. The Res
                        // variants resolve their message resource first.
                        showMessageDialogWithCallback(dashboardEvent.titleRes, dashboardEvent.message)
                    } else if (dashboardEvent is DashboardEvent.DeviceStatusRes) {
                        val message = requireContext().getText(dashboardEvent.messageRes)
                        showMessageDialogWithCallback(dashboardEvent.titleRes, message)
                    } else if (dashboardEvent == DashboardEvent.CheckAppUpdate) {
                        // Only requests update information for the current activity. Any further
                        // handling happens inside the Play utility.
                        googlePlayUtils.requestUpdateInfo(requireActivity())
                    } else if (dashboardEvent == DashboardEvent.InvalidJourneyOptions) {
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(R.string.eos_cibo__journey_options_invalid_title)
                        alertDialogBuilder.setMessageRes(R.string.eos_cibo__journey_options_invalid_message)
                        alertDialogBuilder.setNeutralButtonRes(android.R.string.ok) { _, _ ->
                        }
                        alertDialogBuilder.show()
                    } else if (dashboardEvent == DashboardEvent.InvalidToken) {
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(R.string.eos_cibo__invalid_token_error_title)
                        alertDialogBuilder.setMessageRes(R.string.eos_cibo__invalid_token_error_message)
                        alertDialogBuilder.setNeutralButtonRes(R.string.eos_cibo__invalid_token_error_button) { _, _ ->
                        }
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.show()
                    } else if (dashboardEvent == DashboardEvent.CreditCardExpiry) {
                        val alertDialogBuilder = EosAlertDialogBuilder(requireContext())
                        alertDialogBuilder.setTitleRes(R.string.eos_cibo__generic_error)
                        alertDialogBuilder.setMessageRes(R.string.eos_cibo__checkin_payment_expiry_too_close_message)
                        alertDialogBuilder.setNeutralButtonRes(android.R.string.ok) { _, _ ->
                        }
                        alertDialogBuilder.show()
                    } else if (dashboardEvent == DashboardEvent.GoogleReviewPrompt) {
                        // The prompt runs in a new coroutine in the view's lifecycleScope, so this
                        // suspending call does not hold up the event collector. It is cancelled
                        // only when the view is destroyed, not when the view leaves STARTED.
                        viewLifecycleOwner.lifecycleScope.launch {
                            showGoogleReviewPrompt()
                        }
                    }
                }
            }
        }

        launch {
            viewModel.intentEvents.collect { event ->
                // each event is handled only once
                if (event.hasContent()) {
                    // The same take-once pattern as the dashboard events: read the content, clear
                    // it, then act on it.
                    val intentEvent = event.content
                    event.content = null
                    when (intentEvent) {
                        IntentEvent.AnimateSliderToStart -> {
                            // Setting the plain SLIDER type resets the slider to its forward
                            // direction; the next slider state emission can change it again.
                            binding.dashboardSlider.sliderType = EosUiSlider.SliderType.SLIDER
                        }

                        IntentEvent.ShowLogIn -> {
                            // The login screen is opened for activation with request code 3. The
                            // personal data, address and payment screens below all share request
                            // code 2.
                            startActivityForResult(commonIntents.getLoginIntent(ActivationType.ACTIVATION), 3)
                        }

                        IntentEvent.DisableBatteryOptimization -> {
                            val context = requireContext()
                            val intent = Intent()
                            val packageName = context.packageName
                            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

                            // If the app is already exempt, the general battery optimization
                            // settings list opens. Otherwise the system is asked to exempt this
                            // package, which is named by the package URI.
                            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                            } else {
                                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                                intent.data = Uri.parse("package:$packageName")
                            }
                            context.startActivity(intent)
                        }

                        IntentEvent.ShowPersonalData -> {
                            startActivityForResult(commonIntents.getPersonalDataIntent(), 2)
                        }

                        IntentEvent.ShowCustomerAddress -> {
                            startActivityForResult(commonIntents.getCustomerAddressDataIntent(ActivationType.ACTIVATION), 2)
                        }

                        IntentEvent.ShowPaymentMethods -> {
                            val intent = commonIntents.getAddPaymentMethodIntent(ActivationType.ACTIVATION)
                            startActivityForResult(intent, 2)
                        }

                        is IntentEvent.RequestPermissions -> {
                            val intent = Navigation.NavigationTarget.PERMISSION.intent(requireContext())
                            // The permission list is copied into an ArrayList so it can be put
                            // into the intent as a single extra under the key permissions.
                            intent.putExtra("permissions", ArrayList(intentEvent.permissions))
                            startActivity(intent)
                        }

                        is IntentEvent.ShowMobilityJourneyOptions -> {
                            val intent = Navigation.NavigationTarget.MOBILITY_JOURNEY_OPTIONS.intent(requireContext())
                            // The journey options screen gets the mode of operation's key as its
                            // source, under a fully qualified extra name.
                            intent.putExtra("de.rendavia.mobility.journeyoptions.api.SOURCE_KEY", intentEvent.modeOfOperation.key)
                            startActivity(intent)
                        }

                        IntentEvent.ShowOnboarding -> {
                            val intent = Navigation.NavigationTarget.ONBOARDING.intent(requireContext())
                            // Onboarding is always opened with the source key default.
                            intent.putExtra("de.rendavia.mobility.onboarding.source_key", "default")
                            startActivity(intent)
                        }

                        // The content can be null, so this branch keeps the when exhaustive and
                        // does nothing.
                        null -> Unit
                    }
                }
            }
        }
    }
}
