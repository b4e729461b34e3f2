/*
 * Exposes the ticket list for one validity tab as LiveData built from flows. The tab fixed at
 * construction decides which repository queries run: VALID and EXPIRED get data, while any other
 * tab gets empty lists and a null overview. Ticket queries follow the auth type, and trips and
 * filtered tickets are merged into one list sorted by time. loading reflects two unique
 * WorkManager jobs. The methods launch ticket meta updates in viewModelScope.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class TicketListViewModel(
    tripRepository: TripRepository,
    private val tConnectRepository: TicketRepository4,
    val ticketMetaRepository: TicketMetaRepository,
    workManager: WorkManager,
    private val tabId: ValidityState,
    networkTimeUtils: NetworkTimeUtils,
    mobileShopSession: MobileShopSession
) : ViewModel() {

    val eventState: MutableLiveData<ConsumableEvent<*>> = MutableLiveData()
    val loading: LiveData<Boolean>
    val filteredState: LiveData<List<Ticket3>>
    val trips: Flow<List<TicketTrip>>
    val existingTicketsState: LiveData<TicketOverview?>
    val tripsAndTickets: LiveData<List<Any>>
    val metaState: LiveData<List<Ticket3>>

    init {
        val syncWorkInfos = workManager
            .getWorkInfosForUniqueWorkLiveData(TicketDownloadWorker::class.java.name)
            .asFlow()
        val abpSyncWorkInfos = workManager
            .getWorkInfosForUniqueWorkLiveData(TicketSyncWorker::class.java.name)
            .asFlow()

        // True while any work under either unique name is ENQUEUED or RUNNING. combine emits only
        // after both WorkInfo flows have emitted at least once.
        loading = combine(syncWorkInfos, abpSyncWorkInfos, LoadingCoroutineImpl())
            .asLiveData()

        // Filtering is on when the auth type is NONE. stateIn starts from false, so the unfiltered
        // query runs first and is replaced once the real auth type arrives. flatMapLatest cancels
        // the previous query on each change, and the shared state stops 5 seconds after its last
        // subscriber leaves.
        val filteredFlow =
            mobileShopSession.authTypeFlow
                .map { it == AuthType.NONE }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)
                .flatMapLatest { filtered ->
                    when (tabId) {
                        ValidityState.VALID -> ticketMetaRepository.getQuery(filtered)
                        ValidityState.EXPIRED -> ticketMetaRepository.getExpired(filtered)
                        else -> flowOf(emptyList())
                    }
                }

        // filteredState and tripsAndTickets each collect filteredFlow separately, so each runs its
        // own query on top of the shared auth state.
        filteredState = filteredFlow.asLiveData()

        // The time is read once, so the trip queries keep the cutoff taken at construction for the
        // whole life of the ViewModel.
        trips = when (tabId) {
            ValidityState.VALID -> tripRepository.getCount(networkTimeUtils.now().time)
            ValidityState.EXPIRED -> tripRepository.observeByRecording(networkTimeUtils.now().time)
            else -> flowOf(emptyList())

        }

        // Only the VALID tab observes existing tickets. It emits null when
        // XiXo is not enabled, as every other tab does.
        existingTicketsState =
            if (tabId == ValidityState.VALID) {
                val existingTickets =
                    if (!XiXoAccessor.isXixoEnabled)
                        flowOf(null)
                    else
                        XiXoAccessor.xiXoLibrary.publicInterface.getTicketOverviewFlow()
                existingTickets.asLiveData()
            } else
                MutableLiveData(null)

        // Emits once trips and filtered tickets both have a value, then again on every change of
        // either.
        tripsAndTickets = combine(trips, filteredFlow, TripsAndTicketsCoroutineImpl()).asLiveData()

        // Unlike filteredState, this ignores both the tab and the auth type.
        metaState = ticketMetaRepository.observe(true).asLiveData()
    }

    fun setTicketMetaDownloadFinished(purchaseId: String, notifier: TicketNotificationManager): Job =
        viewModelScope.launch {
            ticketMetaRepository.updateTicket(purchaseId, true, false, false)
            // The ticket is read again after the update. The notifier runs only if the ticket
            // exists and the current backend supports ticket notifications.
            ticketMetaRepository.getTicketById(purchaseId)?.let { ticket ->
                if (BackendRegistry.getCurrentBackend().hasTicketNotifications()) {
                    notifier.onTicketCreated(ticket)
                }
            }
        }

    fun startTicketMetaDownload(ticketId: String): Job =
        viewModelScope.launch { setTicketMetaDownloadStarted(ticketId) }

    fun setTicketMetaDownloadFailed(ticketId: String): Job =
        viewModelScope.launch { SetTicketMetaDownloadFailedCoroutine(this@TicketListViewModel, ticketId).run() }

    private class LoadingCoroutineImpl : suspend (List<WorkInfo>, List<WorkInfo>) -> Boolean {

        override suspend fun invoke(downloadInfos: List<WorkInfo>, syncInfos: List<WorkInfo>): Boolean {
            // Only these states count as busy; SUCCEEDED, FAILED, BLOCKED and CANCELLED do not.
            val workStates = arrayOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)
            return downloadInfos
                .any { it.state in workStates } || syncInfos
                .any { it.state in workStates }
        }

    }

    private class TripsAndTicketsCoroutineImpl : suspend (List<TicketTrip>, List<Ticket3>) -> List<Any> {
        override suspend fun invoke(trips: List<TicketTrip>, tickets: List<Ticket3>): List<Any> {
            // Example: trip A lists purchase ID p1, and tickets p1 and p2 arrive. The result
            // starts as A, p1, p2 and ends as A, p2 before sorting.
            val result: MutableList<Any> = ArrayList()
            result.addAll(trips)
            result.addAll(tickets)
            // Tickets already covered by a trip segment are shown only through the trip
            trips.forEach { segment ->
                tickets.forEach {
                    if (segment.tickets.contains(it.getPurchaseId())) {
                        // remove drops the first equal ticket. A ticket listed by several trips is
                        // removed once, and later calls remove nothing.
                        result.remove(it)
                    }
                }
            }
            result.sortWith(DepartureTimeComparatorImpl)
            return result
        }
    }

    // Trips without a departure date count as -1
    private object DepartureTimeComparatorImpl : Comparator<Any> {

        override fun compare(lhs: Any, rhs: Any): Int {

            // A trip's validFrom is compared with a ticket's validityEndMillis. For example, a
            // trip from 1000 sorts before a ticket ending at 2000, and a trip without validFrom
            // (-1) sorts before any ticket ending at 0 or later.
            return if (lhs is TicketTrip && rhs is Ticket3) {
                (lhs.validFrom?.time ?: -1L).compareTo(rhs.validityEndMillis)
            }
            else if (lhs is Ticket3 && rhs is TicketTrip) {
                lhs.validityEndMillis.compareTo(
                    rhs.validFrom?.time ?: -1L)
            }
            else if (lhs is TicketTrip && rhs is TicketTrip) {
                (lhs.validFrom?.time ?: -1L).compareTo(
                    rhs.validFrom?.time ?: -1L)
            }
            else {
                // Two tickets, or any other pair of types, compare as equal.
                0
            }
        }
    }

}
