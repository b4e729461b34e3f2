/*
 * Implements ItineraryDao by passing each call to an ItemStore2. The suspend-style methods return
 * the coroutine COROUTINE_SUSPENDED marker unchanged so the caller suspends. When the call
 * completes at once, they return Unit and discard the store's own result. queryByDay picks one of
 * two store queries depending on whether a time is given.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class ItemRepository implements ItineraryDao {
    public final ItemStore2 dao;

    public ItemRepository(ItemStore2 d) {
        // A null store is rejected here, at construction, instead of on first use.
        Intrinsics.checkNotNullParameter(d, "dao");
        this.dao = d;
    }

    @Override
    public final Object insertAll(List<BeaconEventEntity> list, Continuation<? super Unit> continuation) {
        Object result = this.dao.insertAll(list, continuation);
        // The marker has to be passed through unchanged; replacing it with Unit would make the
        // caller resume before the insert has finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void clearCache(ArrayList z) {
        this.dao.updateAll(z);
    }

    @Override
    public final Object load(String s, Instant instant, Continuation<? super Unit> continuation) {
        Object result = this.dao.updateTime(s, instant, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void insert(BeaconEventEntity b) {
        this.dao.insertOne(b);
    }

    @Override
    public final Object queryByDay(int i, String s, Instant instant, Continuation<? super List<BeaconEventEntity>> continuation) {
        ItemStore2 dao = this.dao;
        // A null instant selects the key-only query. For example, queryByDay(3, "x", null, c)
        // calls findByKey(3, "x", c).
        if (instant == null) {
            return dao.findByKey(i, s, continuation);
        }
        return dao.findByKeyAndTime(i, s, instant, continuation);
    }
}
