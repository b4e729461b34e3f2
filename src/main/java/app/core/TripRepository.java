/*
 * Trip storage with suspending insert, lookup-by-recording and clear operations, plus two
 * non-suspending calls that return flow objects for a recording id.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TripRepository {
  Object insertAll(List<TicketTrip> trips, Continuation<? super Unit> continuation);
  
  Object getByRecording(long recordingId, Continuation<? super TicketTrip> continuation);
  
  UnexpiredTripsFlow getCount(long recordingId);
  
  ExpiredTripsFlow observeByRecording(long recordingId);
  
  Object clear(Continuation<? super Unit> continuation);
}
