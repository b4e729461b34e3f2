/*
 * Builds the list rows for one recorded trip. The list starts with a header and then the tickets
 * that are still active. If any tickets have expired, a text row follows, and the expired tickets
 * come after it.
 */
package app.core

class TripTicketsLoader(
    private val tripRepository: TripRepository,
    private val ticketMetaRepository: TicketMetaRepository,
    private val networkTimeUtils: NetworkTimeUtils,
) : TripTicketsUseCase {

    override suspend fun buildTripItems(id: Long): List<TripListItem> {
        // An unknown recording id gives an empty list, not even a header row.
        val trip = tripRepository.getByRecording(id) ?: return emptyList()
        // The rows are built from whatever removeTickets returns for the trip's tickets.
        val tickets = ticketMetaRepository.removeTickets(trip.tickets)

        return buildList {
            add(TripListItem.HeaderItem(name = trip.name.orEmpty()))

            // Every ticket is checked against this one time value, so the split between active and
            // expired is consistent.
            val currentTime = networkTimeUtils.currentTime()
            val (expired, active) = tickets.partition { ticket ->
                ticket.isExpiredAt(currentTime)
            }

            // Active tickets run by validity begin, then validity end, then purchase time.
            active.sortedWith(
                compareBy<Ticket3>(
                    { it.validityBeginMillis },
                    { it.validityEndMillis },
                    { it.purchaseDatetimeMillis },
                ),
            ).forEach { ticket ->
                add(TripListItem.TicketItem(ticket = ticket))
            }

            // The separator row is added only when at least one ticket has expired.
            if (expired.isNotEmpty()) {
                add(TripListItem.TextItem())

                // Expired tickets are ordered by validity end first: two tickets ending at the
                // same time are then ordered by purchase time.
                expired.sortedWith(
                    compareBy<Ticket3>(
                        { it.validityEndMillis },
                        { it.purchaseDatetimeMillis },
                        { it.validityBeginMillis },
                    ),
                ).forEach { ticket ->
                    add(TripListItem.TicketItem(ticket = ticket))
                }
            }
        }
    }
}
