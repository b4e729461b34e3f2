/*
 * Implements TransactionRepository by forwarding each call to a GeoPositionDao that stores geo
 * positions keyed by recording id. Suspending DAO calls receive the caller's Continuation. If the
 * DAO suspends, the COROUTINE_SUSPENDED marker is returned as is; otherwise Unit is returned,
 * which is how a suspend function returning Unit looks from Java. Lookups and the pending-upload
 * queries pick a DAO query by whether an Instant is given.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class RecordingRepository
implements TransactionRepository {
    public final GeoPositionDao dao;

    public RecordingRepository(GeoPositionDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    @Override
    public Object deleteExpired(Continuation<? super Unit> continuation) {
        // The suspended marker must be passed on unchanged, since the real result arrives later
        // through the continuation; returning Unit instead would end the call early.
        Object object = this.dao.deleteUploaded(continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void deleteAll(ArrayList list) {
        // Hands the list to dao.insertAll synchronously, without a Continuation.
        this.dao.insertAll(list);
    }

    @Override
    public GeoPosition findByKeyAndDate(String string, Instant instant) {
        Intrinsics.checkNotNullParameter(string, "recordingId");
        GeoPositionDao geoPositionDao = this.dao;
        // A null instant selects the latest position of the recording; otherwise getLatestBefore
        // is queried with that instant.
        if (instant == null) {
            return geoPositionDao.getLatestForRecording(string);
        }
        return geoPositionDao.getLatestBefore(string, instant);
    }

    @Override
    public Object getByFilter(int kind, String string, Instant instant, Continuation<? super List<GeoPosition>> continuation) {
        GeoPositionDao geoPositionDao = this.dao;
        // Same null rule for pending uploads: without an instant only kind and id filter, with one
        // the instant is passed as an extra filter.
        if (instant == null) {
            return geoPositionDao.getPendingUploads(kind, string, continuation);
        }
        return geoPositionDao.getPendingUploadPositions(kind, string, instant, continuation);
    }

    @Override
    public Object insertAll(List<GeoPosition> list, Continuation<? super Unit> continuation) {
        // Hands the list to dao.deletePositions and follows the same suspend-or-Unit rule as
        // deleteExpired.
        Object object = this.dao.deletePositions(list, continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object load(String string, Instant instant, Continuation<? super Unit> continuation) {
        // Passes id and instant to dao.deleteUserSince, with the same suspend-or-Unit rule.
        Object object = this.dao.deleteUserSince(string, instant, continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow<List<Coordinates>> observeByKey(String string) {
        Intrinsics.checkNotNullParameter(string, "recordingId");
        // Returns the DAO's Flow directly, without wrapping it.
        return this.dao.getCoordinatesFlow(string);
    }

    @Override
    public void save(GeoPosition geoPosition) {
        // Non-suspending insert, so the DAO call runs on the caller's thread.
        this.dao.insertPosition(geoPosition);
    }

    @Override
    public Object updateAll(List<GeoPosition> list, Continuation<? super Unit> continuation) {
        Iterable<GeoPosition> iterable = list;
        // Only the ids are sent, e.g. positions with ids 4 and 9 become [4, 9] for markUploaded.
        ArrayList ids = new ArrayList<>(IterablesKt.sizeOrDefault(iterable, 10));
        for (GeoPosition geoPosition : iterable) {
            long id = geoPosition.id;
            ids.add(Long.valueOf(id));
        }
        Object object = this.dao.markUploaded(ids, continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
