/*
 * Builds the checked-in ticket view from several service streams: customer initials, a travel
 * permission fetched through a callback, the first check-in entry fetched through an adapter, and
 * an expiry state derived from three boolean streams. The four feed one combine into TicketData,
 * which xixoCheckedInTicketFlow exposes only while the service state is STARTED and replaces with
 * null otherwise. Each small Flow class maps one upstream value per emission, and the extension
 * helpers at the end wrap the service flows in them.
 */
package app.core

import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * Presents XiXoTicket data overview
 */
class XiXoTicketOverviewPresenter(
  private val xiXoService: ServiceFacade,
  customerManager: DataRepository,
  @ComputeContext private val computeContext: CoroutineContext,
) {
  /**
   * Emits the customer's initials, or an empty string when the resource has no data, with the
   * upstream work moved to computeContext.
   */
  private val customerIdFlow: Flow<String> = CustomerIdFlow(customerManager.observeState())
    .flowOn(computeContext)

  /**
   * Keying on equality with STARTED means a new permission is fetched only when the state enters
   * or leaves STARTED, not on every repeated STARTED emission.
   */
  private val ticketIdFlow = TicketIdFlow(
    xiXoService.getState().distinctUntilChangedBy { state -> state == StateType.STARTED },
  )

  /**
   * Upstream is keyed on isRunning, and the trailing distinctUntilChanged drops check-in entries
   * equal to the last one emitted.
   */
  private val ticketPriceFlow: Flow<CheckInInformation> = TicketPriceFlow(
    xiXoService.getState().distinctUntilChangedBy { state -> state.isRunning() },
  ).distinctUntilChanged()

  /**
   * combine emits only after all three inputs have emitted once. The result is ACTIVE only when
   * all three are false; for example (false, false, false) gives ACTIVE and (true, false, false)
   * gives EXPIRING.
   */
  private val ticketState: Flow<TicketData.TicketState> = combine(
    xiXoService.observeUpdates().hasTicket(),
    xiXoService.observeEvents().isFlagged(),
    xiXoService.getSession().hasTimestamp(),
  ) { isBeoutPending, isBeoutLocked, isFraudSuspected ->
    if (isFraudSuspected) TicketData.TicketState.EXPIRING else {
      if (!isBeoutPending && !isBeoutLocked) TicketData.TicketState.ACTIVE else TicketData.TicketState.EXPIRING
    }
  }.distinctUntilChanged()

  /**
   * No TicketData appears until all four inputs have emitted, so nothing is shown before a first
   * check-in entry arrives. A null permission (fetch failed or not STARTED) forces DOWNLOAD_FAILED
   * over the derived state. An empty product description becomes a null name. Traveller lists of
   * sizes 1 and 2 give 3 additional passengers.
   */
  private val ticketFlow: Flow<TicketData?> = combine(
    ticketIdFlow,
    ticketState,
    customerIdFlow,
    ticketPriceFlow,
  ) { ticketId, ticketState, customerId, ticketPrice ->
    TicketData(
      ticketName = ticketId?.productDescription?.ifEmpty { null },
      startName = ticketPrice.originStationDisplayName,
      checkInTime = ticketPrice.checkInTimeStamp,
      userInitials = customerId,
      additionalPassengers = ticketId?.tariffSelection?.optionValues?.values
        ?.filterIsInstance<TariffSelectionValue.TravellerListValue>()?.sumOf { it.travellerList.size } ?: 0,
      ticketState = if (ticketId == null) TicketData.TicketState.DOWNLOAD_FAILED else ticketState,
    )
  }

  /**
   * Emits the ticket data while checked in and null otherwise
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  val xixoCheckedInTicketFlow: Flow<TicketData?> = xiXoService.getState().isStarted()
    .distinctUntilChanged()
    .transformLatest<Boolean, TicketData?> { isCheckedIn ->
      if (isCheckedIn) emitAll(ticketFlow) else emit(null)
    }
    .flowOn(computeContext)

  val ticketOverviewFlow: Flow<TicketOverview?> = TicketMappingFlow(xixoCheckedInTicketFlow)

  val tickets: Flow<List<TicketRow.XiXoTicket>> = TicketListFlow(xixoCheckedInTicketFlow)

  /**
   * Maps the customer resource to a string, empty when there is no customer
   */
  private class CustomerIdFlow(private val upstream: Flow<Resource<CustomerData>>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect { customerResource ->
      val customer: CustomerData? = customerResource.data
      // A null customer yields an empty string rather than skipping the emission.
      collector.emit(customer?.let(PersonInitials::initials) ?: "")
    }
  }

  /**
   * Get [ticketId] from xixo service while checked in
   */
  private inner class TicketIdFlow(private val upstream: Flow<StateType>) : Flow<TravelPermission?> {
    override suspend fun collect(collector: FlowCollector<TravelPermission?>) = upstream.collect { state ->
      val ticketId = if (state == StateType.STARTED) {
        // Any exception during the callback-based fetch is turned into a null permission.
        runCatching {
          // Suspends until TravelPermissionCallback resumes the continuation with the permission.
          suspendCoroutine<TravelPermission> { continuation ->
            xiXoService.setPolicy(TravelPermissionCallback(continuation))
          }
        }.getOrNull()
      } else null

      // A null is emitted for non-STARTED states as well, so downstream sees the permission
      // cleared.
      collector.emit(ticketId)
    }
  }

  /**
   * Get [ticketPrice] from xixo service, skipping states without a price
   */
  private inner class TicketPriceFlow(private val upstream: Flow<StateType>) : Flow<CheckInInformation> {
    override suspend fun collect(collector: FlowCollector<CheckInInformation>) = upstream.collect { state ->
      val ticketPrice = if (state.isRunning()) {
        // Only the first check-in entry is used. With no entry, nothing is emitted.
        suspendCoroutine<List<CheckInInformation>> { xiXoService.setAdapter(it::resume) }.firstOrNull()
      } else null

      // States that are not running emit nothing, so combine keeps using the last check-in entry.
      if (ticketPrice != null) collector.emit(ticketPrice)
    }
  }

  /**
   * Get [isBeoutPending] from the report state
   */
  private class HasTicketFlow(private val upstream: Flow<ReportState>) : Flow<Boolean> {
    /**
     * Only the Notifying and NotifyingIndefinitely report states count as pending.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect { ticketUpdates ->
      val isBeoutPending = when (ticketUpdates) {
        is ReportState.Notifying -> true
        is ReportState.NotifyingIndefinitely -> true
        else -> false
      }
      collector.emit(isBeoutPending)
    }
  }

  /**
   * Get [isBeoutLocked] from xixo service
   */
  private class IsFlaggedFlow(private val upstream: Flow<ZoneState>) : Flow<Boolean> {
    /**
     * True only when the zone state is Outside and its notify flag is set.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect { zoneState ->
      collector.emit(zoneState is ZoneState.Outside && zoneState.notify)
    }
  }

  /**
   * Get [isFraudSuspected] from xixo service
   */
  private class HasTimestampFlow(private val upstream: Flow<Instant?>) : Flow<Boolean> {
    /**
     * Any non-null timestamp counts as suspected.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect { timestamp ->
      collector.emit(timestamp != null)
    }
  }

  /**
   * Get [checkInState] from xixo service
   */
  private class IsStartedFlow(private val upstream: Flow<StateType>) : Flow<Boolean> {
    /**
     * Only STARTED maps to true, and every other state maps to false.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect { state ->
      collector.emit(state == StateType.STARTED)
    }
  }

  /**
   * These extension helpers let the service flows be chained with the wrapper classes above inside
   * the combine and the checked-in flow.
   */
  private fun Flow<ReportState>.hasTicket(): Flow<Boolean> = HasTicketFlow(this)

  private fun Flow<ZoneState>.isFlagged(): Flow<Boolean> = IsFlaggedFlow(this)

  private fun Flow<Instant?>.hasTimestamp(): Flow<Boolean> = HasTimestampFlow(this)

  private fun Flow<StateType>.isStarted(): Flow<Boolean> = IsStartedFlow(this)

}
