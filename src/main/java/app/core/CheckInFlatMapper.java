/*
 * Turns a location fix into a deferred check-in write. apply returns a Completable that, once
 * subscribed, stores the check-in information, reads it back for the user id, saves a check-in
 * action carrying the coordinates, and asks for an upload.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import java.time.Instant;

/**
 * Records a check-in at the given coordinates: the check-in information under the recording id,
 * then the check-in action, whose upload is scheduled.
 */
public final class CheckInFlatMapper implements Function<GeoCoordinates, CompletableSource> {
    public final CustomerDataStore store;
    public final String recordingId;
    public final CiBoCheckInParameters parameters;

    public CheckInFlatMapper(CustomerDataStore store, String recordingId, CiBoCheckInParameters parameters) {
        this.store = store;
        this.recordingId = recordingId;
        this.parameters = parameters;
    }

    @Override
    public final CompletableSource apply(GeoCoordinates coordinates) {
        // fromAction defers every write until subscription, so calling apply alone changes
        // nothing, and each subscription repeats all the writes.
        return Completable.fromAction(() -> {
            NamedItem station = parameters.nearbyTransportStation;
            Instant now = store.timeSource.now();
            store.checkInInfoProvider.saveItem(station, now, recordingId);
            // The userId for the action comes from this read, so it has to stay after saveItem.
            CheckInInformation checkInInformation = store.checkInInfoProvider.getClock();
            store.storage.save(new CiCoAction(0L, checkInInformation.userId, recordingId, now, ActionType.CHECK_IN, ActionName.CHECK_OUT, coordinates.getLatitude(), coordinates.getLongitude(), station.getId(), parameters.manualStationSelection, station.origin));
            store.executor.scheduleUpload();
        });
    }
}
