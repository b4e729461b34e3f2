/*
 * Implements TripRepository2 over ActivityRecognitionDao in continuation-passing form: a
 * suspending method takes a Continuation and returns the DAO's value or the COROUTINE_SUSPENDED
 * marker, which tells the caller to wait for the resume. Methods taking records first reduce each
 * ActivityRecognitionWithActivities to its recognition entity or that entity's id.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * The stored activity transitions: written by the tracking service, paged and marked by the upload,
 * pruned by the data economy. Every call goes straight to the DAO.
 */
public final class ActivityRecognitionRepository implements TripRepository2 {
    public final ActivityRecognitionDao dao;
    public final Provider<TimeSource4> journeyControllerProvider;

    public ActivityRecognitionRepository(ActivityRecognitionDao dao, Provider<TimeSource4> journeyControllerProvider) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(journeyControllerProvider, "journeyControllerProvider");
        this.dao = dao;
        this.journeyControllerProvider = journeyControllerProvider;
    }

    @Override
    public final Object clearAll(Continuation<? super Unit> continuation) {
        // Delegates to dao.getLastSampleTime; its value is dropped.
        Object result = this.dao.getLastSampleTime((ContinuationImpl) continuation);
        // If the DAO suspended, the marker is passed up so the caller suspends too; otherwise the
        // call completed and Unit is the result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteRoutes(List<ActivityRecognitionWithActivities> list, Continuation<? super Unit> continuation) {
        // Presized to the input; an empty list gives an empty batch for the DAO.
        ArrayList<ActivityRecognitionEntity> entities = new ArrayList<>(list.size());
        for (ActivityRecognitionWithActivities record : list) {
            entities.add(record.recognition);
        }
        Object result = this.dao.insertSamples(entities, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object findTripsAfter(int limit, String userId, Instant since, Continuation<? super List<ActivityRecognitionWithActivities>> continuation) {
        // A null since selects the DAO query that takes only limit and userId; otherwise since is
        // passed as a third bound. The DAO's value, possibly the suspension marker, is returned as
        // is.
        if (since == null) {
            return this.dao.updateRecordStatus(limit, userId, continuation);
        }
        return this.dao.updateRecordTime(limit, userId, since, continuation);
    }

    @Override
    public final void insert(ActivityRecognitionWithActivities record) {
        this.dao.recordActivity(record);
    }

    @Override
    public final void setRoutes(ArrayList routes) {
        this.dao.recordActivities(routes);
    }

    @Override
    public final Object saveRoutes(List<ActivityRecognitionWithActivities> list, Continuation<? super Unit> continuation) {
        ArrayList<Long> ids = new ArrayList<>(list.size());
        for (ActivityRecognitionWithActivities record : list) {
            ids.add(record.recognition.id);
        }
        // This DAO call does not suspend, so the method returns Unit directly without checking for
        // the marker.
        this.dao.removeActivities(ids);
        return Unit.INSTANCE;
    }

    @Override
    public final Object load(String userId, Instant since, Continuation<? super Unit> continuation) {
        // Passes userId and since through unchanged, then maps a completed call to Unit as
        // clearAll does.
        Object result = this.dao.updateLastSeen(userId, since, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
