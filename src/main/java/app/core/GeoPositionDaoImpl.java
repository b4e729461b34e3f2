/*
 * Room data-access implementation for the geo_positions table, covering writes, upload bookkeeping
 * and reads. Writes go through GeoPositionInsertAdapter, GeoPositionDeleteAdapter or the two
 * shared delete statements. Each write runs inside a begin/success/end transaction, so a failure
 * before setTransactionSuccessful rolls back the whole call. Blocking methods first assert that
 * they are not inside a suspending transaction. The suspend variants hand a Callable to
 * CoroutinesRoom.execute and deliver its result through the continuation. Every read maps cursor
 * columns by name into GeoPosition objects and turns stored timestamps back into Instant using the
 * one InstantConverter that the insert adapter also uses.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

public final class GeoPositionDaoImpl implements GeoPositionDao {
    /**
     * Database that every statement, transaction and flow in this class runs against. It is also
     * handed to each adapter and shared statement at construction.
     */
    public final RoomDatabase __db;
    /**
     * Writes rows with INSERT OR ABORT, so an insert that hits a constraint throws instead of
     * replacing or skipping the row.
     */
    public final EntityInsertionAdapter<GeoPosition> __insertionAdapterOfGeoPosition;
    /**
     * Single Instant-to-Long converter shared by every binding and row mapping here and by the
     * insert adapter. Its initializer runs before the constructor body, so it already exists when
     * the adapter is created.
     */
    public final InstantConverter __instantConverter = new InstantConverter();
    /**
     * Deletes rows matched by id only; every other field of the given positions is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<GeoPosition> __deletionAdapterOfGeoPosition;
    /**
     * Shared statements are acquired for each call and must be released afterwards so that later
     * callers can reuse them.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;
    public final SharedSQLiteStatement __preparedStmtOfDeleteUserSince;

    public GeoPositionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Passing this lets the adapter reach __instantConverter when it binds each row.
        this.__insertionAdapterOfGeoPosition = new GeoPositionInsertAdapter(this, __db);
        this.__deletionAdapterOfGeoPosition = new GeoPositionDeleteAdapter(__db);
        this.__preparedStmtOfDeleteUploaded = new DeleteUploadedQuery(__db);
        this.__preparedStmtOfDeleteUserSince = new DeleteUserSinceQuery(__db);
    }

    /**
     * Inserts the whole list in one transaction. If the insert of any row throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of this call.
     */
    @Override
    public void insertAll(final ArrayList positions) {
        // This is a blocking call, and Room's check fails fast if it is made while a suspending
        // transaction is active.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGeoPosition.insert(positions);
            // Reached only when insert returned normally; without this call, endTransaction would
            // discard the inserts.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs in every case, committing if the transaction was marked successful and rolling
            // back otherwise.
            this.__db.endTransaction();
        }
    }

    /**
     * Suspend form of insertAll. It runs the insert through Room's coroutine path with the
     * inTransaction flag set, and the Callable still brackets the insert with its own begin,
     * success and end calls.
     */
    @Override
    public Object insertAllSuspend(final ArrayList positions, final Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                GeoPositionDaoImpl.this.__db.beginTransaction();
                try {
                    // Uses the same adapter as insertAll, so the INSERT OR ABORT rule and the id
                    // handling are identical.
                    GeoPositionDaoImpl.this.__insertionAdapterOfGeoPosition.insert(positions);
                    GeoPositionDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The caller is resumed only after this finally block has committed or rolled
                    // back.
                    GeoPositionDaoImpl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Single-row form of insertAll, with the same transaction and rollback behaviour.
     */
    @Override
    public void insertPosition(final GeoPosition position) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGeoPosition.insert(position);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the given positions by id inside one transaction. Ids not present in the table
     * delete nothing and raise no error.
     */
    @Override
    public Object deletePositions(final List<GeoPosition> positions,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                GeoPositionDaoImpl.this.__db.beginTransaction();
                try {
                    // handleMultiple binds each position's id into the delete statement and runs
                    // it once per element; an empty list deletes nothing.
                    GeoPositionDaoImpl.this.__deletionAdapterOfGeoPosition.handleMultiple(positions);
                    GeoPositionDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GeoPositionDaoImpl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspend delete of every row flagged uploaded, across all users, in one transaction.
     */
    @Override
    public Object deleteUploaded(final Continuation<? super Unit> $completion) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the try, so the outer finally only releases a statement that was
                // actually handed out. The release happens even if the delete or the commit
                // throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploaded.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The statement takes no arguments, so nothing has to be bound between
                        // acquire and execute.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteUploaded.release(_stmt);
                }
            }
        };
        // Runs with the inTransaction flag set. An exception thrown by the Callable reaches the
        // caller through the continuation.
        return CoroutinesRoom.execute(this.__db, true, _callable, $completion);
    }

    /**
     * Sets uploaded to 1 for the given row ids in one UPDATE statement. The SQL is built on each
     * call because the number of placeholders depends on the list size, so a shared statement
     * cannot be used.
     */
    @Override
    public Object markUploaded(final List<Long> ids, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE geo_positions SET uploaded = 1 WHERE id IN (");
                // Adds one placeholder per id. For ids [4, 9, 12] the SQL ends in IN (?,?,?), and
                // the loop below binds 4, 9 and 12 to arguments 1, 2 and 3.
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                // Compiled fresh on each call and not returned to a shared pool, since the SQL
                // text changes with the number of ids.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                // Arguments are 1-based. A null element in ids would fail when it is unboxed for
                // bindLong.
                for (Long _item : ids) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    // Ids that match no row are ignored, and rows already marked as uploaded
                    // simply stay at 1.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes one user's rows stamped at or after since, in a single transaction. Rows of other
     * users, and that user's earlier rows, remain.
     */
    @Override
    public Object deleteUserSince(final String userId, final Instant since,
            final Continuation<? super Unit> $completion) {
        final Callable<Unit> _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserSince.acquire();
                int _argIndex = 1;
                // Bound before the transaction begins. The user id is argument 1 and the cutoff is
                // argument 2, matching the placeholders in DeleteUserSinceQuery.
                _stmt.bindString(_argIndex, userId);
                _argIndex = 2;
                final Long _tmp = __instantConverter.toLong(since);
                // If the converter returns null, the condition timeStamp >= NULL is never true in
                // SQL, so no row is deleted.
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Returns the shared statement for reuse whether or not the delete succeeded.
                    __preparedStmtOfDeleteUserSince.release(_stmt);
                }
            }
        };
        return CoroutinesRoom.execute(this.__db, true, _callable, $completion);
    }

    /**
     * Returns up to limit rows for one user that are not yet uploaded and whose timestamp is
     * strictly earlier than newerThan, oldest first. The list may be empty but is never null.
     */
    @Override
    public Object getPendingUploadPositions(final int limit, final String userId,
            final Instant newerThan, final Continuation $completion) {
        // ORDER BY together with LIMIT keeps the oldest rows. With limit 2 and pending rows at t1
        // < t2 < t3, only t1 and t2 are returned.
        final String _sql = "SELECT * FROM geo_positions WHERE userId = ? AND uploaded = 0 AND timeStamp < ? ORDER BY timeStamp ASC LIMIT ?";
        // Three arguments are reserved, in order: the user id, the time bound and the limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userId);
        _argIndex = 2;
        final Long _tmp = __instantConverter.toLong(newerThan);
        // A null bound makes timeStamp < NULL never true, so the query then returns no rows.
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        // Binds the limit as argument 3 and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CommonUtils.createCancellationSignal(_statement, limit, 3);
        // The read runs outside a transaction (false). Cancelling the calling coroutine cancels
        // the query through the signal.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GeoPosition>>() {
            @Override
            public List<GeoPosition> call() throws Exception {
                // Both the query and the mapping happen when the Callable runs, not when this
                // method is called, so the bound statement is held until then.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are resolved by name once per query; a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
                    final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
                    final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
                    // getCount presizes the list to the exact number of returned rows.
                    final List<GeoPosition> _result = new ArrayList<GeoPosition>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GeoPosition _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpRecordingId;
                        _tmpRecordingId = _cursor.getString(_cursorIndexOfRecordingId);
                        final Instant _tmpTimeStamp;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTimeStamp);
                        }
                        // The timestamp is required. A NULL column, or a value the converter maps
                        // to null, ends the whole read with IllegalStateException and returns no
                        // partial list.
                        final Instant _tmp_2 = __instantConverter.fromLong(_tmp_1);
                        if (_tmp_2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        } else {
                            _tmpTimeStamp = _tmp_2;
                        }
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final Double _tmpAltitude;
                        // Altitude, velocity, horizontal accuracy and provider are nullable, which
                        // is why each one is checked with isNull first so that SQL NULL becomes
                        // Java null.
                        if (_cursor.isNull(_cursorIndexOfAltitude)) {
                            _tmpAltitude = null;
                        } else {
                            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                        }
                        final Float _tmpVelocity;
                        if (_cursor.isNull(_cursorIndexOfVelocity)) {
                            _tmpVelocity = null;
                        } else {
                            _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
                        }
                        final Float _tmpHorizontalAccuracy;
                        if (_cursor.isNull(_cursorIndexOfHorizontalAccuracy)) {
                            _tmpHorizontalAccuracy = null;
                        } else {
                            _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
                        }
                        final String _tmpProvider;
                        if (_cursor.isNull(_cursorIndexOfProvider)) {
                            _tmpProvider = null;
                        } else {
                            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
                        // Any non-zero stored value counts as uploaded, which matches the 1
                        // written by markUploaded and by the insert adapter.
                        _tmpUploaded = _tmp_3 != 0;
                        _item = new GeoPosition(_tmpId,_tmpUserId,_tmpRecordingId,_tmpTimeStamp,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpVelocity,_tmpHorizontalAccuracy,_tmpProvider,_tmpUploaded);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement in finally gives both back
                    // even when the mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Same as getPendingUploadPositions but without a time bound: up to limit pending rows for the
     * user, oldest first.
     */
    @Override
    public Object getPendingUploads(final int limit, final String userId,
            final Continuation $completion) {
        final String _sql = "SELECT * FROM geo_positions WHERE userId = ? AND uploaded = 0 ORDER BY timeStamp ASC LIMIT ?";
        // Two arguments are reserved: the user id and the limit, which is bound through
        // CommonUtils.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userId);
        // Binds the limit as argument 2 and creates the cancellation signal
        final CancellationSignal _cancellationSignal = CommonUtils.createCancellationSignal(_statement, limit, 2);
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GeoPosition>>() {
            @Override
            public List<GeoPosition> call() throws Exception {
                // The cursor is opened only when Room executes the Callable; an empty result
                // produces an empty list rather than null.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
                    final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
                    final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
                    // Rows are appended in SQL order, so index 0 holds the oldest pending row.
                    final List<GeoPosition> _result = new ArrayList<GeoPosition>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GeoPosition _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpRecordingId;
                        _tmpRecordingId = _cursor.getString(_cursorIndexOfRecordingId);
                        final Instant _tmpTimeStamp;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        }
                        final Instant _tmp_1 = __instantConverter.fromLong(_tmp);
                        if (_tmp_1 == null) {
                            // Same required-timestamp rule as the other readers: one row without a
                            // usable timestamp aborts the whole read.
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        } else {
                            _tmpTimeStamp = _tmp_1;
                        }
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final Double _tmpAltitude;
                        if (_cursor.isNull(_cursorIndexOfAltitude)) {
                            _tmpAltitude = null;
                        } else {
                            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                        }
                        final Float _tmpVelocity;
                        if (_cursor.isNull(_cursorIndexOfVelocity)) {
                            _tmpVelocity = null;
                        } else {
                            _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
                        }
                        final Float _tmpHorizontalAccuracy;
                        if (_cursor.isNull(_cursorIndexOfHorizontalAccuracy)) {
                            _tmpHorizontalAccuracy = null;
                        } else {
                            _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
                        }
                        final String _tmpProvider;
                        if (_cursor.isNull(_cursorIndexOfProvider)) {
                            _tmpProvider = null;
                        } else {
                            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
                        _tmpUploaded = _tmp_2 != 0;
                        _item = new GeoPosition(_tmpId,_tmpUserId,_tmpRecordingId,_tmpTimeStamp,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpVelocity,_tmpHorizontalAccuracy,_tmpProvider,_tmpUploaded);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Blocking read of rows for every user and recording that are stamped strictly between start
     * and end, in ascending time order. A row stamped exactly at start or end is excluded, and an
     * end that is not after start yields an empty list.
     */
    @Override
    public ArrayList getPositionsBetween(final Instant start, final Instant end) {
        final String _sql = "SELECT * FROM geo_positions WHERE timeStamp > ? AND timeStamp < ? ORDER BY timeStamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final Long _tmp = __instantConverter.toLong(start);
        // If either bound converts to null, its comparison is never true and the result is empty.
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = __instantConverter.toLong(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        // The check runs after binding but before the query, so misuse is caught before any cursor
        // is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
            final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            // A raw ArrayList filled in cursor order, which is timestamp order because of the
            // ORDER BY.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GeoPosition _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpRecordingId;
                _tmpRecordingId = _cursor.getString(_cursorIndexOfRecordingId);
                final Instant _tmpTimeStamp;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfTimeStamp);
                }
                final Instant _tmp_3 = __instantConverter.fromLong(_tmp_2);
                // A missing timestamp throws here as well, and the finally below still closes the
                // cursor and releases the statement.
                if (_tmp_3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                } else {
                    _tmpTimeStamp = _tmp_3;
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final Double _tmpAltitude;
                if (_cursor.isNull(_cursorIndexOfAltitude)) {
                    _tmpAltitude = null;
                } else {
                    _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                }
                final Float _tmpVelocity;
                if (_cursor.isNull(_cursorIndexOfVelocity)) {
                    _tmpVelocity = null;
                } else {
                    _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
                }
                final Float _tmpHorizontalAccuracy;
                if (_cursor.isNull(_cursorIndexOfHorizontalAccuracy)) {
                    _tmpHorizontalAccuracy = null;
                } else {
                    _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
                }
                final String _tmpProvider;
                if (_cursor.isNull(_cursorIndexOfProvider)) {
                    _tmpProvider = null;
                } else {
                    _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                }
                final boolean _tmpUploaded;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_4 != 0;
                _item = new GeoPosition(_tmpId,_tmpUserId,_tmpRecordingId,_tmpTimeStamp,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpVelocity,_tmpHorizontalAccuracy,_tmpProvider,_tmpUploaded);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Flow of one recording's latitude and longitude values in time order. Room runs the
     * query again whenever a write invalidates the geo_positions table.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getCoordinatesFlow(final String recordingId) {
        final String _sql = "SELECT latitude, longitude FROM geo_positions WHERE recordingId = ? ORDER BY timeStamp ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, recordingId);
        // Only the two coordinate columns are selected. Turning each row into a result is left to
        // PointsQueryCallable, which receives the bound statement.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] {"geo_positions"}, new PointsQueryCallable(this, _statement));
    }

    /**
     * Blocking lookup of the newest row of a recording stamped strictly before timeStamp, or null
     * if there is none. Only recordingId is filtered, so rows of any user can match.
     */
    @Override
    public GeoPosition getLatestBefore(final String recordingId, final Instant timeStamp) {
        // DESC with LIMIT 1 picks the newest match. For rows at t1 < t2 < t3 and a timeStamp of
        // t3, the row at t2 is returned.
        final String _sql = "SELECT * FROM geo_positions WHERE recordingId = ? AND timeStamp < ? ORDER BY timeStamp DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, recordingId);
        _argIndex = 2;
        final Long _tmp = __instantConverter.toLong(timeStamp);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
            final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final GeoPosition _result;
            // moveToFirst returns false on an empty result, which is the only path that returns
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpRecordingId;
                _tmpRecordingId = _cursor.getString(_cursorIndexOfRecordingId);
                final Instant _tmpTimeStamp;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfTimeStamp);
                }
                final Instant _tmp_2 = __instantConverter.fromLong(_tmp_1);
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                } else {
                    _tmpTimeStamp = _tmp_2;
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final Double _tmpAltitude;
                if (_cursor.isNull(_cursorIndexOfAltitude)) {
                    _tmpAltitude = null;
                } else {
                    _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                }
                final Float _tmpVelocity;
                if (_cursor.isNull(_cursorIndexOfVelocity)) {
                    _tmpVelocity = null;
                } else {
                    _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
                }
                final Float _tmpHorizontalAccuracy;
                if (_cursor.isNull(_cursorIndexOfHorizontalAccuracy)) {
                    _tmpHorizontalAccuracy = null;
                } else {
                    _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
                }
                final String _tmpProvider;
                if (_cursor.isNull(_cursorIndexOfProvider)) {
                    _tmpProvider = null;
                } else {
                    _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                }
                final boolean _tmpUploaded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_3 != 0;
                _result = new GeoPosition(_tmpId,_tmpUserId,_tmpRecordingId,_tmpTimeStamp,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpVelocity,_tmpHorizontalAccuracy,_tmpProvider,_tmpUploaded);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking lookup of the newest row of a recording, with no time bound. Returns null if the
     * recording has no rows.
     */
    @Override
    public GeoPosition getLatestForRecording(final String recordingId) {
        // No time or user filter is applied: the result is the single newest row of the recording.
        final String _sql = "SELECT * FROM geo_positions WHERE recordingId = ? ORDER BY timeStamp DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, recordingId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
            final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final GeoPosition _result;
            // Only the first row is mapped, and LIMIT 1 guarantees there is at most one.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpRecordingId;
                _tmpRecordingId = _cursor.getString(_cursorIndexOfRecordingId);
                final Instant _tmpTimeStamp;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTimeStamp);
                }
                final Instant _tmp_1 = __instantConverter.fromLong(_tmp);
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                } else {
                    _tmpTimeStamp = _tmp_1;
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final Double _tmpAltitude;
                if (_cursor.isNull(_cursorIndexOfAltitude)) {
                    _tmpAltitude = null;
                } else {
                    _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                }
                final Float _tmpVelocity;
                if (_cursor.isNull(_cursorIndexOfVelocity)) {
                    _tmpVelocity = null;
                } else {
                    _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
                }
                final Float _tmpHorizontalAccuracy;
                if (_cursor.isNull(_cursorIndexOfHorizontalAccuracy)) {
                    _tmpHorizontalAccuracy = null;
                } else {
                    _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
                }
                final String _tmpProvider;
                if (_cursor.isNull(_cursorIndexOfProvider)) {
                    _tmpProvider = null;
                } else {
                    _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                }
                final boolean _tmpUploaded;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_2 != 0;
                _result = new GeoPosition(_tmpId,_tmpUserId,_tmpRecordingId,_tmpTimeStamp,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpVelocity,_tmpHorizontalAccuracy,_tmpProvider,_tmpUploaded);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // This finally runs on both the found path and the null path.
            _cursor.close();
            _statement.release();
        }
    }
}
