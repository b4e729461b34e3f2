package de.rendavia.mticket.fragment.trip

import de.rendavia.mticket.fragment.ticketlist.TicketRepository
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.trip.Trip
import de.rendavia.mticket.peer.trip.TripRepository
import eos.StringIds

/**
 * Builds the adapter model shown by the trip details screen.
 *
 * Valid tickets are shown first, sorted by validity begin, validity end and purchase time.
 * Expired tickets are grouped below a separate title.
 */
class ConnectTripWithTicketMetaUseCaseImpl(
    private val tripRepository: TripRepository,
    private val ticketRepository: TicketRepository
) : ConnectTripWithTicketMetaUseCase {

    /**
     * Orders expired tickets by validity end, then purchase time, then validity begin.
     */
    private fun compareInvalidTickets(): Comparator<BaseTicketMeta> = compareBy(
        { it.validityEnd },
        { it.purchaseDatetime },
        { it.validityBegin }
    )

    /**
     * Orders valid tickets by validity begin, then validity end, then purchase time.
     */
    private fun compareValidTickets(): Comparator<BaseTicketMeta> = compareBy(
        { it.validityBegin },
        { it.validityEnd },
        { it.purchaseDatetime }
    )

    override suspend fun loadTripWithConnectedTicketMetaData(tripId: Long): List<TripTicketListElement> {
        val trip = tripRepository.loadTripById(tripId)
        val tickets = ticketRepository.getTicketsByIds(trip.tickets)
        return transformTripAndBaseTicketMetaToTripTicketList(trip, tickets)
    }

    override fun transformTripAndBaseTicketMetaToTripTicketList(
        trip: Trip,
        tickets: List<BaseTicketMeta>
    ): List<TripTicketListElement> {
        val result: ArrayList<TripTicketListElement> = arrayListOf()

        // The trip title always comes first, and a missing name becomes an empty title.
        result.add(TripTicketListElement.Title(trip.name ?: ""))
        // Both lists test the same isExpired flag, so every ticket lands in exactly one section.
        val validTickets = tickets.filterNot { it.isExpired }.sortedWith(compareValidTickets())
        val invalidTickets = tickets.filter { it.isExpired }.sortedWith(compareInvalidTickets())
        validTickets.forEach { ticket ->
            result.add(TripTicketListElement.Ticket(ticket))
        }
        // The invalid section title is added only when at least one ticket has expired. With valid
        // A and C and expired B, the list is Title, A, C, InvalidTitle, B. With no tickets at all,
        // only the title remains.
        if (invalidTickets.isNotEmpty()) {
            result.add(TripTicketListElement.InvalidTitle(StringIds.eos_ms_invalidTripSectionTitle))
            invalidTickets.forEach { ticket ->
                result.add(TripTicketListElement.Ticket(ticket))
            }
        }

        return result
    }
}
