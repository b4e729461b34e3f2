/*
 * Runs a prepared Room query on the DAO's database and maps each row of the log table to a
 * LogEntry. Column indexes are looked up once before the loop. The finally block still closes the
 * cursor and releases the query when mapping throws.
 */
package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads the log rows of the given query and releases the query afterwards.
 */
final class LogQueryCallable implements Callable<List<LogEntry>> {
    public final LogDaoImpl dao;
    public final RoomSQLiteQuery query;

    LogQueryCallable(LogDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<LogEntry> call() {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow fails when a column is missing from the result, so the query
            // must select all seven log columns.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            final int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            // Sized to the row count. An empty result gives an empty list, never null.
            final List<LogEntry> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL timestamp column turns into null here and then fails the whole read
                // instead of skipping the row.
                final Instant timestamp = InstantConverter.toInstant(cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)));
                if (timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                // An unknown level value throws IllegalArgumentException from fromInt, which
                // aborts the read and returns no partial list.
                final LogLevel type = LogLevel.Companion.fromInt(cursor.getInt(typeIndex));
                list.add(new LogEntry(cursor.getLong(idIndex), cursor.getString(userIdIndex), timestamp, type,
                        cursor.getString(tagIndex), cursor.getString(messageIndex), cursor.getInt(codeIndex)));
            }
            return list;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, so this callable must not be called
            // twice.
            this.query.release();
        }
    }
}
