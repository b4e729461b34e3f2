package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements LogEntryStore by passing each operation to a LogDao. Suspending calls hand their
 * continuation straight to the DAO, so any suspension happens there. An injected collection of
 * privacy-critical log tags goes to the DAO for time-bounded fetches and for purging old entries.
 * The plain recent-log query and the count do not use these tags.
 */
public final class LogEntryRepository implements LogEntryStore {

    public final LogDao dao;
    /**
     * Handed to getLogsExcluding and deleteOlderThan; the DAO decides how these tags filter rows.
     */
    public final Collection<String> privacyLogTags;

    public LogEntryRepository(LogDao dao, @RuntimeMarker4 Collection<String> privacyCriticalLogTags) {

        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(privacyCriticalLogTags, "privacyCriticalLogTags");

        this.dao = dao;
        this.privacyLogTags = privacyCriticalLogTags;
    }

    @Override
    public final Object fetchLogEntries(int count, String key, Instant instant, kotlin.coroutines.Continuation<? super List<LogEntry>> continuation) {

        // A null instant selects the plain query for the most recent entries by count and key.
        // Otherwise the DAO also receives the tags and the cutoff instant, and its parameter order
        // puts count fourth.
        if (instant == null) {

            return dao.getRecentLogs(count, key, continuation);
        }

        return dao.getLogsExcluding(key, privacyLogTags, instant, count, continuation);
    }

    @Override
    public final Object deleteLogEntries(List<LogEntry> list, kotlin.coroutines.Continuation<? super Unit> continuation) {

        Object result = dao.deleteAll(list, continuation);

        // A COROUTINE_SUSPENDED marker is passed through so the caller suspends; any completed
        // result is replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void deleteEntries(ArrayList arrayList) {

        dao.insertAll(arrayList);
    }

    @Override
    public final Object purgeOldEntries(String key, Instant instant, kotlin.coroutines.Continuation<? super Unit> continuation) {

        Object result = dao.deleteOlderThan(key, privacyLogTags, instant, continuation);

        // Uses the same pass-through as deleteLogEntries: a suspension marker goes back to the
        // caller, and a finished delete becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void save(LogEntry logEntry) {

        Intrinsics.checkNotNullParameter(logEntry, "logEntry");

        // Synchronous insert of a single entry, in contrast to the suspending fetch and delete
        // methods.
        dao.insert(logEntry);
    }

    @Override
    public final Object countLogEntries(String key, kotlin.coroutines.Continuation<? super Long> continuation) {

        // The result is returned as is, so it is either the suspension marker or the Long count.
        return dao.countLogs(key, continuation);
    }
}
