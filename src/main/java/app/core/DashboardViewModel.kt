/*
 * Exposes the dashboard's data to the UI as LiveData built from repository and WorkManager flows.
 * Errors from the two category flows are routed into one shared error stream. Ticket, trip and
 * XiXo sources are merged into a single state flow, which feeds both the ticket card and the
 * logged-out hint. The download-status methods write ticket meta flags in viewModelScope, and a
 * finished download also emits a ticket event.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel(
    categoryRepository: ItemsProvider,
    private val productRepository: ProductRepository,
    topSellerRepository: ItemRepository3,
    tripRepository: TripRepository,
    private val ticketMetaRepository: TicketMetaRepository,
    private val coDispatchers: CoDispatchers,
    favoriteRepository: FavoriteRepository,
    fillCategoryTreeWithProductsUseCase: ProductListProvider,
    creditRepository: DataSource,
    workManager: WorkManager,
    networkTimeUtils: NetworkTimeUtils,
    mobileShopSession: MobileShopSession,
) : ViewModel() {

    /**
     * Fed by the catch blocks of the category flows; once a flow's error is caught that flow
     * completes, so its list keeps the last value it had.
     */
    private val _errors = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = _errors

    val categoryList: LiveData<List<Marker57>> =
        categoryRepository.getItems().catch { _errors.value = it }.asLiveData()

    val filledCategoryTreeWithProducts: LiveData<List<Marker57>> = fillCategoryTreeWithProductsUseCase.getProducts().catch {
        _errors.value = it
    }.asLiveData()

    /**
     * True while any work item under the three unique work names is ENQUEUED or RUNNING. For
     * example, an empty download list, one SUCCEEDED manifest sync and one ENQUEUED ticket sync
     * give true. combine emits nothing until each of the three sources has emitted at least once.
     */
    private val loading: Flow<Boolean> = combine(
        workManager.getWorkInfosForUniqueWorkLiveData(TicketDownloadWorker::class.java.name).asFlow(),
        workManager.getWorkInfosForUniqueWorkLiveData(ManifestSyncWorker::class.java.name).asFlow(),
        workManager.getWorkInfosForUniqueWorkLiveData(TicketSyncWorker::class.java.name).asFlow(),
    ) { downloadWorkInfos, managerSyncWorkInfos, ticketSyncWorkInfos ->
        return@combine listOf(
            downloadWorkInfos,
            managerSyncWorkInfos,
            ticketSyncWorkInfos,
        ).any { list ->
            list.any {
                it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING
            }
        }
    }
    val loadingLiveData: LiveData<Boolean> = loading.asLiveData()

    private val _ticketEvents = MutableLiveData<Ticket3>()
    val ticketEventsView: LiveData<Ticket3> = _ticketEvents

    /**
     * distinctUntilChanged skips emissions equal to the previous list, so observers are not
     * re-notified with identical contents.
     */
    val ticketMetas: LiveData<List<Ticket3>> =
        ticketMetaRepository.getQuery(false).distinctUntilChanged().asLiveData()

    private val tickets = ticketMetaRepository.getStorage()
    private val trips = tripRepository.getCount(networkTimeUtils.currentTime())

    // Without a XiXo instance there is no XiXo ticket to show
    private val xixo: Flow<TicketOverview?> = if (!XiXoAccessor.isXixoEnabled) {
        ValueEmitter(null) as Flow<TicketOverview?>
    } else {
        XiXoAccessor.xiXoLibrary.publicInterface.getTicketOverviewFlow()
    }
    /**
     * Uses only the first stored ticket. If some trip lists that ticket's purchaseId, the state
     * shows the trip, otherwise the ticket itself. With no tickets at all, tripOrTicket is null.
     * WhileSubscribed(0, 0) stops the upstream as soon as the last collector leaves and resets to
     * the empty initial state. Because this value is shared, ticketStateAsLiveData and
     * showLoggedOutInfo reuse one upstream collection.
     */
    private val _ticketState = combine(tickets, trips, xixo) { ticketList, tripList, xiXoTicket ->
        val ticket = ticketList.firstOrNull()
        val nextCombined = if (ticket != null) {
            val trip = tripList.firstOrNull { it.tickets.contains(ticket.purchaseId) }
            if (trip != null) {
                TicketListState.NewestTrip(trip)
            } else {
                TicketListState.NewestTicket(ticket)
            }
        } else {
            null
        }
        DashboardTicketState(xiXoTicket, nextCombined)
    }.stateIn(
        scope = viewModelScope,
        initialValue = DashboardTicketState(null, null),
        started = SharingStarted.WhileSubscribed(0L, 0L),
    )
    val ticketStateAsLiveData: LiveData<DashboardTicketState> = _ticketState.asLiveData()

    val topSellers =
        topSellerRepository.observeItems().asLiveData()

    val favorites =
        favoriteRepository.observeAll().asLiveData()

    /**
     * flatMapLatest cancels the product observation for the previous category list whenever a new
     * one arrives. Categories without an identifier are left out of the lookup but remain in the
     * emitted pair.
     */
    val creditInfoList: LiveData<kotlin.Pair<List<Category>, List<BaseProduct>>> =
        creditRepository.getCreditInfos().flatMapLatest { categories ->
            productRepository.observeProductsByIdentifiers(
                categories.mapNotNull { it.identifier }
            ).map {
                categories to it
            }
        }.asLiveData()

    /**
     * True only when the user is not authenticated and there is neither a XiXo ticket nor a trip
     * or ticket. Until the real sources emit, the empty initial ticket state makes this depend on
     * login alone.
     */
    val showLoggedOutInfo =
        combine(mobileShopSession.isAuthenticatedAsFlow, _ticketState) { isLoggedIn, ticketState ->
            !isLoggedIn && ticketState.xixoTicket == null && ticketState.tripOrTicket == null
        }.asLiveData()

    /**
     * The callback runs on the main dispatcher after the repository query. If viewModelScope is
     * cancelled first, the callback is never invoked.
     */
    fun hasAnonymousTickets(callback: Switchable) {
        viewModelScope.launch {
            val hasTickets = ticketMetaRepository.hasAnonymousTickets()
            withContext(coDispatchers.main) {
                callback.setEnabled(hasTickets)
            }
        }
    }

    data class DashboardTicketState(
        @JvmField val xixoTicket: TicketOverview?,
        @JvmField val tripOrTicket: TicketListState?,
    )

    sealed class TicketListState {
        data class NewestTicket(@JvmField val ticket: Ticket3) : TicketListState()
        data class NewestTrip(@JvmField val trip: TicketTrip) : TicketListState()
    }

    /**
     * Each of the three status methods sets exactly one of the three flags to true: failed here,
     * finished and started below.
     */
    fun setTicketMetaDownloadFailed(ticketId: String) {
        viewModelScope.launch {
            ticketMetaRepository.updateTicket(
                ticketId,
                isDownloaded = false,
                isDownloadProgressing = false,
                isDownloadFailed = true,
            )
        }
    }

    fun setTicketMetaDownloadFinished(
        purchaseId: String,
        notifier: TicketNotificationManager,
    ) {
        viewModelScope.launch {
            ticketMetaRepository.updateTicket(
                purchaseId,
                isDownloaded = true,
                isDownloadProgressing = false,
                isDownloadFailed = false,
            )

            // The ticket is re-read after its flags are updated. If it cannot be found, neither a
            // notification nor an event is produced. postValue is used because this may run off
            // the main thread; several quick posts may reach observers as only the latest value.
            ticketMetaRepository.getTicketById(purchaseId)?.let { ticket ->
                if (BackendRegistry.getCurrentBackend().hasTicketNotifications()) {
                    notifier.onTicketCreated(ticket)
                }
                _ticketEvents.postValue(ticket)
            }
        }
    }

    fun setTicketMetaDownloadStarted(ticketId: String) {
        viewModelScope.launch {
            ticketMetaRepository.updateTicket(
                ticketId,
                isDownloaded = false,
                isDownloadProgressing = true,
                isDownloadFailed = false,
            )
        }
    }
}
