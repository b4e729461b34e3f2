package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.InformativeException
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant
import java.util.concurrent.CancellationException

internal class TicketFlowCombiner(
    private val ticketUseCases: MobileShopTicketUseCases,
    private val ticketId: String
) {
    /**
     * For every data/meta pair this emits a loading state followed by exactly one Success or
     * error. Missing data is reported as an error Resource, not thrown.
     */
    suspend fun emitTicket(
        collector: FlowCollector<Resource<Ticket>>,
        ticketEntry: TicketEvent?,
        ticketInfo: Ticket3?
    ) {
        collector.emit(Resource.loading(null))
        val result: Resource<Ticket> = try {
            // Either side may be null, and a null on either side is treated as an invalid ticket
            // status.
            if (ticketEntry == null || ticketInfo == null) {
                throw InformativeException(R.string.eos_ms_error, R.string.eos_ms_tickeos_ticketstatus_invalid)
            }
            val payload = ticketUseCases.createPayload(ticketEntry, ticketInfo)
            // A null internal id is reported with the same invalid-status error as missing data.
            val internalTicketId = ticketEntry.ticketId
                ?: throw InformativeException(R.string.eos_ms_error, R.string.eos_ms_tickeos_ticketstatus_invalid)
            val ticket = TicketMapper.createTicket(
                internalTicketId = internalTicketId,
                providerTicketId = ticketId,
                validFrom = Instant.ofEpochMilli(ticketInfo.validFromMillis),
                validUntil = Instant.ofEpochMilli(ticketInfo.validUntilMillis),
                issuedAt = Instant.ofEpochMilli(ticketInfo.issuedAtMillis),
                ticketInfoBytes = payload,
                toolbarActions = ticketUseCases.buildToolbarActions(ticketInfo)
            )
            Resource.Success(ticket)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Resource.error(null, throwable)
        }
        collector.emit(result)
    }
}
