/*
 * Declares blocking inserts for a single log entry or a batch, and suspend methods that take a
 * Continuation for deleting, counting and fetching a user's entries.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;

/**
 * Room DAO of the check-in SDK's log table (LogDaoImpl is its generated implementation).
 */
public interface LogDao {
    void insert(LogEntry log);

    void insertAll(ArrayList logs);

    /**
     * By Kotlin's calling rule each suspend method returns either its result or the
     * coroutine-suspended marker.
     */
    Object deleteAll(List<LogEntry> logs, Continuation<? super Unit> cont);

    Object deleteOlderThan(String userId, Collection<String> tags, Instant time, Continuation<? super Unit> cont);

    Object countLogs(String userId, Continuation<? super Long> cont);

    Object getRecentLogs(int limit, String userId, Continuation cont);

    Object getLogsExcluding(String userId, Collection<String> tags, Instant time, int limit, Continuation<? super List<LogEntry>> cont);
}
