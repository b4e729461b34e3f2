/*
 * Reads and writes beacon readings in the beacons table through Room. Writes use an insert
 * adapter, a delete-by-id adapter and a shared delete-by-user-and-time statement, and each write
 * runs in its own transaction. insertOne and updateAll block on the caller's thread, while the
 * other calls are suspend-style and run through CoroutinesRoom. Both queries hand their prepared
 * statement to BeaconsCallable, which maps each cursor row to a BeaconEventEntity and then
 * releases the statement. Timestamps are written as epoch milliseconds and turned back into
 * Instants on read.
 */
package app.core;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;

/**
 * The generated-style DAO of the beacons table: its SQL follows the table schema and the ibeacons DAO (IBeaconDao).
 */
public final class BeaconDao_Impl implements ItemStore2 {
    public final RoomDatabase __db;
    public final InstantConverter converter = new InstantConverter();
    public final EntityInsertionAdapter<BeaconEventEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<BeaconEventEntity> deletionAdapter;
    public final SharedSQLiteStatement deleteForUserStatement;

    public BeaconDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.insertionAdapter = new EntityInsertionAdapter<BeaconEventEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so SQLite picks the row id. A nonzero id
                // is inserted as given. On a conflict, OR ABORT undoes just this statement and
                // throws.
                return "INSERT OR ABORT INTO `beacons` (`id`,`userId`,`recordingId`,`data`,`rssi`,`elapsedRealTime`,`timestamp`,`processingTimeOffset`,`noTimeSync`,`deviceAddress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeaconEventEntity entity) {
                // Bind positions 1 to 10 must stay in the column order of the query above.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getUserId());
                statement.bindString(3, entity.getRecordingId());
                statement.bindBlob(4, entity.getData());
                statement.bindLong(5, entity.getRssi());
                statement.bindLong(6, entity.getElapsedRealTime());
                // Stored as epoch milliseconds, the same unit that updateTime and findByKeyAndTime
                // compare against.
                statement.bindLong(7, entity.getTimestamp().toEpochMilli());
                statement.bindLong(8, entity.getProcessingTimeOffset());
                statement.bindLong(9, entity.getNoTimeSync() ? 1L : 0L);
                statement.bindString(10, entity.getDeviceAddress());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BeaconEventEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `beacons` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeaconEventEntity entity) {
                // Deletes match on id alone, so the entity's other fields play no part.
                statement.bindLong(1, entity.getId());
            }
        };
        this.deleteForUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes one user's readings from a moment on, including that moment.
                // SharedSQLiteStatement reuses one compiled statement, which updateTime acquires
                // before each use and releases after it.
                return "DELETE FROM beacons WHERE userId = ? AND timestamp >= ?";
            }
        };
    }

    @Override
    public final void insertOne(BeaconEventEntity entity) {
        // Room's guard against running this blocking call inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the transaction back.
            this.insertionAdapter.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void updateAll(ArrayList entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Inserts the whole list through the same INSERT as insertOne, in one transaction. A
            // single aborted row therefore discards every row of the call.
            this.insertionAdapter.insert((List<BeaconEventEntity>) entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Object insertAll(final List<BeaconEventEntity> list, kotlin.coroutines.Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                BeaconDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes each listed entity by id inside one transaction. An id with no row
                    // deletes nothing and raises no error, and an empty list commits no change.
                    BeaconDao_Impl.this.deletionAdapter.handleMultiple(list);
                    BeaconDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BeaconDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object updateTime(final String userId, final Instant since, kotlin.coroutines.Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = BeaconDao_Impl.this.deleteForUserStatement.acquire();
                _stmt.bindString(1, userId);
                // since becomes epoch milliseconds, the stored unit. With since at 5000 ms, this
                // user's rows at 5000 and 6000 are deleted and a row at 4999 stays.
                _stmt.bindLong(2, since.toEpochMilli());
                try {
                    BeaconDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        BeaconDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        BeaconDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // The release runs after the transaction ends, even on failure, and returns
                    // the shared statement so the next call can acquire it.
                    BeaconDao_Impl.this.deleteForUserStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public final Object findByKey(int limit, String userId, kotlin.coroutines.Continuation $completion) {
        // Returns the oldest rows first, at most limit of them. Only userId is bound here; limit
        // and the LIMIT placeholder's index, 2, go to CommonUtils.createCancellationSignal along
        // with the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM beacons WHERE userId = ? ORDER BY timestamp ASC LIMIT ?", 2);
        _statement.bindString(1, userId);
        final CancellationSignal _cancellationSignal = CommonUtils.createCancellationSignal(_statement, limit, 2);
        // false runs the read outside a transaction, and the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new BeaconsCallable(_statement), $completion);
    }

    @Override
    public final Object findByKeyAndTime(int limit, String userId, Instant before, kotlin.coroutines.Continuation $completion) {
        // Works like findByKey but keeps only readings strictly before the instant, compared in
        // epoch milliseconds. Here the LIMIT placeholder is index 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM beacons WHERE userId = ? AND timestamp < ? ORDER BY timestamp ASC LIMIT ?", 3);
        _statement.bindString(1, userId);
        _statement.bindLong(2, before.toEpochMilli());
        final CancellationSignal _cancellationSignal = CommonUtils.createCancellationSignal(_statement, limit, 3);
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new BeaconsCallable(_statement), $completion);
    }

    /**
     * Row mapper shared by both queries. call closes the cursor and releases the query in finally,
     * so each query method builds a new instance around a new RoomSQLiteQuery.
     */
    final class BeaconsCallable implements Callable<List<BeaconEventEntity>> {
        final RoomSQLiteQuery _statement;

        BeaconsCallable(RoomSQLiteQuery statement) {
            this._statement = statement;
        }

        @Override
        public List<BeaconEventEntity> call() {
            Cursor _cursor = DBUtil.query(BeaconDao_Impl.this.__db, _statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop. A missing column
                // throws instead of reading the wrong field.
                int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
                int dataIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                int rssiIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
                int elapsedRealTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedRealTime");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                int processingTimeOffsetIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "processingTimeOffset");
                int noTimeSyncIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "noTimeSync");
                int deviceAddressIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
                // Sized from the row count; a query with no rows gives an empty list.
                List<BeaconEventEntity> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // noTimeSync is true for any nonzero value, and the timestamp comes back
                    // through Instant.ofEpochMilli.
                    _result.add(new BeaconEventEntity(_cursor.getLong(idIndex), _cursor.getString(userIdIndex), _cursor.getString(recordingIdIndex),
                            _cursor.getBlob(dataIndex), _cursor.getInt(rssiIndex), _cursor.getLong(elapsedRealTimeIndex),
                            Instant.ofEpochMilli(_cursor.getLong(timestampIndex)), _cursor.getLong(processingTimeOffsetIndex),
                            _cursor.getInt(noTimeSyncIndex) != 0, _cursor.getString(deviceAddressIndex)));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
    }
}
