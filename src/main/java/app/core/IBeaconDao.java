/*
 * Gives Room access to the ibeacons table of recorded beacon sightings. Blocking methods insert
 * events, mark ids as uploaded, read a time window and purge old uploaded rows, all on the
 * caller's thread. Suspending ones, run through CoroutinesRoom, delete given events, purge
 * uploaded rows, purge a user's rows from a given time on, and page through not-yet-uploaded rows
 * oldest first. Each write runs inside a database transaction, and each shared statement is
 * released in a finally block so it returns to its pool even when the SQL fails. Instants pass
 * through InstantConverter to Long values, and a null result binds SQL NULL.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

public final class IBeaconDao implements TripStore {
    public final SharedSQLiteStatement deleteForUserStatement;
    public final EntityDeletionOrUpdateAdapter<IBeaconEvent2> deletionAdapter;
    public final SharedSQLiteStatement deleteUploadedBeforeStatement;
    public final SharedSQLiteStatement deleteUploadedStatement;
    public final RoomDatabase __db;
    public final InstantConverter instantConverter = new InstantConverter();
    public final androidx.room.EntityInsertionAdapter<IBeaconEvent2> insertionAdapter;

    /**
     * Builds every adapter and shared statement once, against the same database, and the insertion
     * adapter also receives this DAO.
     */
    public IBeaconDao(RoomDatabase database) {
        this.__db = database;
        this.insertionAdapter = new IBeaconInsertAdapter(this, database);
        this.deletionAdapter = new IBeaconDeleteAdapter(database);
        this.deleteUploadedStatement = new DeleteUploadedIBeaconsStatement(database);
        this.deleteUploadedBeforeStatement = new DeleteUploadedBeforeStatement(database);
        this.deleteForUserStatement = new DeleteForUserStatement(database);
    }

    /**
     * Inserts every event in the list in one transaction, so a failure on any row rolls back the
     * whole batch, and the adapter casts each element to IBeaconEvent2.
     */
    @Override
    public final void clearAll(ArrayList list) {
        // Room rejects this blocking call if the current thread is inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // transaction: c() begins, q() marks it successful, l() ends it
        this.__db.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, and otherwise rolls
            // back.
            this.__db.endTransaction();
        }
    }

    /**
     * Removes each given event through the deletion adapter in one transaction and completes with
     * Unit.
     */
    @Override
    public final Object replaceTrips(final List<IBeaconEvent2> trips, kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the callable inside its own transaction, so the explicit
        // begin below nests within it.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                IBeaconDao.this.__db.beginTransaction();
                try {
                    IBeaconDao.this.deletionAdapter.handleMultiple((List) trips);
                    IBeaconDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IBeaconDao.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes every row already marked uploaded, regardless of user or time.
     */
    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                Unit _result;
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it goes back to its pool even when the delete throws.
                SupportSQLiteStatement _stmt = IBeaconDao.this.deleteUploadedStatement.acquire();
                try {
                    IBeaconDao.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        IBeaconDao.this.__db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        IBeaconDao.this.__db.endTransaction();
                    }
                } finally {
                    IBeaconDao.this.deleteUploadedStatement.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    /**
     * Marks the rows whose ids are in the list as uploaded. The IN list gets one placeholder per
     * id, bound from index 1: for ids 4, 9 and 12 the SQL ends in (?,?,?), with 4 at 1, 9 at 2 and
     * 12 at 3. Elements must be non-null Long values, since each is unboxed for bindLong.
     */
    @Override
    public final void insertAll(ArrayList eventIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE ibeacons SET uploaded = 1 WHERE id in (");
        StringUtil.appendPlaceholders(_stringBuilder, eventIds.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The SQL changes with the list size, so it is compiled on each call rather than kept as a
        // shared statement.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : (ArrayList<Long>) eventIds) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes one user's rows with a timestamp at or after before, whether uploaded or not.
     */
    @Override
    public final Object findTripsByDate(final String userId, final Instant before, kotlin.coroutines.Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                Unit _result;
                SupportSQLiteStatement _stmt = IBeaconDao.this.deleteForUserStatement.acquire();
                _stmt.bindString(1, userId);
                Long _tmp = InstantConverter.toMillis(before);
                // A null conversion binds NULL, and timestamp >= NULL is never true in SQL, so
                // nothing is deleted.
                if (_tmp == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindLong(2, _tmp);
                }
                try {
                    IBeaconDao.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        IBeaconDao.this.__db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        IBeaconDao.this.__db.endTransaction();
                    }
                } finally {
                    IBeaconDao.this.deleteForUserStatement.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    /**
     * Suspending read of up to batchSize rows for one user that are not yet uploaded, oldest
     * first, with PendingBeaconsCallable running the query.
     */
    @Override
    public final Object updateStatus(int batchSize, String userId, kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM ibeacons WHERE NOT uploaded AND userId = ? ORDER BY timestamp ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, userId);
        // binds the limit to the last placeholder and returns a cancellation signal
        final CancellationSignal _cancellationSignal = CommonUtils.createCancellationSignal(_statement, batchSize, 2);
        PendingBeaconsCallable _callable = new PendingBeaconsCallable(this, _statement);
        // false means no wrapping transaction, and the cancellation signal lets Room abort the
        // query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, _callable, $completion);
    }

    /**
     * Reads, on the calling thread, all rows strictly between from and to in ascending timestamp
     * order. Both bounds are exclusive, so a row stamped exactly at from or to is left out. A
     * bound that converts to null binds NULL and yields an empty list.
     */
    @Override
    public final ArrayList getTripsBetween(Instant from, Instant to) {
        String _sql = "SELECT * FROM ibeacons WHERE timestamp > ? AND timestamp < ? ORDER BY timestamp";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        Long _tmp = InstantConverter.toMillis(from);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        Long _tmp2 = InstantConverter.toMillis(to);
        if (_tmp2 == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp2);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        ArrayList<IBeaconEvent2> _result;
        try {
            // Columns are found by name, so their order in the table does not matter, but a
            // missing column makes the lookup throw.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
            int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            int _cursorIndexOfDataMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMajor");
            int _cursorIndexOfDataMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMinor");
            int _cursorIndexOfElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedRealTime");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfProcessingTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "processingTimeOffset");
            int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
            int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
            int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            // Sized to the row count so the list does not grow while filling.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _id = _cursor.getLong(_cursorIndexOfId);
                String _userId = _cursor.getString(_cursorIndexOfUserId);
                String _recordingId = _cursor.getString(_cursorIndexOfRecordingId);
                String _uuid = _cursor.getString(_cursorIndexOfUuid);
                int _dataMajor = _cursor.getInt(_cursorIndexOfDataMajor);
                int _dataMinor = _cursor.getInt(_cursorIndexOfDataMinor);
                long _elapsedRealTime = _cursor.getLong(_cursorIndexOfElapsedRealTime);
                // A NULL column reaches the converter as null, and if the result is null the row
                // cannot become an event, so the whole read fails.
                Instant _timestamp = InstantConverter.fromMillis(_cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp)));
                if (_timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                long _processingTimeOffset = _cursor.getLong(_cursorIndexOfProcessingTimeOffset);
                int _rssi = _cursor.getInt(_cursorIndexOfRssi);
                String _deviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                // Stored as an integer, and any non-zero value counts as uploaded.
                boolean _uploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0;
                IBeaconEvent2 _item = new IBeaconEvent2(_id, _userId, _recordingId, _uuid, _dataMajor, _dataMinor, _elapsedRealTime, _timestamp, _processingTimeOffset, _rssi, _deviceAddress, _uploaded);
                _result.add(_item);
            }
        } finally {
            // The cursor is closed and the query is released back to Room's pool even when mapping
            // a row throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Purges rows already uploaded that are strictly older than before, and rows not yet uploaded
     * stay whatever their age. A null bound matches nothing.
     */
    @Override
    public final void deleteBefore(Instant before) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteUploadedBeforeStatement.acquire();
        Long _tmp = InstantConverter.toMillis(before);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, _tmp);
        }
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.deleteUploadedBeforeStatement.release(_stmt);
        }
    }

    /**
     * Inserts one event in its own transaction, and a constraint conflict aborts the insert and
     * rolls the transaction back.
     */
    @Override
    public final void insertTrip(IBeaconEvent2 event) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.insertionAdapter.insert(event);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Works like updateStatus but keeps only rows older than before. It binds the user at 1,
     * before at 2, and placeholder 3 takes the batch limit. A null before binds NULL, so no row
     * matches.
     */
    @Override
    public final Object updateTrip(int batchSize, String userId, Instant before, kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM ibeacons WHERE NOT uploaded AND userId = ? AND timestamp < ? ORDER BY timestamp ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, userId);
        Long _tmp = InstantConverter.toMillis(before);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp);
        }
        // binds the limit to the last placeholder and returns a cancellation signal
        final CancellationSignal _cancellationSignal = CommonUtils.createCancellationSignal(_statement, batchSize, 3);
        PendingBeaconsBeforeCallable _callable = new PendingBeaconsBeforeCallable(this, _statement);
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, _callable, $completion);
    }

}
