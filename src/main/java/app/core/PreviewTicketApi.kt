/*
 * Implements TicketService with fixed local data. requestTicket returns an empty result, and
 * cancelTicket only checks its arguments. observeTicket emits loading and then a single state from
 * createPreviewTicket that carries a fixed Aztec barcode.
 */
package app.core

import de.rendavia.mobility.ticket.api.TicketService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PreviewTicketApi : TicketService {

    override suspend fun requestTicket(ticketId: String, key: String): TicketRequestResult =
        TicketRequestResult(null)

    override fun observeTicket(ticketId: String, key: String): Flow<Resource<TicketModel>> = flow {
        emit(Resource.loading(null))

        val result = try {
            val currentState = createPreviewTicket()

            // fixed barcode data for the preview
            val contentBytes = "test barcode data testestestestestest".toByteArray()
            val barcodeConfiguration =
                BarcodeSource.DynamicBarcode(AztecCode.Raw(contentBytes), TicketKey.Default)
            Resource.success(currentState.copy(barcodeConfiguration = barcodeConfiguration))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Resource.error(null, t)
        }

        emit(result)
    }

    override fun cancelTicket(ticketId: String, key: String) {
        TicketService.requireKeys(ticketId, key)
    }

}
