/*
 * Builds the state and event streams for a check-in/check-out dashboard screen and routes the
 * user's actions to the service facade. The lifecycle state is shared first in init and feeds most
 * of the derived flows: slider, swipe, button, bottom panel, message boxes and station
 * information. Those flows also draw on login, operating-state history, sync-error age, session
 * and version-check streams. Actions such as sliding to check in, activating, checking out and
 * tapping message boxes call the service. Their failures go through handleError into the single
 * alertState, and screen changes go out on eventFlow. setSavedStateHandle must run before any path
 * that touches requiredInteractionCheck, and the listener registered at the end of init is removed
 * again in onCleared.
 */
package eos

import app.core.*
import app.core.ConsumableEvent
import app.core.DashboardIssue
import app.core.Resource
import app.core.TicketRow
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.fragments.dashboard.InvalidJourneyOptionsException
import de.rendavia.mobileapi.exception.RequiredFeatureException
import de.rendavia.mticket.utils.CoDispatchers
import de.rendavia.mobileapi.exception.oauth.AuthExpiredException
import de.rendavia.networktime.countdown
import de.rendavia.xixo.sdk.exceptions.ActivationException
import de.rendavia.xixo.sdk.exceptions.CheckOutCancelledException
import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import de.rendavia.xixo.sdk.exceptions.XiXoApiException
import io.ktor.client.plugins.ResponseException
import java.net.SocketTimeoutException
import java.time.Duration
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Implements the dashboard contract through ViewModelBase and also serves as the
 * ErrorTypeLogger.Logger2 handed to ErrorTypeLogger.logIssue in updateAlertState. The constructor
 * parameters without val (presenter factory, journeyOptionsEnabled, coDispatchers,
 * ticketOverviewPresenter) are only used while init builds its flows.
 */
class XixoDashboardViewModel(
    private val xiXoService: ServiceFacade,
    private val ciboErrorHandler: ErrorTypeLogger,
    private val loginManager: SessionRepository,
    journeyOptionsPresenterFactory: JourneyOptionsPresenter.Factory,
    private val checkinTimeoutNotifier: PaymentActionListener,
    @JourneyOptionsEnabled journeyOptionsEnabled: Boolean,
    coDispatchers: CoDispatchers,
    private val timeProvider: TimeProvider,
    private val tenantConfig: TenantConfig2,
    private val dataStore: DataStore<Preferences>,
    ticketOverviewPresenter: XiXoTicketOverviewPresenter,
    private val versionCheck: VersionCheck,
    private val permissionOnboardingTitleHelper: PermissionTitleProvider,
) : ViewModelBase(), ErrorTypeLogger.Logger2, XixoCallback {
    /**
     * Created only in setSavedStateHandle; handleError's interaction branch,
     * onShowRequiredInteractions and onRequiredInteractionCompleted throw
     * UninitializedPropertyAccessException if they run earlier.
     */
    private lateinit var requiredInteractionCheck: RequiredInteractionCheck
    private val versionCheckEvent: StateFlow<DashboardIssue?>
    private val isLoggedInFlow: Flow<Boolean>
    /**
     * Holds only the latest alert, so each assignment replaces an alert the UI has not yet taken.
     */
    private val alertState: MutableStateFlow<ConsumableEvent<DashboardError>>
    override val alerts: StateFlow<ConsumableEvent<DashboardError>>
    internal val eventFlow: MutableSharedFlow<ConsumableEvent<DashboardNavigation>>
    override val navigation: SharedFlow<ConsumableEvent<DashboardNavigation>>
    private val statusFlow: Flow<Boolean>
    override val isBottomPanelVisible: StateFlow<Boolean>
    private val syncErrorTime: Flow<Instant?>
    private val syncErrorProblemTypes: Flow<Set<ProtectionCheckType>>
    private val hasProblems: Flow<Boolean>
    private val hasMissingPermissions: StateFlow<Boolean>
    private val activeSliderState: Flow<CheckInSliderState>
    override val sliderState: StateFlow<CheckInSliderState>
    override val swipeState: StateFlow<SwipeState>
    override val buttonState: StateFlow<ButtonState>
    override val isActivated: StateFlow<Boolean>
    override val isLoggedOut: Flow<Boolean>
    override val isStopped: StateFlow<Boolean>
    override val title: Flow<Int>
    private val problemTypeMessageBoxes: Flow<List<MessageBox>>
    private val checkInMessageBoxes: Flow<List<MessageBox>>
    private val warningMessageBoxes: Flow<List<MessageBox>>
    private val infoMessageBoxes: Flow<List<MessageBox>>
    override val messageBoxes: StateFlow<List<MessageBox>>
    override val header: Flow<DashboardHeader.None>
    private val refreshTrigger: MutableSharedFlow<Unit>
    /**
     * Written by serviceListener just before it fires refreshTrigger; journey reads it on every
     * trigger emission.
     */
    var journeyLegs: List<JourneyLeg>
    private val journey: StateFlow<Resource<List<JourneyLeg>>>
    private val selectedStation: MutableStateFlow<Station?>
    private val bestPriceJourney = MutableStateFlow<BestPriceJourney?>(null)
    private val nearbyStations: StateFlow<List<Station>>
    override val stationInformation: StateFlow<StationInformation>
    private val journeyOptionsPresenter: JourneyOptionsPresenter
    override val journeyOptionsSummary: StateFlow<JourneyOptionsSummary>
    override val journeyOptionsSelection: StateFlow<JourneyOptionsSelection>
    override val checkInTimer: Flow<Long?>
    private val serviceListener: XixoServiceListener
    override val tickets: StateFlow<List<TicketRow>>

    init {
        // WhileSubscribed(0, 0) stops the service subscription as soon as the last collector
        // leaves and clears the replay cache. Because isCheckedIn and other flows below use
        // Eagerly, in practice at least one collector stays active for the life of viewModelScope.
        val lifecycleState = xiXoService.lifecycleState.conflate().distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(0, 0), replay = 1)
        // Eager so that onCheckInSlide can read .value without any UI collecting this flow.
        versionCheckEvent = versionCheck.blockingEvent.stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // The transformLatest with a single emit behaves like map; stateIn dedups, so only changes
        // in running state reach checkInMessageBoxes.
        val isCheckedIn: StateFlow<Boolean> = lifecycleState
            .transformLatest { state -> emit(state.isRunning()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        isLoggedInFlow = loginManager.getUserIdFlow().map { it != null }.distinctUntilChanged()
        // A lifecycle state counts as activated whenever it is anything other than DEACTIVATED;
        // this feeds isActivated and, depending on tenant config, the journey options presenter.
        val activated: StateFlow<Boolean> = lifecycleState
            .map { it != StateType.DEACTIVATED }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
        alertState = MutableStateFlow(ConsumableEvent.EMPTY)
        alerts = alertState
        // One replayed value plus four extra slots with DROP_OLDEST means tryEmit always succeeds.
        // Once five navigations are pending, the oldest is lost, and a new collector first
        // receives the last navigation again.
        eventFlow = MutableSharedFlow(1, 4, BufferOverflow.DROP_OLDEST)
        navigation = eventFlow
        statusFlow = xiXoService.session.map { it != null }
        // While not running the panel is always shown. While running it follows statusFlow, so a
        // running service whose session is null hides the panel until a session appears.
        isBottomPanelVisible = lifecycleState.map { it.isRunning() }
            .transformLatest { checkedIn ->
                if (!checkedIn) {
                    emit(true)
                } else {
                    emitAll(statusFlow)
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)
        // Keeps the types of active history entries in first-seen order; two active entries of the
        // same type collapse to one.
        val operatingStateProblemTypes: Flow<Set<ProtectionCheckType>> = xiXoService.operatingState.map { state ->
            state.history.filter { it.isActive() }.mapTo(LinkedHashSet()) { it.type }
        }
        // Turns the service's sync-error age in milliseconds into an absolute time, so that the
        // later countdown does not drift. For example, an age of 60000 gives now minus 60 seconds,
        // and a null age means there is no sync error.
        syncErrorTime = callbackFlow<Instant?> {
            val listener = SyncErrorListener { ageMillis ->
                trySend(ageMillis?.let { timeProvider.now().minusMillis(it) })
            }
            xiXoService.addSyncErrorListener(listener)
            // The listener is registered before the current age is read, so an update arriving
            // between the two calls is still delivered; conflate keeps only the newest value for
            // slow collectors.
            val syncErrorAge = xiXoService.syncErrorAge()
            val errorTime = if (syncErrorAge != null) timeProvider.now().minusMillis(syncErrorAge) else null
            send(errorTime)
            awaitClose { xiXoService.removeSyncErrorListener(listener) }
        }.conflate()
        // With no sync error there are no problem types. Otherwise the deadline is the error time
        // plus CHECKOUT_PERIOD, and each remaining value from countdown maps to OFFLINE_LIMIT once
        // it reaches zero or less. For example, an error 23 hours ago yields an empty set for
        // about one more hour and then {OFFLINE_LIMIT}.
        syncErrorProblemTypes = syncErrorTime.flatMapLatest { errorTime ->
            if (errorTime == null) {
                flowOf(emptySet())
            } else {
                val deadline = errorTime.plusMillis(CHECKOUT_PERIOD.inWholeMilliseconds)
                countdown(timeProvider, deadline, Duration.ofDays(10L)).map { remaining ->
                    if (remaining <= 0) setOf(ProtectionCheckType.OFFLINE_LIMIT) else emptySet()
                }
            }
        }
        // Lifecycle states with ordinal 1 to 3 never report sync problems.
        val lifecycleStateProblemTypes: Flow<Set<ProtectionCheckType>> = lifecycleState.transformLatest { state ->
            when (state.ordinal) {
                1, 2, 3 -> emit(emptySet())
                else -> emitAll(syncErrorProblemTypes)
            }
        }
        // Set union of both sources, starting empty, so the same type reported by both sources
        // counts once.
        val problemTypes: StateFlow<Set<ProtectionCheckType>> = combine(
            lifecycleStateProblemTypes,
            operatingStateProblemTypes,
        ) { fromLifecycle, fromOperatingState ->
            fromLifecycle + fromOperatingState
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0, 0), emptySet())
        hasProblems = problemTypes.map { it.isNotEmpty() }.distinctUntilChanged()
        // True when any active history entry has type PERMISSION; the mapping runs on the io
        // dispatcher.
        hasMissingPermissions = xiXoService.operatingState
            .map { state -> state.history.any { it.type == ProtectionCheckType.PERMISSION && it.isActive() } }
            .stateIn(viewModelScope + coDispatchers.io, SharingStarted.WhileSubscribed(), false)
        activeSliderState = combine(
            lifecycleState,
            hasProblems,
            statusFlow,
            hasMissingPermissions,
        ) { state, problems, status, missingPermissions ->
            CheckInSliderState(state, problems, status, missingPermissions)
        }
        // A logged-out user always sees CheckInSliderState.INITIAL; flatMapLatest drops the
        // subscription to activeSliderState while logged out.
        sliderState = isLoggedInFlow.flatMapLatest { loggedIn ->
            if (!loggedIn) flowOf(CheckInSliderState.INITIAL) else activeSliderState
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), CheckInSliderState.INITIAL)
        // Swiping is allowed only for a logged-in user with no problem types whose lifecycle is
        // not running; any other combination disables it.
        swipeState = combine(isLoggedInFlow, lifecycleState, hasProblems) { loggedIn, state, problems ->
            if (loggedIn && !problems && !state.isRunning()) SwipeState.Enabled else SwipeState.Disabled
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SwipeState.Disabled)
        // Branch order matters. Being logged out wins over everything, and missing permissions
        // matter only while not running. Only after that do the lifecycle ordinals choose between
        // the activate button and the default.
        buttonState = combine(
            isLoggedInFlow,
            lifecycleState,
            versionCheckEvent.map { it != null }.distinctUntilChanged(),
            hasMissingPermissions,
        ) { loggedIn, state, hasVersionError, missingPermissions ->
            if (!loggedIn) {
                // The second argument becomes false whenever versionCheckEvent holds an event.
                ButtonState.create(ResourceText(R.string.eos_cibo__dashboard_button_log_in), !hasVersionError)
            } else if (missingPermissions && !state.isRunning()) {
                ButtonState.create(permissionOnboardingTitleHelper.createOnboardingTitle())
            } else {
                val ordinal = state.ordinal
                // Ordinals 0, 1, 2, 3 and 6 fall through to ButtonState.DEFAULT. For example,
                // ordinal 4 gives an activate button that is not highlighted, while ordinals 5, 7
                // and 8 give a highlighted one.
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 6) {
                    val highlighted = when (state.ordinal) {
                        1, 3, 5, 6, 7, 8 -> true
                        else -> false
                    }
                    ButtonState(
                        true,
                        ResourceText(R.string.eos_cibo__dashboard_button_activate),
                        !hasVersionError,
                        highlighted,
                    )
                } else {
                    ButtonState.DEFAULT
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ButtonState.DEFAULT)
        // Rewraps activated with a five-second grace period, so brief UI unsubscriptions keep the
        // last value.
        isActivated = activated.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
        isLoggedOut = loginManager.getUserIdFlow().map { it == null }.distinctUntilChanged()
        // A replay expiry of 0 resets the value to false right after the five-second stop timeout,
        // rather than keeping a stale true.
        isStopped = lifecycleState.map { it == StateType.STOPPED }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000, 0), false)
        title = flowOf(R.string.eos_cibo__xixo_dashboard_title)
        val versionCheckMessageBoxes: Flow<List<MessageBox>> = versionCheckEvent.map { event ->
            if (event != null) listOf(MessageBox.VersionCheck(event)) else emptyList()
        }
        // Each combined value yields an inner flow, and transformLatest with emitAll always
        // follows the newest one. With problem types present there is one Problem box per type,
        // rebuilt whenever problemDetails emits. For example, {OFFLINE_LIMIT} in any state gives a
        // single box.
        problemTypeMessageBoxes = combine(problemTypes, lifecycleState) { types, state ->
            if (types.isEmpty()) {
                flowOf(emptyList())
            } else {
                xiXoService.problemDetails.map { details -> types.map { MessageBox.Problem(it, state, details) } }
            }
        }.transformLatest { emitAll(it) }
        checkInMessageBoxes = isCheckedIn.map { checkedIn ->
            if (checkedIn) listOf(MessageBox.CheckedIn) else emptyList()
        }
        warningMessageBoxes = xiXoService.warnings.map { warning ->
            listOfNotNull(warning?.let { MessageBox.Warning(it) })
        }
        infoMessageBoxes = xiXoService.infos.map { info ->
            listOfNotNull(info?.let { MessageBox.Info(it) })
        }
        // While logged out only version-check boxes remain. When logged in, the boxes come in the
        // order problems, checked-in, warning, info; combine waits until all four flows have
        // emitted once.
        val loggedInMessageBoxes: Flow<List<MessageBox>> = isLoggedInFlow.transformLatest { loggedIn ->
            if (!loggedIn) {
                emit(emptyList())
                return@transformLatest
            }
            val flows = listOf(problemTypeMessageBoxes, checkInMessageBoxes, warningMessageBoxes, infoMessageBoxes)
            emitAll(combine(flows) { boxes -> boxes.flatMap { it } })
        }
        // Version-check boxes always come before the logged-in boxes.
        messageBoxes = combine(listOf(versionCheckMessageBoxes, loggedInMessageBoxes)) { boxes -> boxes.flatMap { it } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000, 0), emptyList())
        header = flowOf(DashboardHeader.None)
        // Seeded with Unit so that journey emits the current legs as soon as it starts collecting.
        // With replay 1 and no extra buffer, DROP_LATEST discards a trigger emitted while the
        // collector has not yet taken the previous one.
        val trigger = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
        trigger.tryEmit(Unit)
        refreshTrigger = trigger
        journeyLegs = emptyList()
        // Always yields a success Resource with whatever journeyLegs holds at the moment the
        // trigger is collected; Eagerly keeps this collector running from construction on.
        journey = flow {
            refreshTrigger.collect { emit(Resource.success(journeyLegs)) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.success(emptyList()))
        selectedStation = MutableStateFlow(null)
        val stationUpdates: Flow<List<Station>> = callbackFlow {
            val listener = NearbyStationsListener { stations -> trySend(stations) }
            xiXoService.addNearbyStationsListener(listener)
            awaitClose { xiXoService.removeNearbyStationsListener(listener) }
        }
        val minRefreshInterval = 30.toDuration(DurationUnit.SECONDS)
        val maxRefreshInterval = 300.toDuration(DurationUnit.SECONDS)
        // Re-sends the last station list every 30 seconds when it is empty and every 300 seconds
        // otherwise, until the listener delivers a new list and collectLatest cancels the loop.
        nearbyStations = callbackFlow {
            stationUpdates.collectLatest { stations ->
                while (true) {
                    send(stations)
                    delay(if (stations.isEmpty()) minRefreshInterval else maxRefreshInterval)
                }
            }
        }.retry {
            delay(5000L)
            true
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000, 0), emptyList())
        // Priority order: while running, the station of the first journey leg; else the manually
        // selected station; else, when STOPPED, the first nearby station. In any other case
        // emptyFlow emits nothing, so the state keeps its previous value.
        stationInformation = combine(lifecycleState, journey, selectedStation) { state, journeyResource, station ->
            if (state.isRunning()) {
                val leg = journeyResource.data?.firstOrNull()
                flowOf(StationInformation(leg?.stationName))
            } else if (station != null) {
                flowOf(StationInformation(station.name))
            } else if (state == StateType.STOPPED) {
                nearbyStations.map { stations -> StationInformation(stations.firstOrNull()?.name) }
            } else {
                emptyFlow()
            }
        }.transformLatest { emitAll(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000, 0), StationInformation(null))
        // Clears a manual selection as soon as a check-in runs, so that afterwards nearby stations
        // decide the current station again.
        lifecycleState.onEach { state ->
            if (state.isRunning()) {
                selectedStation.value = null
            }
        }.launchIn(viewModelScope)
        // Journey options stay changeable at all times when the tenant allows changes while
        // checked in; otherwise they are changeable only while activated. Navigation targets from
        // the presenter are forwarded to eventFlow.
        journeyOptionsPresenter = journeyOptionsPresenterFactory.create(
            viewModelScope,
            journeyOptionsEnabled,
            if (tenantConfig.journeyOptionsChangeableWhileCheckedIn) flowOf(true) else activated.map { it },
            JourneyOptionsMode.XIXO,
        ) { target ->
            eventFlow.tryEmit(ConsumableEvent(target))
        }
        journeyOptionsSummary = journeyOptionsPresenter.summary
        journeyOptionsSelection = journeyOptionsPresenter.selection
        // The timer is null when the CHECK_IN_TIMER config is off or there is no session;
        // otherwise it follows remainingCheckInTime. flatMapLatest and transformLatest cancel the
        // previous source on each change.
        checkInTimer = xiXoService.repository.observe(XixoConfigKeys.CHECK_IN_TIMER).flatMapLatest { enabled ->
            if (!enabled) {
                flowOf<Long?>(null)
            } else {
                statusFlow.transformLatest<Boolean, Long?> { visible ->
                    if (visible) emitAll(xiXoService.remainingCheckInTime) else emit(null)
                }
            }
        }.distinctUntilChanged()
        // Stores the new legs before triggering, so the journey collector reads the updated list.
        serviceListener = object : XixoServiceListener {
            override fun onJourneyLegsChanged(legs: List<JourneyLeg>) {
                journeyLegs = legs
                refreshTrigger.tryEmit(Unit)
            }
        }
        // A null ticket list becomes empty, and the upstream runs on the io dispatcher.
        tickets = ticketOverviewPresenter.tickets.map { it.orEmpty() }.flowOn(coDispatchers.io)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        // Registered last so that journeyLegs and refreshTrigger are already initialized when
        // callbacks arrive.
        xiXoService.addListener(serviceListener)
    }

    /**
     * The activation hint is counted only after activate returns without throwing. Any failure,
     * including one thrown while handling the hint, goes to handleError.
     */
    private fun activate() {
        viewModelScope.launch {
            try {
                xiXoService.activate()
                showActivationHintIfDue()
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Counts activations in DataStore and raises ActivationHint once the count reaches the
     * threshold. For example, with threshold 3 the third activation raises it. A threshold of zero
     * or less, or an ACTIVATION_HINT_SHOWN flag already set, stops it before counting. A config
     * value that is not a Number throws here.
     */
    private suspend fun showActivationHintIfDue() {
        val threshold = (xiXoService.repository.get(CiboConfigKeys.ACTIVATION_HINT_THRESHOLD) as Number).toInt()
        val hintShown = dataStore.data.map { it[DashboardPreferences.ACTIVATION_HINT_SHOWN] ?: false }.first()
        if (hintShown || threshold <= 0) {
            return
        }
        var activations = 0
        // activations is set inside the edit transform, so the comparison below uses the value
        // that was actually written.
        dataStore.edit { preferences ->
            activations = (preferences[DashboardPreferences.ACTIVATION_COUNT] ?: 0) + 1
            preferences[DashboardPreferences.ACTIVATION_COUNT] = activations
        }
        if (activations >= threshold) {
            alertState.value = ConsumableEvent(DashboardError.ActivationHint)
        }
    }

    /**
     * Maps a failure to at most one alert; for OperatingStateEventErrorException a null problem
     * from toCheckInProblem leaves the alert unchanged.
     */
    internal fun handleError(e: Throwable) {
        if (e is OperatingStateEventErrorException) {
            val problem = toCheckInProblem(e.operatingState)
            if (problem != null) {
                updateAlertState(problem)
            }
        } else if (e is SocketTimeoutException) {
            alertState.value = ConsumableEvent(DashboardError.Timeout)
        } else if (e is XiXoApiException) {
            // The checks run in a fixed order and the first matching reason wins; reasons
            // containing both USER_BLOCKED and PARALLEL_ACTIVE_DEVICE give UserBlocked.
            val errors = e.reasons
            if (errors.contains(ApiErrorReason.USER_BLOCKED)) {
                alertState.value = ConsumableEvent(DashboardError.UserBlocked)
            } else if (errors.contains(ApiErrorReason.PARALLEL_ACTIVE_DEVICE)) {
                alertState.value = ConsumableEvent(DashboardError.ParallelActiveDevice)
            } else if (errors.contains(ApiErrorReason.OVERLAPPING_BESTPRICE_JOURNEY)) {
                alertState.value = ConsumableEvent(
                    DashboardError.Notice(
                        R.string.eos_cibo__error_xixo_overlapping_best_price_journey_title,
                        R.string.eos_cibo__error_xixo_overlapping_best_price_journey_message,
                    ),
                )
            } else if (errors.contains(ApiErrorReason.CONNECT_TOKEN_MISSING)) {
                alertState.value = ConsumableEvent(DashboardError.ConnectTokenMissing)
            } else if (errors.contains(ApiErrorReason.PAYMENT_CARD_EXPIRY_TOO_CLOSE)) {
                alertState.value = ConsumableEvent(DashboardError.PaymentCardExpiryTooClose)
            } else if (!errors.contains(ApiErrorReason.PAYMENT_LOCK_FAILED)) {
                // Maps API error ordinals to the interactions the user still has to complete.
                val interactions = errors.mapNotNull { error ->
                    when (error.ordinal) {
                        // Reasons whose ordinal lies outside 0 to 19 throw
                        // NoWhenBranchMatchedException out of handleError.
                        0 -> RequiredInteractionCheck.Interaction.CUSTOMER_DATA
                        1 -> RequiredInteractionCheck.Interaction.CUSTOMER_ADDRESS
                        4, 5 -> RequiredInteractionCheck.Interaction.PAYMENT_METHOD
                        in 2..19 -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Written even when the list is empty, which replaces any earlier pending
                // interactions with none.
                requiredInteractionCheck.store.put(interactions, "pendingInteractions")
                if (interactions.isNotEmpty()) {
                    alertState.value = ConsumableEvent(DashboardError.RequiredInteractions)
                    return
                }
                alertState.value = ConsumableEvent(DashboardError.Generic(e))
            } else {
                alertState.value = ConsumableEvent(
                    DashboardError.Dialog(
                        R.string.eos_cibo__payment_lock_error_title,
                        R.string.eos_cibo__payment_lock_error_message,
                    ),
                )
            }
        } else if (e is ActivationException) {
            // errorCode 1 shares the ParallelActiveDevice alert with the API reason of the same
            // name.
            if (e.errorCode == 1) {
                alertState.value = ConsumableEvent(DashboardError.ParallelActiveDevice)
            } else {
                alertState.value = ConsumableEvent(DashboardError.Generic(e))
            }
        } else if (e is ResponseException && e.response.status.value == 401) {
            alertState.value = ConsumableEvent(DashboardError.Generic(AuthExpiredException(e)))
        } else {
            alertState.value = ConsumableEvent(DashboardError.Generic(e))
        }
    }

    // Maps problem type ordinals to check-in problems; inactive events mostly yield null.
    private fun toCheckInProblem(event: DashboardIssue): CheckInProblem? {
        // Most types give a problem only while active. Ordinals 5 and 19 give a Resolved variant
        // when inactive, and 18 gives Unsupported in both cases, with details["value"]. For
        // example, an inactive event of type ordinal 9 returns null.
        return when (event.type.ordinal) {
            0 -> if (event.isActive()) CheckInProblem.Permission else null
            1, 2 -> if (event.isActive()) CheckInProblem.Bluetooth else null
            5 -> if (event.isActive()) CheckInProblem.DeviceStatus else CheckInProblem.DeviceStatusResolved
            9, 11 -> if (event.isActive()) CheckInProblem.Location else null
            13 -> if (event.isActive()) CheckInProblem.BatteryOptimization else null
            14 -> if (event.isActive()) CheckInProblem.Silent else null
            16 -> {
                val problem = CheckInProblem.ServerMessage(event.details["message"])
                if (event.isActive()) problem else null
            }
            17 -> if (event.isActive()) CheckInProblem.OfflineLimit else null
            18 -> CheckInProblem.Unsupported(event.details["value"])
            19 -> if (event.isActive()) CheckInProblem.Geofence else CheckInProblem.GeofenceResolved
            else -> if (event.isActive()) CheckInProblem.Other else null
        }
    }

    /**
     * Exposes the same flow as journeyOptionsSummary under the second name the contract requires.
     */
    override val journeyOptionsSummaryState: StateFlow<JourneyOptionsSummary>
        get() = journeyOptionsSummary

    /**
     * The station is captured before the coroutine starts. A pending version-check event is
     * rethrown as OperatingStateEventErrorException, so handleError maps it through
     * toCheckInProblem. Every failed path emits CheckInAborted before its alert, so the UI can
     * reset the slider.
     */
    override fun onCheckInSlide() {
        val station = getCurrentStation()
        if (station == null) {
            eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.CheckInAborted))
            alertState.value = ConsumableEvent(DashboardError.NoStation())
            return
        }
        viewModelScope.launch {
            try {
                val value = versionCheckEvent.value
                if (value != null) {
                    throw OperatingStateEventErrorException(value)
                }
                journeyOptionsPresenter.validate()
            } catch (e: InvalidJourneyOptionsException) {
                eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.CheckInAborted))
                alertState.value = ConsumableEvent(DashboardError.InvalidJourneyOptions)
                return@launch
            } catch (e: Throwable) {
                eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.CheckInAborted))
                handleError(e)
                return@launch
            }
            // Read after the suspending validate call, so this tells the service whether a manual
            // selection exists at that moment.
            val isSelectedStation = selectedStation.value != null
            xiXoService.checkIn(
                CheckInRequest(station, isSelectedStation),
                object : ResultCallback {
                    override fun onError(tr: Throwable) {
                        eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.CheckInAborted))
                        handleError(tr)
                    }

                    override fun onSuccess() {}
                },
            )
        }
    }

    fun setBestPriceJourney(journey: BestPriceJourney) {
        bestPriceJourney.value = journey
    }

    /**
     * Shares the check-out path and its error handling with message-box check-outs.
     */
    override fun onCheckOutTapped() {
        onEventHandled(CheckOutTrigger.CHECK_OUT_BUTTON)
    }

    override fun onCheckInTimeoutDismissed() {
        checkinTimeoutNotifier.onCancel()
    }

    override suspend fun onOnboardingShown() {
        dataStore.edit { it[DashboardPreferences.ONBOARDING_SHOWN] = true }
    }

    /**
     * Re-emits the current journey legs right away and asks the service and the journey options
     * presenter to refresh.
     */
    override fun refresh() {
        refreshTrigger.tryEmit(Unit)
        xiXoService.refresh()
        journeyOptionsPresenter.refresh()
    }

    /**
     * Login comes first, then missing permissions. Activation runs only from DEACTIVATED; in any
     * other state a click does nothing.
     */
    override fun onActivateClicked() {
        if (!loginManager.isLoggedIn) {
            eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.Login))
        } else if (hasMissingPermissions.value) {
            showMissingPermissions()
        } else if (xiXoService.currentLifecycleState() == StateType.DEACTIVATED) {
            activate()
        }
    }

    override fun onTicketViewed() {
        viewModelScope.launch {
            xiXoService.markTicketViewed()
        }
    }

    override suspend fun refreshTickets() {
    }

    override fun onTicketClicked(ticketId: String) {
    }

    override fun onItemClicked(item: DashboardItem) {}

    /**
     * A manual pick is stored with StationSource.GEO; null clears it, and getCurrentStation falls
     * back to the nearest station.
     */
    override fun onNearbyStationsChanged(value: NamedItem?) {
        selectedStation.value = if (value != null) {
            Station(value.id, value.name, value.position, StationSource.GEO)
        } else {
            null
        }
    }

    override fun onJourneyOptionsClicked() {
        val presenter = journeyOptionsPresenter
        presenter.onNavigate(DashboardNavigation.JourneyOptions(presenter.journeyOptions))
    }

    /**
     * The suspending emit waits for buffer space, unlike tryEmit, so the Login navigation cannot
     * be dropped.
     */
    override fun onLoginClicked() {
        viewModelScope.launch {
            loginManager.logout()
            eventFlow.emit(ConsumableEvent(DashboardNavigation.Login))
        }
    }

    /**
     * Permission and BatteryOptimization lead to navigation rather than an alert. Silent,
     * DeviceStatus, DeviceStatusResolved, Unsupported, Geofence and GeofenceResolved change
     * nothing.
     */
    fun updateAlertState(problem: CheckInProblem) {
        when (problem) {
            CheckInProblem.Bluetooth -> alertState.value = ConsumableEvent(
                DashboardError.RequiredFeatures(listOf(RequiredFeatureException.Feature.BLUETOOTH)),
            )
            CheckInProblem.Location -> alertState.value = ConsumableEvent(
                DashboardError.RequiredFeatures(listOf(RequiredFeatureException.Feature.LOCATION)),
            )
            CheckInProblem.Permission -> showMissingPermissions()
            CheckInProblem.BatteryOptimization -> eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.BatteryOptimization))
            CheckInProblem.SyncState -> alertState.value = ConsumableEvent(
                DashboardError.Dialog(
                    R.string.eos_cibo__checkin_blocked_checkin_syncstate_error_title,
                    R.string.eos_cibo__checkin_blocked_checkin_syncstate_error_message,
                ),
            )
            CheckInProblem.Other -> {
                val state = xiXoService.currentOperatingState()
                if (state.status != EventStatus.OK) {
                    // Newest event whose type was not resolved by a later event.
                    val resolvedTypes = LinkedHashSet<ProtectionCheckType>()
                    // lastOrNull scans from the end. For example, with issues [A failing, B
                    // failing, A nominal], A is marked resolved first, so the result is B.
                    val event = state.issues.lastOrNull { candidate ->
                        if (candidate.isNominal()) {
                            resolvedTypes.add(candidate.type)
                            false
                        } else {
                            !resolvedTypes.contains(candidate.type)
                        }
                    }
                    if (event != null) {
                        // Passes this view model as the logger, whose log method turns a message
                        // into a DashboardError.Message alert.
                        ErrorTypeLogger.logIssue(this, event)
                    }
                }
            }
            is CheckInProblem.Failure -> alertState.value = ConsumableEvent(DashboardError.Generic(problem.error))
            CheckInProblem.Silent -> Unit
            CheckInProblem.OfflineLimit -> alertState.value = ConsumableEvent(
                DashboardError.Dialog(
                    R.string.eos_cibo__generic_error,
                    R.string.eos_cibo__checkin_problem_offline_limit,
                ),
            )
            CheckInProblem.DeviceStatus, CheckInProblem.DeviceStatusResolved, is CheckInProblem.Unsupported -> Unit
            is CheckInProblem.ServerMessage -> {
                // A server message without text falls back to UnknownMessage.
                val message = problem.message
                val error = if (message != null) DashboardError.ServerMessage(message) else DashboardError.UnknownMessage()
                alertState.value = ConsumableEvent(error)
            }
            CheckInProblem.Geofence, CheckInProblem.GeofenceResolved -> Unit
        }
    }

    override fun requestIgnoreBatteryOptimizations() {
        // Both sides are the same constant, so this branch is always taken.
        if ("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" == "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS") {
            eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.BatteryOptimization))
            return
        }
        showMissingPermissions()
    }

    /**
     * Location is always listed. Bluetooth is added on API 31 and up only when the tenant has
     * beacons, activity recognition on API 29 and up, and notifications on API 33 and up. For
     * example, API 30 without beacons lists location and activity recognition.
     */
    fun showMissingPermissions() {
        val defaultPermissionInfo = mutableListOf<PermissionItem>(DefaultPermissionInfo.LocationPermission.INSTANCE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            tenantConfig.hasBeacons
        ) {
            defaultPermissionInfo += DefaultPermissionInfo.BluetoothPermission.INSTANCE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            defaultPermissionInfo += DefaultPermissionInfo.ActivityRecognitionPermission.INSTANCE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            defaultPermissionInfo += DefaultPermissionInfo.NotificationsPermission.INSTANCE
        }

        eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.Permissions(defaultPermissionInfo)))
    }

    /**
     * Each call launches a collector that forwards interaction requests to eventFlow for the life
     * of viewModelScope.
     */
    override fun setSavedStateHandle(handle: SavedStateHandle) {
        requiredInteractionCheck = RequiredInteractionCheck(handle)
        viewModelScope.launch {
            requiredInteractionCheck.interactionRequests.collect { target ->
                eventFlow.emit(ConsumableEvent(target))
            }
        }
    }

    override fun log(error: String) {
        alertState.value = ConsumableEvent(DashboardError.Message(error))
    }

    /**
     * Unregisters the listener added at the end of init, so the service keeps no reference to this
     * view model.
     */
    public override fun onCleared() {
        xiXoService.removeListener(serviceListener)
    }

    /**
     * A user-cancelled check-out raises no alert; any other failure raises CheckOutFailed, and
     * success is left to the service's own streams.
     */
    override fun onEventHandled(trigger: CheckOutTrigger) {
        val callback = object : ResultCallback {
            override fun onError(tr: Throwable) {
                if (tr !is CheckOutCancelledException) {
                    alertState.value = ConsumableEvent(DashboardError.CheckOutFailed)
                }
            }

            override fun onSuccess() {}
        }
        xiXoService.checkOut(trigger, callback)
    }

    override fun onShowRequiredInteractions() {
        requiredInteractionCheck.showNext()
    }

    /**
     * Drops the first pending interaction, then shows the next one or, once none remain and the
     * service is DEACTIVATED, activates. For example, [CUSTOMER_DATA, PAYMENT_METHOD] becomes
     * [PAYMENT_METHOD] and shows that next.
     */
    override fun onRequiredInteractionCompleted() {
        val completed = requiredInteractionCheck.pendingInteractions.firstOrNull()
        if (completed != null) {
            val check = requiredInteractionCheck
            check.store.put(check.pendingInteractions - completed, "pendingInteractions")
        }
        if (requiredInteractionCheck.pendingInteractions.isNotEmpty()) {
            requiredInteractionCheck.showNext()
        } else if (xiXoService.currentLifecycleState() == StateType.DEACTIVATED) {
            activate()
        }
    }

    /**
     * A manual selection wins; otherwise the first nearby station, or null when none is known,
     * which makes onCheckInSlide abort.
     */
    override fun getCurrentStation(): Station? {
        return selectedStation.value ?: nearbyStations.value.firstOrNull()
    }

    /**
     * For check-out boxes, the left button requests assisted check-out only when
     * ASSISTED_CHECK_OUT_ATTEMPTS is above zero, and the right button checks out with
     * CHECK_OUT_ASSISTED. The result of a sync is ignored.
     */
    override fun onMessageBoxEvent(event: MessageBoxEvent) {
        val action = event.action
        if (action == MessageBoxAction.Info) {
            alertState.value = ConsumableEvent(DashboardError.Info)
        } else if (action == MessageBoxAction.CheckOut) {
            val button = event.button
            if (button == MessageBoxButton.LEFT) {
                if ((xiXoService.repository.get(XixoConfigKeys.ASSISTED_CHECK_OUT_ATTEMPTS) as Number).toInt() > 0) {
                    xiXoService.requestAssistedCheckOut()
                }
            } else if (button == MessageBoxButton.RIGHT) {
                onEventHandled(CheckOutTrigger.CHECK_OUT_ASSISTED)
            }
        } else if (action == MessageBoxAction.Sync) {
            xiXoService.sync(object : ResultCallback {
                override fun onError(tr: Throwable) {}

                override fun onSuccess() {}
            })
        } else if (action is MessageBoxAction.Details) {
            alertState.value = ConsumableEvent(DashboardError.Details)
        } else if (action is MessageBoxAction.Problem) {
            updateAlertState(action.problem)
        }
    }

    /**
     * Navigates to onboarding only when the tenant enables it and onOnboardingShown has not yet
     * stored the flag.
     */
    override fun handleOnboarding() {
        viewModelScope.launch {
            val preferences = dataStore.data.first()
            val onboardingShown = preferences[DashboardPreferences.ONBOARDING_SHOWN] ?: false
            if (tenantConfig.shouldShowOnboarding && !onboardingShown) {
                eventFlow.tryEmit(ConsumableEvent(DashboardNavigation.Onboarding))
            }
        }
    }

    companion object {
        /**
         * Window after the last sync error before syncErrorProblemTypes reports OFFLINE_LIMIT.
         */
        private val CHECKOUT_PERIOD = 24.toDuration(DurationUnit.HOURS)
        private val SYNC_PERIOD = 5.toDuration(DurationUnit.SECONDS)
    }
}
