/*
 * Implements EntryDao2 by forwarding to a TripStore. Suspending methods hand their Continuation on
 * to the store. Where the interface expects Unit, a COROUTINE_SUSPENDED marker from the store is
 * passed up unchanged so the caller suspends. Any other store result is replaced by Unit.
 * findSince instead returns the store's result as is.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

/**
 * The stored iBeacon scan events: written by the tracking service, paged and marked by the upload,
 * pruned by the data economy. Every call goes straight to the DAO.
 */
public final class IBeaconEventRepository implements EntryDao2 {
    public final TripStore dao;
    public final Provider<TimeSource4> journeyControllerProvider;

    public IBeaconEventRepository(TripStore dao, Provider<TimeSource4> journeyControllerProvider) {
        // Throws, naming the parameter, if either dependency is null, so a missing dependency
        // fails at construction.
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(journeyControllerProvider, "journeyControllerProvider");
        this.dao = dao;
        this.journeyControllerProvider = journeyControllerProvider;
    }

    @Override
    public final Object saveAll(List<IBeaconEvent2> entryList, Continuation<? super Unit> continuation) {
        // Presized to the input length; an empty list gives the store an empty list.
        ArrayList<Long> ids = new ArrayList<>(entryList.size());
        for (IBeaconEvent2 entry : entryList) {
            ids.add(entry.eventId);
        }
        // This store call does not take the Continuation, so saveAll returns Unit directly and
        // never suspends.
        this.dao.insertAll(ids);
        return Unit.INSTANCE;
    }

    @Override
    public final void insertOne(IBeaconEvent2 entry) {
        this.dao.insertTrip(entry);
    }

    @Override
    public final void updateAll(ArrayList entity) {
        this.dao.clearAll(entity);
    }

    @Override
    public final Object clearAll(Continuation<? super Unit> continuation) {
        Object result = this.dao.deleteAll(continuation);
        // If the store suspended, the marker goes up so the caller waits; otherwise the store's
        // result is dropped and Unit reported.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object updateAll(List<IBeaconEvent2> entryList, Continuation<? super Unit> continuation) {
        Object result = this.dao.replaceTrips(entryList, continuation);
        // Same suspension handling as clearAll.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object findSince(int batchSize, String userId, Instant since, Continuation<? super List<IBeaconEvent2>> continuation) {
        // A null since selects updateStatus, which takes no time argument; otherwise updateTrip
        // receives since. Either way the store's Object, whether the suspension marker or the
        // list, is returned unchanged.
        if (since == null) {
            return this.dao.updateStatus(batchSize, userId, continuation);
        }
        return this.dao.updateTrip(batchSize, userId, since, continuation);
    }

    @Override
    public final Object load(String userId, Instant since, Continuation<? super Unit> continuation) {
        // The store's result is discarded unless it is the suspension marker, as in clearAll.
        Object result = this.dao.findTripsByDate(userId, since, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
