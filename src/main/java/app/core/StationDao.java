/*
 * Room data access for intermediate stations. The methods taking a Continuation are Kotlin suspend
 * functions as seen from Java and deliver their result through it. findLatestStation,
 * findPreviousStation and insert run synchronously on the caller's thread.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Room DAO of the intermediate_stations table (StationDaoImpl is its generated implementation).
 */
public interface StationDao {
    Object deleteBefore(Instant instant, Continuation<? super Unit> continuation);

    Object delete(List<IntermediateStation> stations, Continuation<? super Unit> continuation);

    Object deleteUploaded(Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);

    Object insertAll(ArrayList stations, Continuation continuation);

    IntermediateStation findLatestStation(String recordingId, Instant from, Instant to);

    IntermediateStation findPreviousStation(String recordingId, String stationKey, Instant instant);

    Object getUnuploaded(int limit, Continuation<? super List<IntermediateStation>> continuation);

    Object getUnuploadedBefore(int limit, Instant instant, Continuation<? super List<IntermediateStation>> continuation);

    void insert(IntermediateStation station);
}
