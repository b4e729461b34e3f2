/*
 * Declares data access for TripEntity rows. The Continuation-taking methods are Kotlin suspend
 * functions seen from Java and return their value or a suspension marker. The two observe methods
 * return Flows of lists for a recording id.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RecordingDao2 {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<TripEntity>> continuation);

    Object getById(long id, Continuation<? super TripEntity> continuation);

    Object insertAll(ArrayList list, Continuation continuation);

    Flow<List<TripEntity>> observeByRecordingId(long recordingId);

    Flow<List<TripEntity>> observeLatestByRecordingId(long recordingId);
}
