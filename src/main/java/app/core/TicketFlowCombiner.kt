/*
 * Turns one pair of ticket entry and ticket info into a NativeTicket resource. It emits loading
 * first, then either Success or an error resource. Missing inputs or a missing internal ticket id
 * raise InformativeException, which the catch below turns into an error resource. Cancellation
 * passes through unchanged.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.InformativeException
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant
import java.util.concurrent.CancellationException

internal class TicketFlowCombiner(
    private val ticketUseCases: TicketPresenter,
    private val ticketId: String
) {
    suspend fun emitTicket(
        collector: FlowCollector<Resource<NativeTicket>>,
        ticketEntry: TicketEntry?,
        ticketInfo: Ticket3?
    ) {
        // Every pair emits loading first, so collectors see loading before each new result, not
        // just at the start.
        collector.emit(Resource.loading(null))
        val result: Resource<NativeTicket> = try {
            // Either value being null is reported with the same invalid-status message as a
            // missing ticketId.
            if (ticketEntry == null || ticketInfo == null) {
                throw InformativeException(R.string.eos_ms_error, R.string.eos_ms_tickeos_ticketstatus_invalid, null)
            }
            // The payload is built before the ticketId check, so a failure here also ends up as an
            // error resource.
            val payload = TicketPresenter.createPayload(ticketUseCases, ticketEntry, ticketInfo)
            val internalTicketId = ticketEntry.ticketId
                ?: throw InformativeException(R.string.eos_ms_error, R.string.eos_ms_tickeos_ticketstatus_invalid, null)
            // Times are epoch milliseconds converted to Instant, and details become empty when
            // validDatetimeString is null. The barcode is looked up under the "aztec_barcode" key.
            val ticket = TicketMapper.createTicket(
                internalTicketId = internalTicketId,
                providerTicketId = ticketId,
                title = ticketInfo.title,
                details = ticketInfo.validDatetimeString.orEmpty(),
                validFrom = Instant.ofEpochMilli(ticketInfo.validityBeginMillis),
                validUntil = Instant.ofEpochMilli(ticketInfo.validityEndMillis),
                issuedAt = Instant.ofEpochMilli(ticketInfo.purchaseDatetimeMillis),
                ticketInfoBytes = payload,
                barcodeImage = ticketEntry.purchaseDetails.content.images["aztec_barcode"],
                toolbarActions = TicketPresenter.buildToolbarActions(ticketUseCases, ticketInfo)
            )
            Resource.Success(ticket)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            // Every other failure becomes an error with no data, and the collector still receives
            // it below.
            Resource.error(null, throwable)
        }
        collector.emit(result)
    }
}
