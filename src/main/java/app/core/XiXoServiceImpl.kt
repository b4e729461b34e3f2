/*
 * Implements the service facade by forwarding calls to injected collaborators. Check-in,
 * check-out, tariff, sync and travel-readiness calls go to whatever state object
 * stateContext.currentState() returns at that moment, so their effect depends on the current
 * lifecycle state. Listener registrations go to the context's pending lists or to the beacon,
 * sync-state and station scanner services, and flows are handed out as the collaborators expose
 * them. The members after loadPage adapt the same behavior to a dashboard view and a
 * listener-and-callback API, mostly by calling the earlier methods.
 */
package app.core

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.time.Instant
import kotlinx.coroutines.launch
import eos.CheckInRequest
import eos.NearbyStationsListener
import eos.ResultCallback
import eos.SyncErrorListener
import eos.XixoServiceListener
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.time.Duration

internal class XiXoServiceImpl(
    private val stateContext: CheckOutStateContext,
    private val operationStateMonitoringService: OperatingStateMonitor,
    private val checkInInformationRepository: Repository,
    private val travelReadinessService: TravelReadinessService,
    private val rxSchedulers: SchedulerBundle,
    private val publicTransportService: PublicTransportService,
    private val nearbyStationScannerService: OfferRepository,
    private val syncStateService: StreamSource,
    private val beaconLeftDetection: BeaconLeftDetection,
    private val geofenceService: GeofenceService,
    private val assistedXOutService: AssistedXOutService,
    configurationRepository: SyncController,
    xiXoEventLogger: EventLogger,
    batteryOptimizationWhitelistMonitoringService: BatteryOptimizationMonitor,
    operatingStateBeOutContext: OperatingStateContext,
    versionCheckService: AdapterCache,
    @JourneyOptionsQualifier
    xixoJourneyOptionsDocumentRepository: DocumentLoader,
    @JourneyOptionsQualifier
    bestpriceJourneyOptionsDocumentRepository: DocumentLoader,
    scope: CoroutineScope
) : ServiceFacade {
    /**
     * These fields are filled from the matching plain constructor parameters in the init block;
     * the other collaborators are constructor properties.
     */
    private val versionCheckService: AdapterCache
    private val configurationRepository: SyncController
    /**
     * Collects the subscriptions made by setAdapter, one more per call.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val batteryOptimizationWhitelistMonitoringService: BatteryOptimizationMonitor
    private val scope: CoroutineScope
    private val xiXoEventLogger: EventLogger

    /**
     * Document repository for xixo journey options page.
     */
    private val xixoJourneyOptionsDocumentRepository: DocumentLoader

    /**
     * Document repository for bestprice journey options page.
     */
    private val bestpriceJourneyOptionsDocumentRepository: DocumentLoader
    private val operatingStateBeOutContext: OperatingStateContext

    init {
        this.configurationRepository = configurationRepository
        this.xiXoEventLogger = xiXoEventLogger
        this.batteryOptimizationWhitelistMonitoringService = batteryOptimizationWhitelistMonitoringService
        this.versionCheckService = versionCheckService
        this.operatingStateBeOutContext = operatingStateBeOutContext
        this.xixoJourneyOptionsDocumentRepository = xixoJourneyOptionsDocumentRepository
        this.bestpriceJourneyOptionsDocumentRepository = bestpriceJourneyOptionsDocumentRepository
        this.scope = scope
    }

    /**
     * Only the state current at this call receives the handler; the call itself registers nothing
     * with later states.
     */
    override fun setCallback(callback: CompletionListener) {
        stateContext.currentState().setErrorHandler(callback)
    }

    override fun setHandler(cancelHandler: CheckOutCancelHandler) {
        stateContext.currentState().cancel(cancelHandler)
    }

    /**
     * Adds the listener to pendingRequests unless it is already there, so registering the same
     * listener twice leaves one entry.
     */
    override fun setFilter(listener: BeOutNotifierApi) {
        if (!stateContext.pendingRequests.contains(listener)) {
            stateContext.pendingRequests.add(listener)
        }
    }

    /**
     * Counterpart of setListener, which adds to the same pendingCallbacks collection at most once.
     */
    override fun removeListener(listener: ChangeListener3) {
        stateContext.pendingCallbacks.remove(listener)
    }

    override fun setListener(beOutListener: ChangeListener3) {
        if (!stateContext.pendingCallbacks.contains(beOutListener)) {
            stateContext.pendingCallbacks.add(beOutListener)
        }
    }

    override fun setOptions(callback: CheckInCallback) {
        stateContext.currentState().deactivate(callback)
    }

    /**
     * Registers the listener through the scanner's onResult; removeCallback and
     * removeNearbyStationsListener pass it to onError.
     */
    override fun addCallback(listener: StationsCallback) {
        nearbyStationScannerService.onResult(listener)
    }

    override fun setAdapter(callback: CheckInInformationListener) {
        // Refresh first, then read the stored check-in information
        val checkInInformationSingle =
            checkInInformationRepository.getRemoteStore().andThen(
                checkInInformationRepository.getSettings()
            )
        // The refresh runs on the primary scheduler and the callback on the tertiary one; the
        // callback gets exactly one answer, either the stored information or an empty list.
        disposables.add(
            checkInInformationSingle
                .subscribeOn(rxSchedulers.primaryScheduler)
                .observeOn(rxSchedulers.tertiaryScheduler)
                .subscribe({ checkInInformation ->
                    callback.onCheckInInformation(checkInInformation)
                }, {
                    // A failed refresh or read reports no check-in information.
                    callback.onCheckInInformation(emptyList())
                })
        )
    }

    override fun removeCallback(callback: StationsCallback) {
        nearbyStationScannerService.onError(callback)
    }

    override fun setPolicy(callback: TravelReadinessCallback) {
        stateContext.currentState().fetchTravelReadiness(callback)
    }

    /**
     * Returns at once; delayTimer runs on the Default dispatcher in the injected scope, so its
     * outcome and any exception are not reported to the caller.
     */
    override fun reset() {
        scope.launch(Dispatchers.Default) {
            assistedXOutService.delayTimer()
        }
    }

    override fun getRepository(): SyncController = configurationRepository

    /**
     * Suspends until the current state's syncState returns; the sync(callback) overload below
     * wraps this call.
     */
    override suspend fun sync() {
        val currentState = stateContext.currentState()
        currentState.syncState()
    }

    override fun bindView(trigger: CheckOutTrigger, callback: CheckInCallback) {
        stateContext.currentState().checkOutByTrigger(trigger, callback)
    }

    override fun getStatus(): StateType = stateContext.currentState().lifeCycleState()

    override fun bindModel(tariffSelection: TariffSelection, callback: CheckInCallback) {
        stateContext.currentState().setModel(tariffSelection, callback)
    }

    /**
     * The same flow backs remainingCheckInTime, which turns each instant into whole minutes from
     * now and keeps null as null.
     */
    override fun getSession(): StateFlow<Instant?> = operatingStateBeOutContext.remainingTimeFlow

    override fun updateModel(tariffSelection: TariffSelection, callback: CompletionListener) {
        stateContext.currentState().selectTariff(tariffSelection, callback)
    }

    override fun bindAdapter(checkInAdapter: CiBoCheckInParameters, callback: StoreOperations) {
        stateContext.currentState().bindAdapter(checkInAdapter, callback)
    }

    override fun addObserver(beaconLeftListener: Callback5) {
        beaconLeftDetection.addListener(beaconLeftListener)
    }

    override fun setRequest(syncStateListener: TimerCallback) {
        syncStateService.subscribe(syncStateListener)
    }

    override fun setObserver(syncStateListener: TimerCallback) {
        syncStateService.unsubscribe(syncStateListener)
    }

    /**
     * Passes the sync-state service's timeout through unchanged; syncErrorAge returns the same
     * value.
     */
    override fun getTimestamp(): Long? {
        return syncStateService.getTimeout()

    }

    override fun setKey(message: String) {
        xiXoEventLogger.logAppMessage(message)
    }

    override fun clear() {
        // This asks the power manager again whether this package is exempt from battery
        // optimizations and hands the answer to the monitor.
        batteryOptimizationWhitelistMonitoringService.recheck()
    }

    override fun observeUpdates(): StateFlow<ReportState> {
        return assistedXOutService.state
    }

    override fun getState(): Flow<StateType> {
        return stateContext.lifeCycleStateFlow
    }

    override fun observeState(): Flow<DashboardData> {
        return operationStateMonitoringService.getState()
    }

    override fun observeEvents(): StateFlow<ZoneState> {
        return geofenceService.state
    }

    override fun observeFilter(searchText: Flow<String>): Flow<List<StationWithDistance>> {
        return publicTransportService.observeNearbyStops(searchText)
    }

    override fun observeLoading(): Flow<Boolean?> {
        return stateContext.isBusyFlow
    }

    override fun refresh() {
        stateContext.currentState().reloadState()
    }

    override fun getConfig(): DashboardData {
        return operationStateMonitoringService.currentState()
    }

    /**
     * Sends the same fixed version string every time, together with the caller's module and
     * timeout.
     */
    override suspend fun fetchVersion(module: String?, timeout: Long): Any {
        return versionCheckService.fetchVersion(module, "4.41.0", timeout)
    }

    /**
     * The when is exhaustive over JourneyOptionsType, so a new constant does not compile until it
     * gets its own repository branch here.
     */
    override suspend fun loadPage(journeyOptionsType: JourneyOptionsType): OptionsDocument =
        when (journeyOptionsType) {
            JourneyOptionsType.XIXO ->
                xixoJourneyOptionsDocumentRepository.refresh()
            JourneyOptionsType.BESTPRICE ->
                bestpriceJourneyOptionsDocumentRepository.refresh()
        }

    // The dashboard's view of this service (StateStore): each member reaches the facade's own.
    override val lifecycleState: Flow<StateType> get() = getState()

    override val operatingState: Flow<DashboardData> get() = observeState()

    /**
     * Keeps only active issues and maps each type to its details' message, or an empty string when
     * that entry is absent; associate keeps the last of duplicate types, so two active issues of
     * one type with messages a then b yield b.
     */
    override val problemDetails: Flow<Map<ProtectionCheckType, String>>
        get() = observeState().map { state ->
            state.issues.filter { it.isActive() }.associate { it.type to (it.details["message"] ?: "") }
        }

    // The library reports no warning or info text of its own.
    override val warnings: Flow<String?> get() = flowOf(null)

    override val infos: Flow<String?> get() = flowOf(null)

    /** Whole minutes until the automatic check-out, null while none is due. */
    override val remainingCheckInTime: Flow<Long?>
        get() = getSession().map { beOut -> beOut?.let { Duration.between(Instant.now(), it).toMinutes() } }

    /**
     * These plain-call members forward to the facade's earlier methods, so changing getStatus,
     * getConfig or getTimestamp changes them too.
     */
    override fun currentLifecycleState(): StateType = getStatus()

    override fun currentOperatingState(): DashboardData = getConfig()

    override fun syncErrorAge(): Long? = getTimestamp()

    /**
     * Passing a SyncErrorListener where a TimerCallback is expected compiles only because it is
     * one; the same holds for ResultCallback in checkIn and checkOut.
     */
    override fun addSyncErrorListener(listener: SyncErrorListener) = setRequest(listener)

    override fun removeSyncErrorListener(listener: SyncErrorListener) = setObserver(listener)

    override fun addNearbyStationsListener(listener: NearbyStationsListener) = nearbyStationScannerService.onResult(listener)

    override fun removeNearbyStationsListener(listener: NearbyStationsListener) = nearbyStationScannerService.onError(listener)

    // The library tells no journey legs.
    override fun addListener(listener: XixoServiceListener) {}

    /**
     * Does nothing, like addListener above, so such listeners receive no calls from this class.
     */
    override fun removeListener(listener: XixoServiceListener) {}

    /** Activation from the deactivated state, as a tariff selection activates it. */
    override suspend fun activate() = suspendCancellableCoroutine { continuation ->
        updateModel(TariffSelection(emptyMap()), object : CompletionListener {
            // Each of these resumes the suspended activate; a second resume throws
            // IllegalStateException, and nothing here cancels the tariff selection when the
            // waiting coroutine is cancelled.
            override fun onComplete() = continuation.resume(Unit)

            override fun onError(t: Throwable) = continuation.resumeWithException(t)
        })
    }

    /**
     * Delegates to the current state and suspends until it has marked the travel permission
     * viewed.
     */
    override suspend fun markTicketViewed() = stateContext.currentState().markCurrentTravelPermissionViewed()

    override fun checkIn(request: CheckInRequest, callback: ResultCallback) {
        val position = request.station.position
        // A station without a position gives a null center rather than failing; the item is tagged
        // with SignalOrigin.GEO in every case.
        val center = position?.let { GeoCoordinates(it.latitude, it.longitude) }
        bindAdapter(CiBoCheckInParameters(NamedItem(request.station.id, request.station.name, center, SignalOrigin.GEO),
            request.isSelectedStation), callback)
    }

    override fun checkOut(trigger: CheckOutTrigger, callback: ResultCallback) = bindView(trigger, callback)

    /**
     * Fire-and-forget like reset: the assisted check-out timer runs in the scope after this
     * returns.
     */
    override fun requestAssistedCheckOut() = reset()

    override fun sync(callback: ResultCallback) {
        // Launched in the injected scope with that scope's context, so the callback runs there and
        // this method may return before the sync ends.
        scope.launch {
            try {
                // Calls the suspending no-argument sync above, not this overload.
                sync()
            } catch (e: Throwable) {
                // Catching Throwable also catches CancellationException, so a scope cancelled
                // mid-sync reports it here as an error.
                callback.onError(e)
                return@launch
            }
            // Sits outside the try, so an exception thrown by onSuccess is not routed to onError.
            callback.onSuccess()
        }
    }
}
