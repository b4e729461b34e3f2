/*
 * Data source whose load ignores its string argument and asks the dao to deleteBefore the given
 * instant.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.time.Instant;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class InstantCleanupRepository implements DataSource4 {
    public final StationDao dao;

    public InstantCleanupRepository(StationDao stationDao) {
        Intrinsics.checkNotNullParameter(stationDao, "dao");
        this.dao = stationDao;
    }

    @Override
    public final Object load(String str, Instant instant, Continuation<? super Unit> continuation) {
        Object a = this.dao.deleteBefore(instant, continuation);
        // Passes the suspended marker through so the caller waits; any other return means the
        // deletion finished, and Unit is reported.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }
}
