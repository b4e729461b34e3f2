/*
 * Storage contract mixing blocking calls with Continuation-taking suspend calls for inserting,
 * updating, querying by Instant range or date, and deleting records; insertTrip and replaceTrips
 * take IBeaconEvent2 values.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TripStore {

    Object deleteAll(Continuation<? super Unit> continuation);

    void deleteBefore(Instant instant);

    void insertAll(ArrayList trips);

    Object updateStatus(int id, String status, Continuation continuation);

    ArrayList getTripsBetween(Instant start, Instant end);

    Object findTripsByDate(String date, Instant instant, Continuation<? super Unit> continuation);

    void insertTrip(IBeaconEvent2 iBeaconEvent2);

    Object replaceTrips(List<IBeaconEvent2> list, Continuation<? super Unit> continuation);

    void clearAll(ArrayList trips);

    Object updateTrip(int id, String status, Instant startTime, Continuation continuation);
}
