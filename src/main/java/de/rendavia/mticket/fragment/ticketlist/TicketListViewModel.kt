/*
 * Exposes, for one ticket list tab, the tickets, trips, a combined loading flag and the last load
 * error as LiveData. loadTickets and loadTrips push requests into replaying shared flows.
 * mapLatest turns each request into a repository call chosen by tabId, so a newer request cancels
 * one still running. Each pipeline sets its own loading flag around the call and posts failures to
 * error, falling back to an empty list.
 */
package de.rendavia.mticket.fragment.ticketlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.trip.Trip
import de.rendavia.mticket.peer.trip.TripRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

class TicketListViewModel(
    private val ticketRepository: TicketRepository,
    private val tripRepository: TripRepository,
    private val tabId: TicketListTabId = TicketListTabId.VALID,
) : ViewModel() {

    val error: LiveData<Throwable>
        get() = _error

    private val _error = MutableLiveData<Throwable>()

    /**
     * There is one flag per source. The ticket and trip flags are set only by their pipelines, and
     * the legacy flag only by isLoading.
     */
    private val ticketLoadingFlow = MutableStateFlow(false)
    private val tripsLoadingFlow = MutableStateFlow(false)
    private val legacyLoadingFlow = MutableStateFlow(false)

    /**
     * True while any source is busy; for example, tickets false, trips true and legacy false gives
     * true.
     */
    val loading: LiveData<Boolean> = combine(
        ticketLoadingFlow,
        tripsLoadingFlow,
        legacyLoadingFlow
    ) { ticket, trip, legacy -> ticket || trip || legacy }.asLiveData()

    /**
     * Uses the [MutableSharedFlow] as a pub sub bus that triggers the
     * load operations; the latest request is replayed.
     */
    private val loadTicketsTrigger = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _tickets = loadTicketsTrigger
        .mapLatest { expired ->
            ticketLoadingFlow.value = true
            try {
                when (tabId) {
                    TicketListTabId.VALID -> ticketRepository.getUnexpiredTickets(expired)
                    TicketListTabId.EXPIRED -> ticketRepository.getExpiredTickets(expired)
                    else -> emptyList<BaseTicketMeta>()
                }
            } catch (throwable: Throwable) {
                // Rethrows if this load was cancelled, such as by a newer request in mapLatest, so
                // a cancelled load posts no error and emits no empty list.
                coroutineContext.ensureActive()
                _error.postValue(throwable)
                emptyList<BaseTicketMeta>()
            } finally {
                // Clears the flag on success, failure and cancellation alike.
                ticketLoadingFlow.value = false
            }
        }

    /**
     * Nothing loads until this LiveData is observed and loadTickets has emitted; the replayed
     * request lets a new collection run the latest load again.
     */
    val tickets: LiveData<List<BaseTicketMeta>> = _tickets.asLiveData()

    private val loadTripsTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Follows the same pattern as the ticket pipeline, choosing expired or unexpired trips by
     * tabId.
     */
    private val _trips = loadTripsTrigger
        .mapLatest {
            tripsLoadingFlow.value = true
            try {
                when (tabId) {
                    TicketListTabId.VALID -> tripRepository.getUnexpiredTrips()
                    TicketListTabId.EXPIRED -> tripRepository.getExpiredTrips()
                    else -> emptyList<Trip>()
                }
            } catch (throwable: Throwable) {
                coroutineContext.ensureActive()
                _error.postValue(throwable)
                emptyList<Trip>()
            } finally {
                tripsLoadingFlow.value = false
            }
        }

    val trips = _trips.asLiveData()

    /**
     * Lets callers feed loading state from work outside both pipelines into the combined loading
     * flag.
     */
    fun isLoading(value: Boolean) {
        legacyLoadingFlow.value = value
    }

    fun loadTickets(expired: Boolean) {
        // tryEmit never suspends; when the buffer is full the oldest pending request is dropped
        // so the latest one is kept.
        loadTicketsTrigger.tryEmit(expired)
    }

    fun loadTrips() {
        loadTripsTrigger.tryEmit(Unit)
    }
}
