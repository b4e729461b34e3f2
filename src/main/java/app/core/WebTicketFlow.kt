/*
 * Builds a flow that emits a loading resource and then a single result: either the tickets built
 * from the travel permission and a mapped ticket, or an error resource carrying the failure.
 */
package app.core

import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun webTicketFlow(
    bookingId: String,
    travelPermission: TravelPermission,
    validUntil: Instant,
    xiXoTicketUseCases: XiXoTicketUseCases,
    webConfiguration: WebSession,
): Flow<Resource<Ticket>> = flow {
    emit(Resource.loading(null))

    emit(
        try {
            val ticket = TicketMapper.createTicket(
                bookingId = bookingId,
                ticketId = travelPermission.ticketId,
                validFrom = travelPermission.validFrom,
                validUntil = travelPermission.validUntil,
                relevantValidUntil = validUntil,
                barcodeSource = BarcodeSource.Default,
                null,
            )

            val tickets = xiXoTicketUseCases.buildTickets(
                permission = travelPermission,
                ticket = ticket,
                session = webConfiguration,
            )

            Resource.success(data = tickets)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Resource.error(null, exception)
        }
    )
}
