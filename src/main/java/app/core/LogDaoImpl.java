/*
 * Implements data access for the log table on a Room database. insert and insertAll run
 * synchronously on the caller's thread, each inside its own transaction. The other methods suspend
 * by passing a Callable to CoroutinesRoom.execute: writes ask for a transaction, and reads pass a
 * CancellationSignal instead. Timestamps are stored as longs through InstantConverter, and the
 * insert adapter built here reads this DAO's converters when it binds rows. Tag filters are
 * written as IN lists with one placeholder per tag, numbered right after userId.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.util.StringUtil;

public final class LogDaoImpl implements LogDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LogEntry> insertAdapter;
    public final InstantConverter instantConverter;
    public final EnumConverter enumConverter;
    public final EntityDeletionOrUpdateAdapter<LogEntry> deleteAdapter;

    /**
     * Converters are assigned before the insert adapter is built, because that adapter keeps this
     * DAO and reads its converter fields when binding.
     */
    public LogDaoImpl(final RoomDatabase db) {
        super();
        this.database=db;
        this.instantConverter=new InstantConverter();
        this.enumConverter=new EnumConverter();
        this.insertAdapter=new LogEntryInsertAdapter(this,db);
        this.deleteAdapter=new LogEntryDeleteAdapter(db);
    }

    @Override
    public void insert(final LogEntry log) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(log);
            // endTransaction commits only when this line was reached; if the insert throws, for
            // example on a conflict under INSERT OR ABORT, the row is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(final ArrayList logs) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows share one transaction, so one failing row rolls back the whole batch.
            this.insertAdapter.insert(logs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object deleteAll(final List<LogEntry> logs,
                            final Continuation<? super Unit> cont) {
        // The true flag makes Room run the Callable inside a transaction; the returned object is
        // either the coroutine result or the suspension marker.
        return CoroutinesRoom.execute(this.database, true,
            new Callable<Object>() {
                public final Object call() {
                    LogDaoImpl.this.database.beginTransaction();
                    try {
                        // Each entity is deleted by its id through the adapter's statement.
                        LogDaoImpl.this.deleteAdapter.handleMultiple((List)logs);
                        LogDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LogDaoImpl.this.database.endTransaction();
                    }
                }
            },(Continuation) cont);
    }

    @Override
    public Object deleteOlderThan(final String userId,
                                  final Collection<String> tags,
                                  final Instant time,
                                  final Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Object>() {
            public final Object call() {
                // With tags a and b the statement reads DELETE FROM log WHERE userId = ? AND tag
                // IN (?,?) AND timestamp >= ?, so rows at or after time are removed.
                final StringBuilder sb=new StringBuilder("DELETE FROM log WHERE userId = ? AND tag IN (");
                final int size=tags.size();
                StringUtil.appendPlaceholders(sb, size);
                final String query=sb.append(") AND timestamp >= ").append("?").toString();
                final SupportSQLiteStatement statement=LogDaoImpl.this.database.compileStatement(query);
                // Placeholders are numbered from 1: userId comes first, then the tags from 2 in
                // iteration order.
                statement.bindString(1,userId);
                int index=2;
                for (final String tag : tags) {
                    statement.bindString(index,tag);
                    ++index;
                }
                // Time takes the slot after the tags, so two tags put it at 4.
                final int i=size + 2;
                LogDaoImpl.this.instantConverter.getClass();
                final Long timeValue=InstantConverter.toLong(time);
                // A null converted time binds NULL, and timestamp >= NULL matches no row, so
                // nothing is deleted.
                if (timeValue==null) {
                    statement.bindNull(i);
                } else {
                    statement.bindLong(i,timeValue);
                }
                LogDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    LogDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LogDaoImpl.this.database.endTransaction();
                }
            }
        },(Continuation) cont);
    }

    @Override
    public Object countLogs(final String userId,
                            final Continuation<? super Long> cont) {
        final String sql="SELECT COUNT(id) FROM log WHERE userId = ?";
        // acquire takes a pooled query sized for one argument; release in the finally block
        // returns it to the pool.
        final RoomSQLiteQuery query=RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1,userId);
        // The signal lets Room cancel the running query when the coroutine is cancelled.
        final CancellationSignal cancellationSignal=new CancellationSignal();
        return CoroutinesRoom.execute(this.database,false,cancellationSignal,new Callable<Long>() {
            @Override
            public final Long call() {
                final Cursor cursor=DBUtil.query(LogDaoImpl.this.database,query,false);
                try {
                    Long n;
                    // COUNT yields one row, so the 0 fallback covers only an empty cursor.
                    if (cursor.moveToFirst()) {
                        n=cursor.getLong(0);
                    } else {
                        n=0L;
                    }
                    return n;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        },cont);
    }

    @Override
    public Object getRecentLogs(int limit, final String userId,
                                final Continuation cont) {
        // Returns up to limit rows for the user, oldest first.
        final String sql="SELECT * FROM log WHERE userId = ? ORDER BY timestamp ASC LIMIT ?";
        final RoomSQLiteQuery query=RoomSQLiteQuery.acquire(sql, 2);
        query.bindString(1,userId);
        // The limit is not bound here; it is passed, with argument index 2, to
        // CommonUtils.createCancellationSignal together with the query.
        final CancellationSignal cancellationSignal=CommonUtils.createCancellationSignal(query,limit,2);
        // Rows are mapped by LogQueryCallable, which receives this DAO and the query.
        final LogQueryCallable callable=new LogQueryCallable(this,query);
        return CoroutinesRoom.execute(this.database,false,cancellationSignal,callable,cont);
    }

    @Override
    public Object getLogsExcluding(final String userId,
                                   final Collection<String> tags,
                                   final Instant time, int limit,
                                   final Continuation<? super List<LogEntry>> cont) {
        // With one tag the SQL reads SELECT * FROM log WHERE userId = ? AND (tag NOT IN (?) OR
        // timestamp < ?) ORDER BY timestamp ASC LIMIT ?, which keeps rows with unlisted tags plus
        // listed-tag rows older than time.
        final StringBuilder sb=new StringBuilder("SELECT * FROM log WHERE userId = ? AND (tag NOT IN (");
        final int size=tags.size();
        StringUtil.appendPlaceholders(sb, size);
        final String sql=sb.append(") OR timestamp < ").append("?").append(") ORDER BY timestamp ASC LIMIT ")
                .append("?").toString();
        // The arguments are userId, each tag, time and limit, so one tag needs 4: userId at 1, the
        // tag at 2, time at 3 and limit at 4.
        final int argCount=size + 3;
        final RoomSQLiteQuery query=RoomSQLiteQuery.acquire(sql,argCount);
        query.bindString(1,userId);
        int index=2;
        for (final String tag : tags) {
            query.bindString(index,tag);
            ++index;
        }
        final int i=size + 2;
        this.instantConverter.getClass();
        final Long timeValue=InstantConverter.toLong(time);
        // A null time binds NULL, so timestamp < NULL is never true and only rows with unlisted
        // tags can match.
        if (timeValue==null) {
            query.bindNull(i);
        } else {
            query.bindLong(i,timeValue);
        }
        // The limit is passed with argCount, the last placeholder index, to
        // CommonUtils.createCancellationSignal.
        final CancellationSignal cancellationSignal=CommonUtils.createCancellationSignal(query,limit,argCount);
        return CoroutinesRoom.execute(this.database,false,cancellationSignal,
            new Callable<List<LogEntry>>() {
                public List<LogEntry> call() {
                    final Cursor cursor=DBUtil.query(LogDaoImpl.this.database,query,false);
                    try {
                        // Column positions are resolved by name once, before the loop, and a
                        // missing column throws.
                        final int idIndex=CursorUtil.getColumnIndexOrThrow(cursor,"id");
                        final int userIdIndex=CursorUtil.getColumnIndexOrThrow(cursor,"userId");
                        final int timestampIndex=CursorUtil.getColumnIndexOrThrow(cursor,"timestamp");
                        final int typeIndex=CursorUtil.getColumnIndexOrThrow(cursor,"type");
                        final int tagIndex=CursorUtil.getColumnIndexOrThrow(cursor,"tag");
                        final int messageIndex=CursorUtil.getColumnIndexOrThrow(cursor,"message");
                        final int codeIndex=CursorUtil.getColumnIndexOrThrow(cursor,"code");
                        final ArrayList<LogEntry> list=new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final long id=cursor.getLong(idIndex);
                            final String rowUserId=cursor.getString(userIdIndex);
                            Long value;
                            if (cursor.isNull(timestampIndex)) {
                                value=null;
                            } else {
                                value=cursor.getLong(timestampIndex);
                            }
                            LogDaoImpl.this.instantConverter.getClass();
                            final Instant timestamp=InstantConverter.toInstant(value);
                            // If toInstant returns null, the whole read fails rather than skipping
                            // the row.
                            if (timestamp==null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            final int typeValue=cursor.getInt(typeIndex);
                            LogDaoImpl.this.enumConverter.getClass();
                            LogLevel.Companion.getClass();
                            // Maps the stored int back to its log level
                            final LogLevel type=LogLevel.Companion.fromInt(typeValue);
                            final String tag=cursor.getString(tagIndex);
                            final String message=cursor.getString(messageIndex);
                            final int code=cursor.getInt(codeIndex);
                            final LogEntry e=new LogEntry(id,rowUserId,timestamp,type,tag,message,code);
                            list.add(e);
                        }
                        return list;
                    } finally {
                        // The cursor is closed and the pooled query released even when mapping a
                        // row throws.
                        cursor.close();
                        query.release();
                    }
                }
            },cont);
    }
}
