/*
 * Moves log entries out of an old database's LOG_ENTRY table. The constructor gives the
 * ReadAndDropTable base the table name and its six columns. readRow turns one cursor row into
 * either a Found entry or Skipped, and onLoaded receives the list of loaded entries.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads LOG_ENTRY rows of the old database into LogEntry values. onLoaded hands the loaded entries
 * to the repository.
 */
public final class LogEntryTable extends ReadAndDropTable<LogEntry> {
    public final LogEntryRepository repository;

    public LogEntryTable(LogEntryRepository logEntryRepository) {
        // These names must match the ones readRow looks up, because Cursor.getColumnIndexOrThrow
        // throws IllegalArgumentException for a missing column.
        super("LOG_ENTRY", new String[]{"USER_ID", "TIMESTAMP", "TYPE", "TAG", "MESSAGE", "CODE"});
        Intrinsics.checkNotNullParameter(logEntryRepository, "logEntryRepository");
        this.repository = logEntryRepository;
    }

    @Override
    public final ReadAndDropTable.ReadResult<LogEntry> readRow(Cursor cursor, SQLiteDatabase db) {
        int userIdIndex = cursor.getColumnIndexOrThrow("USER_ID");
        // A row with no user id is skipped rather than failing.
        if (cursor.isNull(userIdIndex)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        String userId = cursor.getString(userIdIndex);
        // TIMESTAMP holds epoch milliseconds.
        Instant timestamp = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("TIMESTAMP")));
        // fromInt throws IllegalArgumentException for any value other than 3 to 7, so an unknown
        // TYPE makes the row fail instead of being skipped.
        LogLevel type = LogLevel.Companion.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow("TYPE")));
        String tag = cursor.getString(cursor.getColumnIndexOrThrow("TAG"));
        String message = cursor.getString(cursor.getColumnIndexOrThrow("MESSAGE"));
        int code = cursor.getInt(cursor.getColumnIndexOrThrow("CODE"));
        // The id 0 makes the insert adapter's nullif(?, 0) bind NULL, so SQLite assigns a new id
        // and the old table's ids are not reused.
        return new ReadAndDropTable.ReadResult.Found<>(new LogEntry(0L, userId, timestamp, type, tag, message, code));
    }

    @Override
    public final void onLoaded(ArrayList entities) {
        this.repository.deleteEntries(entities);
    }
}
