/*
 * Converts TicketTrip values to TripEntity rows for the dao and back again. One-shot reads convert
 * with toTrip, while the two observe methods wrap dao streams in flow classes that are handed this
 * repository. clear removes every row through the dao.
 */
package app.core

import java.util.Date

class TripRepositoryImpl(
    internal val dao: RecordingDao2,
) : TripRepository {

    override suspend fun insertAll(list: List<TicketTrip>) {
        // Dates are stored as epoch milliseconds and the ticket ids as a JSON string. toTrip converts both
        // back and keeps null dates null.
        dao.insertAll(
            ArrayList(
                list.map { trip ->
                    TripEntity(
                        trip.ticketId,
                        trip.name,
                        trip.description,
                        trip.validFrom?.time,
                        trip.validTo?.time,
                        trip.validityText,
                        JsonSupport.gson.toJson(trip.tickets),
                    )
                },
            ),
        )
    }

    override fun observeByRecording(id: Long): ExpiredTripsFlow {
        // The flow gets the latest-row stream for the id together with this repository.
        return ExpiredTripsFlow(dao.observeLatestByRecordingId(id), this)
    }

    override suspend fun getByRecording(id: Long): TicketTrip? {
        // Yields null when the dao finds no row for the id.
        return dao.getById(id)?.let { toTrip(it) }
    }

    override fun getCount(id: Long): UnexpiredTripsFlow {
        return UnexpiredTripsFlow(dao.observeByRecordingId(id), this)
    }

    override suspend fun clear() {
        dao.deleteAll()
    }

    /**
     * Parses the ticket JSON as a String array, then copies it into a mutable list.
     */
    fun toTrip(entity: TripEntity): TicketTrip {
        return TicketTrip(
            entity.id,
            entity.name,
            entity.description,
            entity.validFrom?.let { Date(it) },
            entity.validTo?.let { Date(it) },
            entity.validityText,
            JsonSupport.gson
                .fromJson(entity.tickets, Array<String>::class.java)
                .toMutableList(),
        )
    }
}
