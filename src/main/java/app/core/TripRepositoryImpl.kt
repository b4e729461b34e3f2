package app.core

import java.util.Date

class TripRepositoryImpl(
    private val dao: TripDao,
) : RecordingDao {

    /**
     * Every trip needs a taskId. A single null throws NullPointerException while mapping, before
     * the DAO receives any row.
     */
    override suspend fun insertAll(list: List<TicketTrip>) {
        // Dates are stored as epoch milliseconds and tags as a JSON string. toTrip converts both
        // back and keeps null dates null.
        dao.insertAll(
            list.map { trip ->
                TripEntity(
                    id = trip.id,
                    taskId = trip.taskId!!,
                    name = trip.name,
                    startMillis = trip.start?.time,
                    endMillis = trip.end?.time,
                    type = trip.type,
                    tags = JsonSupport.gson.toJson(trip.tags),
                )
            },
        )
    }

    override fun observeByRecording(id: Long): ExpiredTripsFlow {
        return ExpiredTripsFlow(dao.observeLatestByRecordingId(id), this)
    }

    override suspend fun loadTripById(id: Long): TicketTrip? {
        return dao.getById(id)?.toTrip()
    }

    override fun getCount(id: Long): UnexpiredTripsFlow {
        return UnexpiredTripsFlow(dao.observeByRecordingId(id), this)
    }

    override suspend fun clear() {
        dao.deleteAll()
    }

    companion object {

        fun TripEntity.toTrip(): TicketTrip {
            return TicketTrip(
                id = this.id,
                taskId = this.taskId,
                name = this.name,
                start = this.startMillis?.let { Date(it) },
                end = this.endMillis?.let { Date(it) },
                type = this.type,
                tags = JsonSupport.gson
                    .fromJson(Array<String>::class.java, this.tags)
                    .toList(),
            )
        }
    }
}
