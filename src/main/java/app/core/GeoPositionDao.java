/*
 * Declares the stored-position operations. Methods with a Continuation parameter are suspending
 * calls. The others run on the caller's thread and return their result directly.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO of the geo_positions table (GeoPositionDaoImpl is its generated implementation).
 */
public interface GeoPositionDao {
    /**
     * Blocking version of insertAllSuspend, taking the same untyped ArrayList batch.
     */
    void insertAll(ArrayList positions);

    Object insertAllSuspend(ArrayList positions, Continuation $completion);

    void insertPosition(GeoPosition position);

    Object deletePositions(List<GeoPosition> positions, Continuation<? super Unit> $completion);

    Object deleteUploaded(Continuation<? super Unit> $completion);

    Object markUploaded(List<Long> ids, Continuation<? super Unit> $completion);

    Object deleteUserSince(String userId, Instant since, Continuation<? super Unit> $completion);

    /**
     * Takes the same limit and userId as getPendingUploads plus a newerThan instant.
     */
    Object getPendingUploadPositions(int limit, String userId, Instant newerThan, Continuation $completion);

    Object getPendingUploads(int limit, String userId, Continuation $completion);

    ArrayList getPositionsBetween(Instant start, Instant end);

    /**
     * Returns a Flow to collect rather than a one-time result.
     */
    kotlinx.coroutines.flow.Flow getCoordinatesFlow(String recordingId);

    GeoPosition getLatestBefore(String recordingId, Instant timeStamp);

    GeoPosition getLatestForRecording(String recordingId);
}
