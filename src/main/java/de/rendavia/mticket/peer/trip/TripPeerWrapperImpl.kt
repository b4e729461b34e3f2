/*
 * Turns TripPeer queries into suspend calls. It can load all trips, trips split into unexpired and
 * expired by comparing valid_to with the current time, and one trip by id, throwing
 * TripNotFoundException when that trip is missing.
 */
package de.rendavia.mticket.peer.trip

import de.rendavia.mticket.common.ServiceUtils
import de.rendavia.mticket.model.trip.Trip

import javax.inject.Inject

class TripPeerWrapperImpl @Inject constructor(private val tripPeer: TripPeer) : TripPeerWrapper {

    override suspend fun loadTrips(): List<Trip> {
        val trips = tripPeer.queryAll(null, true, null).asIterable().toList()
        return trips
    }

    override suspend fun getUnexpiredTrips(): List<Trip> {
        // A trip whose valid_to equals now still counts as unexpired. Both lists sort by
        // valid_from, then valid_to, latest first.
        val where = TripPeer.COLUMN_VALID_TO + " >= " + ServiceUtils.getCurrentCalendar().timeInMillis
        val orderBy = TripPeer.COLUMN_VALID_FROM + " DESC, " + TripPeer.COLUMN_VALID_TO + " DESC"
        return tripPeer.queryList(where, null, orderBy)
    }

    override suspend fun getExpiredTrips(): List<Trip> {
        val where = TripPeer.COLUMN_VALID_TO + " < " + ServiceUtils.getCurrentCalendar().timeInMillis
        val orderBy = TripPeer.COLUMN_VALID_FROM + " DESC, " + TripPeer.COLUMN_VALID_TO + " DESC"
        return tripPeer.queryList(where, null, orderBy)
    }

    override suspend fun loadTripById(id: Long): Trip {
        return tripPeer.getTripById(id) ?: throw TripNotFoundException(id)
    }
}
