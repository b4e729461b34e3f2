/*
 * updateTimestamp is the one concrete method: it finds the user's record with findByKey and passes
 * that record's id to setTimestamp as the row to keep. Every other member is abstract. Results
 * come back as an RxJava Single, a plain value, a Kotlin suspend result via Continuation, or a
 * Flow.
 */
package app.core;

import java.time.Instant;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO of the check_in_information table; CheckInInformationDao is its generated
 * implementation.
 */
public abstract class InstantStore {

    /**
     * Deletes the user's check-ins older than timestamp, keeping the latest one.
     */
    public void updateTimestamp(String userId, Instant timestamp) {
        CheckInInformation latest = findByKey(userId);
        // When findByKey finds nothing, setTimestamp is not called at all.
        if (latest != null) {
            setTimestamp(userId, timestamp, latest.id);
        }
    }

    public abstract Single<List<CheckInInformation>> findRecord(String userId);

    public abstract void setTimestamp(String userId, Instant instant, long keepId);

    public abstract CheckInInformation getLatest();

    public abstract CheckInInformation findByKey(String userId);

    public abstract void insert(CheckInInformation checkInInformation);

    public abstract void insertAll(ArrayList checkInInformation);

    public abstract Object markComplete(String recordingId, Continuation<? super Unit> continuation);

    public abstract Flow observe(String recordingId);
}
