/*
 * Suspend-function contract, seen from Java, for the trip queries; each method takes a
 * Continuation and returns its result or a suspension marker.
 */
package de.rendavia.mticket.peer.trip;

import de.rendavia.mticket.model.trip.Trip;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface TripRepository {
    Object loadTrips(Continuation<? super List<Trip>> continuation);
    Object getUnexpiredTrips(Continuation<? super List<Trip>> continuation);
    Object getExpiredTrips(Continuation<? super List<Trip>> continuation);
    Object loadTripById(long id, Continuation<? super Trip> continuation);
}
