package app.core

class TripTicketsLoader(
    private val tripRepository: TripRepository,
    private val ticketMetaRepository: TicketMetaRepository,
    private val networkTimeUtils: NetworkTimeUtils,
) : TripTicketsUseCase {

    override suspend fun buildTripItems(id: Long): List<TripListItem> {
        // An unknown recording id yields an empty list, without even the header item.
        val trip = tripRepository.getByRecording(id) ?: return emptyList()
        val tickets = ticketMetaRepository.get(trip.ticketIds)

        return buildList {
            add(TripListItem.HeaderItem(name = trip.name.orEmpty()))

            // One time reading is used for every ticket, so all of them are judged against the
            // same instant.
            val currentTime = networkTimeUtils.currentTime()
            val (expired, active) = tickets.partition { ticket ->
                ticket.isExpiredAt(dateTimeNow = currentTime)
            }

            // Boolean keys sort false before true, so active tickets whose isValid is false come
            // ahead of valid ones.
            active.sortedWith(
                compareBy<Ticket2>(
                    { it.isValid },
                    { it.validityStart },
                    { it.name },
                ),
            ).forEach { ticket ->
                add(TripListItem.TicketItem(ticket = ticket))
            }

            // The separator text item appears only when at least one ticket has expired.
            if (expired.isNotEmpty()) {
                add(TripListItem.TextItem())

                expired.sortedWith(
                    compareBy<Ticket2>(
                        { it.validityEnd },
                        { it.validityStart },
                        { it.name },
                    ),
                ).forEach { ticket ->
                    add(TripListItem.TicketItem(ticket = ticket))
                }
            }
        }
    }
}
