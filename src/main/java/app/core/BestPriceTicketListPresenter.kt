/*
 * Builds the rows of a best-price ticket list by combining the ticket flow from bestPriceService
 * with the customer's initials. For each ticket it computes how much of the validity period
 * remains and maps the download state to a UI ticket state. startPolling loops until its coroutine
 * is cancelled, launching a refresh in the presenter's scope every 60 seconds, and refreshed
 * tickets reach state through getTicketFlow. state is shared in the given scope on the default
 * dispatcher, starts as an empty list and stays active for five seconds after the last subscriber
 * leaves.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import eos.DashboardEvent
import eos.uptrade.ui_components.EosUiTicket
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class BestPriceTicketListPresenter @AssistedInject constructor(
    @Assisted private val coroutineScope: CoroutineScope,
    coDispatchers: CoDispatchers,
    customerManager: DataRepository,
    private val bestPriceService: BestPriceService,
    private val timeProvider: TimeProvider,
    @Assisted private val onEvent: (DashboardEvent) -> Unit,
) {
    /**
     * Each refresh is launched in coroutineScope rather than awaited, so a slow refresh does not
     * push back the next tick, and cancelling the caller does not cancel a refresh already
     * launched.
     */
    suspend fun startPolling() {
        while (true) {
            coroutineScope.launch {
                bestPriceService.refreshTicketList()
            }

            delay(60000L)
        }
    }

    /**
     * When the repository state has no data, the name becomes an empty string.
     */
    private val customerName: Flow<String> = customerManager.observeState()
        .map { state -> state.data?.let { PersonInitials.initials(it) } ?: "" }
        .flowOn(coDispatchers.default)

    val state: StateFlow<List<TicketRow.BestPriceTicket>> =
        combine(bestPriceService.getTicketFlow(), customerName) { _tickets, customerName ->
            _tickets.map { ticket ->
                val now = timeProvider.now()
                val startOfValidity = ticket.validFrom
                val endOfValidity = ticket.validUntil
                // Elapsed share of the validity period in percent
                val elapsedPercent = when {
                    now.epochSecond <= startOfValidity.epochSecond -> 0
                    now.epochSecond >= endOfValidity.epochSecond -> 100
                    else -> {
                        val total = startOfValidity.until(endOfValidity, ChronoUnit.SECONDS)
                        (startOfValidity.until(now, ChronoUnit.SECONDS) * 100.0f / total).roundToInt()
                    }
                }
                TicketRow.BestPriceTicket(
                    ticket.ticketId,
                    LiteralText(ticket.ticketName),
                    ticket.startName,
                    ticket.validUntil,
                    100 - elapsedPercent,
                    customerName,
                    // Mapped by the ordinal of the download state
                    when (ticket.downloadState.ordinal) {
                        0 -> EosUiTicket.TicketState.DOWNLOADING
                        1 -> EosUiTicket.TicketState.ACTIVE
                        2 -> EosUiTicket.TicketState.DOWNLOAD_FAILED
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
            }
        }.stateIn(coroutineScope + coDispatchers.default, SharingStarted.WhileSubscribed(5000), emptyList())

    companion object

    @AssistedFactory
    interface Factory {
        /**
         * The supplied scope runs both the polling refreshes and the sharing of state.
         */
        fun create(
            coroutineScope: CoroutineScope,
            onEvent: (DashboardEvent) -> Unit,
        ): BestPriceTicketListPresenter
    }
}
