/*
 * Implements TicketService with fixed local results. Requesting a ticket yields an emitter holding
 * null, observing emits loading and then the native ticket preview, and cancelling only checks the
 * keys.
 */
package app.core

import de.rendavia.mobility.ticket.api.TicketService
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException

class TicketRepositoryImpl2 : TicketService {
    override suspend fun requestTicket(orderId: String, offerId: String): ValueEmitter<Any?> {
        return ValueEmitter(null)
    }

    override fun observeTicket(orderId: String, ticketId: String): Flow<Resource<TicketContent>> {
        return LambdaFlow {
            emit(Resource.loading(null))
            // Any failure becomes an error resource, except cancellation, which is rethrown so the
            // collecting coroutine still stops.
            val result = runCatching { Resource.Success(NativeTicketPreview.ticket) }
                .fold(onSuccess = { it }, onFailure = { throwable ->
                    if (throwable is CancellationException) throw throwable
                    Resource.error(null, throwable)
                })
            emit(result)
        }
    }

    override fun cancelTicket(orderId: String, ticketId: String) {
        TicketService.Preconditions.requireKeys(orderId, ticketId)
    }
}
