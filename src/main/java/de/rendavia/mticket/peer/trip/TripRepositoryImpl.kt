/*
 * Runs every trip query on the io dispatcher, so callers on the main thread can await results
 * while the synchronous SQLite work in TripPeer occupies a background thread. Results and
 * exceptions pass through unchanged.
 */
package de.rendavia.mticket.peer.trip

import de.rendavia.mticket.model.trip.Trip
import de.rendavia.mticket.utils.CoDispatchers

import javax.inject.Inject

import kotlinx.coroutines.withContext

class TripRepositoryImpl @Inject constructor(
    private val tripPeer: TripPeerWrapper,
    private val coDispatchers: CoDispatchers
) : TripRepository {

    override suspend fun loadTrips(): List<Trip> =
        withContext(coDispatchers.io) { tripPeer.loadTrips() }

    override suspend fun getUnexpiredTrips(): List<Trip> =
        withContext(coDispatchers.io) { tripPeer.getUnexpiredTrips() }

    override suspend fun getExpiredTrips(): List<Trip> =
        withContext(coDispatchers.io) { tripPeer.getExpiredTrips() }

    override suspend fun loadTripById(id: Long): Trip =
        withContext(coDispatchers.io) { tripPeer.loadTripById(id) }
}
