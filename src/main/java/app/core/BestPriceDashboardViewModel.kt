/*
 * Backs a best-price dashboard screen: it builds the screen's state flows from the login state,
 * the selected journey, presenter flows and a device-status stream, and turns check-in attempts
 * into one-shot dashboard or intent events. Three presenters are created in init on
 * viewModelScope. Two of them report DashboardEvents into dashboardFlow, and one reports
 * IntentEvents into eventChannel, which the login, error and retry methods also feed. The selected
 * journey and the list of unresolved check-in reasons live in the SavedStateHandle, so attachTo
 * must run before restoreState, setSelectedJourney, handleXixoErrors or a failure that reaches the
 * stored-reasons branch. A check-in runs startCheckIn, then checkIn, then handleError on failure,
 * and the retry callbacks walk the stored reasons one step at a time.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.fragments.dashboard.InvalidJourneyOptionsException
import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import de.rendavia.xixo.sdk.exceptions.XiXoApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.net.SocketException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLException
import kotlin.time.Duration

/**
 * Most contract flows are built once in init and shared on viewModelScope, so they stop when the
 * view model is cleared.
 */
internal class BestPriceDashboardViewModel constructor(
    @param:GlobalDispatcher isEnabled: Boolean,
    private val loginManager: SessionRepository,
    private val bestPriceService: BestPriceService,
    private val timeProvider: TimeProvider,
    coDispatchers: SettingsRepo,
    ticketListPresenterFactory: BestPriceTicketListPresenter.Factory,
    journeyOptionsPresenterFactory: JourneyOptionsPresenter.Factory,
    journeySelectionPresenterFactory: FareController.Factory,
    private val versionCheck: StartStopFlow,
) : BaseViewModel(), DashboardContract
{
    // Set by attachTo. Reading it earlier throws UninitializedPropertyAccessException.
    lateinit var savedStateHandle: SavedStateHandle

    // Holds one pending DashboardEvent. As a StateFlow it keeps only the latest value, so an event
    // written before the previous one was collected replaces it.
    private val dashboardFlow: MutableStateFlow<ConsumableEvent<DashboardEvent>>
    override val dashboardFlowState: StateFlow<ConsumableEvent<DashboardEvent>>
    private val eventChannel: MutableSharedFlow<ConsumableEvent<IntentEvent>>
    override val eventFlow: SharedFlow<ConsumableEvent<IntentEvent>>
    override val loginFlow: SharedFlow<Boolean>
    // Null while no journey is chosen. It feeds the fare presenter and the slider state, and
    // startCheckIn reads it.
    private val selectedJourney: MutableStateFlow<BestPriceJourney?>
    private val ticketListPresenter: BestPriceTicketListPresenter
    override val ticketListFlow: StateFlow<List<TravelItem>?>
    private val journeyOptionsPresenter: JourneyOptionsPresenter
    override val journeyOptionsFlow: StateFlow<Boolean?>
    override val journeyOptionsState: StateFlow<JourneyOptions?>
    private val journeySelectionPresenter: FareController
    override val journeySelectionFlow: StateFlow<BestPriceState>
    private val titleState: Flow<Int>
    private val isVisibleFlag: Flow<Boolean>
    private val isEnabledFlag: Flow<Boolean>
    override val titleStateFlow: Flow<Int>
        get() = titleState
    override val isVisibleStateFlow: Flow<Boolean>
        get() = isVisibleFlag
    override val isEnabledStateFlow: Flow<Boolean>
        get() = isEnabledFlag
    override val buttonStateFlow: StateFlow<ButtonState>
    private val isPriceLoadingFlag: MutableStateFlow<Boolean>
    override val sliderState: StateFlow<SliderState2>
    private val deviceStatusMessagesFlow: Flow<List<MessageBox>>
    private val errorMessagesFlow: Flow<List<MessageBox>>
    override val messagesFlow: StateFlow<List<MessageBox>>
    override val visibilityStateFlow: Flow<ViewVisibility>
    override val infoBoxFlow: Flow<InfoBox>
    override val ticketPriceLabelFlow: Flow<StationName?>
    override val isHintVisibleFlow: Flow<Boolean>

    init
    {
        dashboardFlow = MutableStateFlow(ConsumableEvent.empty())
        dashboardFlowState = dashboardFlow
        // Replays the last intent event to a new collector and buffers up to four more. With
        // DROP_OLDEST a full buffer drops its oldest entry instead of suspending, so tryEmit never
        // reports failure and emit never waits.
        eventChannel = MutableSharedFlow(1, 4, BufferOverflow.DROP_OLDEST)
        eventFlow = eventChannel
        // Eager sharing starts collecting as soon as the view model is built and keeps going until
        // viewModelScope ends. The initial null produces no device-status message.
        val deviceStatus = versionCheck.deviceStatus.stateIn(this.viewModelScope, SharingStarted.Eagerly, null)
        // Only presence of a user id matters. distinctUntilChanged drops repeats, so a new id
        // while already logged in does not re-trigger the button or slider. Collection runs on
        // io() and stops 5 s after the last subscriber leaves.
        loginFlow = loginManager.getUserIdFlow().map { state ->
            state != null
        }.distinctUntilChanged()
            .shareIn(this.viewModelScope + coDispatchers.io(), SharingStarted.WhileSubscribed(5000), 0)
        // Assigned before the fare presenter below, because that presenter takes this flow and
        // Kotlin rejects reading a val before its assignment in init.
        selectedJourney = MutableStateFlow(null)
        this.ticketListPresenter = ticketListPresenterFactory.create(this.viewModelScope) { event: DashboardEvent ->
            dashboardFlow.value = ConsumableEvent(event)
        }
        ticketListFlow = this.ticketListPresenter.ticketListFlow
        // The options presenter is created before the fare presenter because the fare presenter
        // takes its tariffSelectionFlow. Its events go to eventChannel rather than dashboardFlow.
        this.journeyOptionsPresenter =
            journeyOptionsPresenterFactory.create(this.viewModelScope, isEnabled, flowOf(true),
                                                  TicketMode.BESTPRICE,
                                                  { event: IntentEvent ->
                                                      eventChannel.tryEmit(ConsumableEvent(event))
                                                  })
        journeyOptionsFlow = this.journeyOptionsPresenter.journeyOptionsVisibility
        journeyOptionsState = this.journeyOptionsPresenter.getJourneyOptions()
        this.journeySelectionPresenter =
            journeySelectionPresenterFactory.create(this.viewModelScope, selectedJourney,
                                                    this.journeyOptionsPresenter.tariffSelectionFlow,
                                                    { event: DashboardEvent ->
                                                        dashboardFlow.value = ConsumableEvent(event)
                                                    })
        // Shows Loading until the fare presenter's flow first emits.
        journeySelectionFlow = this.journeySelectionPresenter.fareFlow.stateIn(this.viewModelScope + coDispatchers.io(),
                                                                               SharingStarted.WhileSubscribed(5000),
                                                                               BestPriceState.Loading)
        titleState = flowOf(R.string.eos_cibo__bestprice_dashboard_title)
        isVisibleFlag = flowOf(true)
        isEnabledFlag = flowOf(true)
        // Logged-in users get the default button, and logged-out users get a log-in label. DEFAULT
        // is also shown before loginFlow emits.
        buttonStateFlow = this.loginFlow.map { isLoggedIn: Boolean ->
            if (isLoggedIn)
                ButtonState.DEFAULT
            else
                ButtonState.create(ResourceText(R.string.eos_cibo__dashboard_button_log_in))
        }.stateIn(this.viewModelScope, SharingStarted.WhileSubscribed(5000),
                  ButtonState.DEFAULT)
        isPriceLoadingFlag = MutableStateFlow(false)
        // combine emits only after all four inputs have emitted. For example, logged in, not
        // loading, a journey selected and a price in Loading gives SliderState2(true, false, true,
        // true). A price Error turns the third value false, and being logged out always gives
        // DISABLED.
        sliderState =
            combine(this.loginFlow, this.isPriceLoadingFlag,
                    selectedJourney.map { journey: BestPriceJourney? -> journey != null },
                    this.journeySelectionPresenter.priceFlow,
                    { isLoggedIn: Boolean, isPriceLoading: Boolean, hasSelectedJourney: Boolean, priceState: PriceState ->
                        if (isLoggedIn)
                            if (isPriceLoading) SliderState2(true, true,
                                                             true,
                                                             true) else SliderState2(
                                true, false, hasSelectedJourney && priceState !is PriceState.Error,
                                priceState is PriceState.Loading)
                        else
                            SliderState2.DISABLED
                    }).stateIn(this.viewModelScope + coDispatchers.io(),
                               SharingStarted.WhileSubscribed(5000),
                               SliderState2.DISABLED)
        // Yields at most one notice. It uses the status's own "message" detail as literal text
        // when present, otherwise a fixed resource text, and adds a check-for-update action.
        deviceStatusMessagesFlow =
            deviceStatus.map { event: DashboardIssue? ->
                val message = if (event != null) {
                    val text = event.details["message"]
                    val body: Spannable2 = if (text != null)
                        LiteralText(text)
                    else
                        ResourceText(R.string.eos_cibo__error_message_device_status)
                    MessageBox(MessageType.Notice(Severity.ERROR, body, null, true), null,
                               MessageAction2(R.string.eos_cibo__dashboard_check_for_update), null)
                } else {
                    null
                }
                listOfNotNull(message)
            }.distinctUntilChanged()
        // Turns a price error into one retryable message, and any other price state into an empty
        // list.
        errorMessagesFlow =
            this.journeySelectionPresenter.priceFlow.map { event: PriceState ->
                val cause = (event as? PriceState.Error)?.cause
                if (cause != null) {
                    // Only the cause's own class is tested. For example, an UnknownHostException
                    // cause gives the network-issues text, and an IllegalStateException cause
                    // gives the generic text.
                    val messageTypeResId = if (cause is SocketException
                        || cause is SSLException
                        || cause is UnknownHostException
                        || cause is UnknownServiceException)
                        R.string.eos_cibo__error_message_network_issues
                    else
                        R.string.eos_cibo__generic_error_message
                    return@map listOf(
                        MessageBox(MessageType.Retryable(messageTypeResId), null, MessageAction2(R.string.eos_cibo__btn_retry), null))
                }
                emptyList()
            }.distinctUntilChanged()
        // Device messages come before price-error messages. The zero replay expiry resets the
        // cached list to empty as soon as sharing stops.
        this.messagesFlow = combine(listOf(this.deviceStatusMessagesFlow, this.errorMessagesFlow)) { messages: Array<List<MessageBox>> ->
            messages.flatMap { it }
        }.stateIn(this.viewModelScope, SharingStarted.WhileSubscribed(5000, 0), emptyList())
        // These views and labels have fixed values in best-price mode.
        visibilityStateFlow = flowOf(ViewVisibility.Gone)
        infoBoxFlow = flowOf(InfoBox(null))
        ticketPriceLabelFlow = flowOf(null)
        isHintVisibleFlow = flowOf(false)
    }

    /**
     * Checks the app version and checks in the selected journey with the current journey options.
     */
    private suspend fun checkIn(journey: BestPriceJourney)
    {
        // The version check runs first, so a failing check skips the check-in and goes through
        // handleError like any other failure.
        try
        {
            versionCheck.check(Duration.ZERO, false)
            val options = journeyOptionsPresenter.getSelectedOptions()
            bestPriceService.checkIn(journey, options)
            // Clearing through setSelectedJourney also nulls the saved journey, so a later
            // restoreState cannot bring back a journey that was already checked in.
            setSelectedJourney(null)
        }
        catch (e: CancellationException)
        {
            // A cancelled check-in ends without any message
        }
        catch (e: InvalidJourneyOptionsException)
        {
            // Caught before the Throwable handler, so invalid options produce a dedicated event
            // instead of DashboardEvent.Error.
            dashboardFlow.value = ConsumableEvent(DashboardEvent.InvalidJourneyOptions)
        }
        catch (e: Throwable)
        {
            handleError(e)
        }
    }

    // Maps a check-in failure to exactly one DashboardEvent. API reasons are matched first, then
    // operating-state errors, and anything else becomes a generic Error event.
    private fun handleError(throwable: Throwable)
    {
        if (throwable is XiXoApiException)
        {
            val reasons = throwable.reasons
            // Branches are tried top to bottom and the first reason found wins. For example,
            // reasons containing both USER_BLOCKED and PAYMENT_LOCK_FAILED yield only UserBlocked.
            when
            {
                XiXoReason.USER_BLOCKED in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.UserBlocked)
                XiXoReason.JOURNEY_OVERLAPPING in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.OverlappingJourney(
                        R.string.eos_cibo__error_best_price_overlapping_journey_title,
                        R.string.eos_cibo__error_best_price_overlapping_journey_message))
                XiXoReason.OVERLAPPING_XIXO_CHECKIN in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.OverlappingJourney(
                        R.string.eos_cibo__error_best_price_overlapping_xixo_journey_title,
                        R.string.eos_cibo__error_best_price_overlapping_xixo_journey_message))
                XiXoReason.INVALID_JOURNEY_TIME_FRAME in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.Alert(
                        R.string.eos_cibo__generic_error,
                        R.string.eos_cibo__error_best_price_invalid_time_frame))
                XiXoReason.UNKNOWN_PRODUCT in reasons || XiXoReason.INVALID_SEGMENT_TIMES in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.Alert(
                        R.string.eos_cibo__generic_error,
                        R.string.eos_cibo__error_best_price_non_purchasable))
                XiXoReason.ENTITLEMENT_IS_APPLICABLE in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.Alert(
                        R.string.eos_cibo__generic_info,
                        R.string.eos_cibo__error_existing_entitlement_applicable))
                XiXoReason.CONNECT_TOKEN_MISSING in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.ConnectTokenMissing)
                XiXoReason.PAYMENT_LOCK_FAILED in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.Alert(
                        R.string.eos_cibo__payment_lock_error_title,
                        R.string.eos_cibo__payment_lock_error_message))
                XiXoReason.PAYMENT_CARD_EXPIRY_TOO_CLOSE in reasons ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.CardExpiresSoon)
                // Any one of the three invalid-options reasons leads to the same alert.
                reasons.any {
                    it == XiXoReason.INVALID_JOURNEY_OPTIONS
                        || it == XiXoReason.INVALID_JOURNEY_OPTIONS_MISSING
                        || it == XiXoReason.INVALID_JOURNEY_OPTIONS_EMPTY
                } ->
                    dashboardFlow.value = ConsumableEvent(DashboardEvent.Alert(
                        R.string.eos_cibo__generic_error,
                        R.string.eos_cibo__error_invalid_journey_options))
                else ->
                {
                    // Kept so that the user can resolve the reasons one after another
                    savedStateHandle["xixoSdkErrors"] = reasons.toList()
                    // PAYMENT_DATA_MISSING is checked before SEPA_MANDATE_MISSING. Any other
                    // reason ends in CheckInFailed, while the full list stays stored for
                    // handleXixoErrors.
                    when
                    {
                        XiXoReason.PAYMENT_DATA_MISSING in reasons ->
                            dashboardFlow.value = ConsumableEvent(DashboardEvent.MissingPaymentData(
                                R.string.eos_cibo__checkin_missing_payment_data_message,
                                R.string.eos_cibo__checkin_missing_payment_data_button_ok))
                        XiXoReason.SEPA_MANDATE_MISSING in reasons ->
                            dashboardFlow.value = ConsumableEvent(DashboardEvent.MissingPaymentData(
                                R.string.eos_cibo__checkin_missing_sepa_data_message,
                                R.string.eos_cibo__checkin_missing_sepa_data_button_ok))
                        else ->
                            dashboardFlow.value = ConsumableEvent(DashboardEvent.CheckInFailed)
                    }
                }
            }
        }
        else if (throwable is OperatingStateEventErrorException)
        {
            val event = throwable.operatingState
            // Only device-status checks get their own events. Any other operating-state type falls
            // back to a generic Error carrying the exception.
            if (event.type == ProtectionCheckType.DEVICE_STATUS)
            {
                val message = event.details["message"]
                val dashboardEvent: DashboardEvent = if (message != null)
                    DashboardEvent.DeviceStatus(message)
                else
                    DashboardEvent.DeviceStatusUnknown()
                dashboardFlow.value = ConsumableEvent(dashboardEvent)
            }
            else
            {
                dashboardFlow.value = ConsumableEvent(DashboardEvent.Error(throwable))
            }
        }
        else
        {
            dashboardFlow.value = ConsumableEvent(DashboardEvent.Error(throwable))
        }
    }

    // The journey is read when the coroutine runs. With none selected, nothing happens and no
    // event is sent.
    override fun startCheckIn()
    {
        viewModelScope.launch {
            selectedJourney.value?.let { checkIn(it) }
        }
    }

    override fun activateFlows()
    {
        // NOP
    }

    override fun subscribeToFlows()
    {
        // NOP
    }

    override suspend fun load()
    {
    }

    override fun restoreState()
    {
        // A restored journey is kept only while now is before the last stop of its last leg. For
        // example, with a final stop at 10:30, restoring at 10:00 keeps it and restoring at 10:45
        // clears it. last() throws on an empty legs or stops list, so a stored journey must have
        // both.
        val journey = savedStateHandle.get<BestPriceJourney>("bestPriceJourney")
        // A stored journey is only restored as long as it has not ended yet
        selectedJourney.value =
            if (journey != null && timeProvider.now().isBefore(journey.legs.last().stops.last().time))
                journey
            else
                null
        // Refreshed after the journey is restored so the options presenter reloads its state on
        // every restore.
        journeyOptionsPresenter.refresh()
    }

    override fun checkLogin()
    {
        // Only asks for login when no session exists and does not clear anything, unlike
        // showLogin.
        if (!loginManager.isLoggedIn)
        {
            eventChannel.tryEmit(ConsumableEvent(IntentEvent.Login))
        }
    }

    override fun finishWorkflow()
    {
        // NOP
    }

    override suspend fun loadTickets()
    {
        ticketListPresenter.refresh()
    }

    override fun showTicket(ticketId: String)
    {
        ticketListPresenter.showTicket(ticketId)
    }

    override fun setSelectedJourney(journey: BestPriceJourney?)
    {
        // The flow and the saved state are updated together so restoreState sees the same journey.
        // The journey must be a type SavedStateHandle accepts.
        selectedJourney.value = journey
        savedStateHandle["bestPriceJourney"] = journey
    }

    override fun onNavigationResult(result: NavigationResult)
    {
    }

    override fun onJourneyOptionsClicked()
    {
        journeyOptionsPresenter.openJourneyOptions()
    }

    override fun showLogin()
    {
        viewModelScope.launch {
            // The session is cleared before the Login intent is emitted, so the login screen
            // starts without the old session.
            loginManager.clearSession()
            eventChannel.emit(ConsumableEvent(IntentEvent.Login))
        }
    }

    /**
     * Continues with the first stored check-in error, after dropping the current one if [dropFirst] is set.
     * Without stored errors the check-in is started again.
     */
    fun handleXixoErrors(dropFirst: Boolean)
    {
        // For example, with [A, B] stored, dropFirst true stores [B] and acts on B, while
        // dropFirst false leaves [A, B] and acts on A. Dropping the last entry stores an empty
        // list, and that, like no stored list, leads to startCheckIn.
        val errors = savedStateHandle.get<List<XiXoReason>>("xixoSdkErrors")
        val reason: XiXoReason? = if (errors == null)
        {
            null
        }
        else if (dropFirst)
        {
            val remaining = errors.drop(1)
            savedStateHandle["xixoSdkErrors"] = remaining
            remaining.firstOrNull()
        }
        else
        {
            errors.firstOrNull()
        }
        // Branches are keyed by the declaration order of XiXoReason
        when (reason?.ordinal)
        {
            // No reason left, or none stored, restarts the check-in with the currently selected
            // journey.
            null -> startCheckIn()
            // Two ordinals share the payment-settings intent. Ordinals not listed below fall
            // through to the else branch and change nothing.
            5, 4 -> eventChannel.tryEmit(ConsumableEvent(IntentEvent.ShowPaymentSettings))
            0 -> eventChannel.tryEmit(ConsumableEvent(IntentEvent.ShowSepaMandate))
            1 -> eventChannel.tryEmit(ConsumableEvent(IntentEvent.UpdatePaymentCard))
            // These three branches write dashboard events instead of emitting intents, so their
            // result goes through dashboardFlow.
            2 -> dashboardFlow.value = ConsumableEvent(DashboardEvent.UserBlocked)
            3 -> dashboardFlow.value = ConsumableEvent(DashboardEvent.AccountHint)
            19 -> dashboardFlow.value = ConsumableEvent(DashboardEvent.CardExpiresSoon)
            else -> Unit
        }
    }

    override fun attachTo(handle: SavedStateHandle)
    {
        // Must be the first call after construction, since several methods read or write this
        // handle.
        this.savedStateHandle = handle
    }

    override fun onBannerClicked(banner: Banner)
    {
    }

    override fun onRetry()
    {
        // Retries with the current stored reason without dropping it.
        handleXixoErrors(false)
    }

    override fun onEventRetry()
    {
        // Treats the current stored reason as resolved and moves on to the next one, or restarts
        // the check-in when none are left.
        handleXixoErrors(true)
    }

    override val ticketPriceLabel: StationName?
        get() = null

    override fun onMessageAction(event: MessageActionEvent)
    {
        val type = event.messageType
        // Only price-request retries are handled. Raising priceRetryCount by one is the signal the
        // fare presenter gets to request the price again, and every other message action is
        // ignored.
        if (type is MessageType.Retryable && type.target == RetryTarget.PRICE_REQUEST)
        {
            journeySelectionPresenter.priceRetryCount.update { it + 1 }
        }
    }
}
