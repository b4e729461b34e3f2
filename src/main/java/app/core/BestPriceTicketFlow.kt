package app.core

import de.rendavia.mobility.ticket.api.TicketException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Emits a loading state, then either the best price ticket for [fareId] or the error
 * that prevented loading it. Cancellation is passed on.
 */
internal fun bestPriceTicketFlow(
    useCases: XiXoTicketUseCases,
    fareId: String,
): Flow<Resource<WebViewTicket>> = flow {
    emit(Resource.loading(null))
    val ticketResult: Resource<WebViewTicket> = try {
        // A null fetch result is reported as an error.
        val result = useCases.bestPriceService.fetch(fareId) ?: throw TicketException()
        Resource.success(
            TicketMapper.createTicket(
                orderUuid = result.ticketId,
                fareId = fareId,
                validFrom = result.metadata.resultAt,
                validUntil = result.metadata.validUntil,
                modifiedAt = result.metadata.resultAt,
                type = TicketType.BestPrice,
                barcode = null,
            ),
        )
    } catch (e: CancellationException) {
        // Rethrown so the Throwable branch below never turns cancellation into an error result.
        throw e
    } catch (e: Throwable) {
        Resource.error(null, e)
    }
    emit(ticketResult)
}
