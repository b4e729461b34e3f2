package app.core

import java.time.Instant

/**
 * The stored log entries of the check-in SDK: saved by the event logger, fetched, counted and
 * deleted by the log upload.
 */
interface LoggingRepository {
    suspend fun fetchLogEntries(limit: Int, userId: String, since: Instant?): List<LogEntry>

    suspend fun deleteLogEntries(entries: List<LogEntry>)

    suspend fun countLogEntries(userId: String): Long

    fun save(entry: LogEntry)
}
