/*
 * Room data access for the check_in_information table. It inserts check-in rows, reads the newest
 * row overall or for one user, loads a user's rows through an RxJava Single, prunes a user's older
 * rows, and marks or observes the viewed flag per recording. Writes run inside database
 * transactions, so a failure rolls the whole step back. Shared statements are acquired and then
 * released in finally blocks so they can be reused. Instants cross the database boundary through
 * InstantConverter as epoch milliseconds, and rows are rebuilt by looking columns up by name. The
 * blocking methods assert that the thread is not inside a suspending transaction, while
 * markComplete and observe go through CoroutinesRoom.
 */
package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import io.reactivex.rxjava3.core.Single;

public final class CheckInInformationDao extends InstantStore {

    /**
     * Shared by every query here and by the adapters and callables built in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Binds entity fields into the INSERT OR ABORT statement; used by insert and insertAll.
     */
    public final EntityInsertionAdapter<CheckInInformation> insertAdapter;

    /**
     * Reusable compiled UPDATE. It must be acquired before binding and released afterwards, even
     * on failure.
     */
    public final SharedSQLiteStatement markViewedAdapter;

    /**
     * Reusable compiled DELETE used by setTimestamp, which acquires it, binds three placeholders
     * and releases it when done.
     */
    public final SharedSQLiteStatement deleteOlderAdapter;

    /**
     * Converts between Instant and an epoch-millisecond Long for the checkInTimeStamp column.
     */
    public final InstantConverter converters = new InstantConverter();

    public CheckInInformationDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new CheckInInformationInsertAdapter(this, roomDatabase);
        new CheckInInformationDeleteAdapter(roomDatabase);
        this.deleteOlderAdapter = new DeleteOlderThanQuery(roomDatabase);
        this.markViewedAdapter = new MarkViewedQuery(roomDatabase);
    }

    /**
     * Runs the inherited implementation inside one transaction: if it throws,
     * setTransactionSuccessful is skipped and endTransaction rolls its writes back.
     */
    @Override
    public final void updateTimestamp(String userId, Instant timestamp) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            super.updateTimestamp(userId, timestamp);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final Single<List<CheckInInformation>> findRecord(String userId) {
        // Newest first, so the first element of the result is the user's latest check-in.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM check_in_information WHERE userId = ? ORDER BY checkInTimeStamp DESC", 1);
        roomSQLiteQueryAcquire.bindString(1, userId);
        RecordingRowsLoader recordingRowsLoader = new RecordingRowsLoader(this, roomSQLiteQueryAcquire);
        Object sentinel = SentinelHolder.SENTINEL;
        // Single.fromCallable defers the query until subscription and runs it again for each
        // subscriber.
        return Single.fromCallable(recordingRowsLoader);
    }

    /**
     * Deletes the user's rows whose timestamp is earlier than the given instant, except the row
     * whose id equals keepId. Example: with rows at 10:00, 11:00 and 12:00, a cutoff of 12:00 and
     * keepId set to the 10:00 row, only the 11:00 row is removed.
     */
    @Override
    public final void setTimestamp(String userId, Instant instant, long keepId) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteAdapter = this.deleteOlderAdapter;
        SupportSQLiteStatement supportSQLiteStatementAcquire = deleteAdapter.acquire();
        // Placeholders follow DeleteOlderThanQuery: 1 is the user, 2 is the cutoff and 3 is the id
        // to keep.
        supportSQLiteStatementAcquire.bindString(1, userId);
        this.converters.getClass();
        Long lValueOf = InstantConverter.toEpochMillis(instant);
        if (lValueOf == null) {
            // A null cutoff binds NULL, and an SQL comparison with NULL is never true, so nothing
            // is deleted.
            supportSQLiteStatementAcquire.bindNull(2);
        } else {
            supportSQLiteStatementAcquire.bindLong(2, lValueOf.longValue());
        }
        supportSQLiteStatementAcquire.bindLong(3, keepId);
        try {
            roomDatabase.beginTransaction();
            try {
                supportSQLiteStatementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Returning the statement in the outer finally keeps it reusable even when the delete
            // or the transaction fails.
            deleteAdapter.release(supportSQLiteStatementAcquire);
        }
    }

    /**
     * Returns the most recent check-in across all users, or null when the table is empty.
     */
    @Override
    public final CheckInInformation getLatest() {
        CheckInInformation checkInInformation;
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM check_in_information ORDER BY checkInTimeStamp DESC LIMIT 1", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false);
        try {
            // Columns are resolved by name, so the column order of SELECT * doesn't matter; a
            // missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "recordingId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "originStationId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "originStationDisplayName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "checkInTimeStamp");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viewedTravelPermission");
            if (cursorQuery.moveToFirst()) {
                long id = cursorQuery.getLong(columnIndexOrThrow);
                String string = cursorQuery.getString(columnIndexOrThrow2);
                String string2 = cursorQuery.getString(columnIndexOrThrow3);
                String string3 = cursorQuery.getString(columnIndexOrThrow4);
                String string4 = cursorQuery.getString(columnIndexOrThrow5);
                Long lValueOf = cursorQuery.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow6));
                this.converters.getClass();
                Instant instantFromEpochMillis = InstantConverter.fromEpochMillis(lValueOf);
                // checkInTimeStamp must be present; a NULL value stops the read with
                // IllegalStateException instead of building a partial entity.
                if (instantFromEpochMillis == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                // viewedTravelPermission is stored as an integer, and any non-zero value reads as
                // true.
                checkInInformation = new CheckInInformation(id, string, string2, string3, string4, instantFromEpochMillis, cursorQuery.getInt(columnIndexOrThrow7) != 0);
            } else {
                checkInInformation = null;
            }
            return checkInInformation;
        } finally {
            // The cursor is closed and the query released whether the row is mapped, absent or the
            // mapping throws.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Uses the same mapping as getLatest, restricted to one userId. Returns that user's newest
     * row, or null if the user has none.
     */
    @Override
    public final CheckInInformation findByKey(String userId) {
        CheckInInformation checkInInformation;
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM check_in_information WHERE userId = ? ORDER BY checkInTimeStamp DESC LIMIT 1", 1);
        roomSQLiteQueryAcquire.bindString(1, userId);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "recordingId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "originStationId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "originStationDisplayName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "checkInTimeStamp");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viewedTravelPermission");
            if (cursorQuery.moveToFirst()) {
                long id = cursorQuery.getLong(columnIndexOrThrow);
                String string = cursorQuery.getString(columnIndexOrThrow2);
                String string2 = cursorQuery.getString(columnIndexOrThrow3);
                String string3 = cursorQuery.getString(columnIndexOrThrow4);
                String string4 = cursorQuery.getString(columnIndexOrThrow5);
                Long lValueOf = cursorQuery.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow6));
                this.converters.getClass();
                Instant instantFromEpochMillis = InstantConverter.fromEpochMillis(lValueOf);
                if (instantFromEpochMillis == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                checkInInformation = new CheckInInformation(id, string, string2, string3, string4, instantFromEpochMillis, cursorQuery.getInt(columnIndexOrThrow7) != 0);
            } else {
                checkInInformation = null;
            }
            return checkInInformation;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * A constraint conflict makes INSERT OR ABORT throw, which skips setTransactionSuccessful and
     * rolls the transaction back.
     */
    @Override
    public final void insert(CheckInInformation checkInInformation) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(checkInInformation);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * All rows share one transaction, so a conflict on any row also undoes the rows inserted
     * before it.
     */
    @Override
    public final void insertAll(ArrayList arrayList) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insertAll(arrayList);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Suspending write: CoroutinesRoom.execute runs the Callable inside a transaction. Following
     * the coroutine convention, the Object result is either Unit or a suspension marker.
     */
    @Override
    public final Object markComplete(String recordingId, Continuation<? super Unit> continuation) {
        Callable markViewed = new Callable() {
            @Override
            public final Object call() {
                CheckInInformationDao dao = CheckInInformationDao.this;
                SharedSQLiteStatement markViewedAdapter = dao.markViewedAdapter;
                RoomDatabase roomDatabase = dao.database;
                SupportSQLiteStatement statement = markViewedAdapter.acquire();
                statement.bindString(1, recordingId);
                Unit result;
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // Only rows still at 0 are touched, so repeating this for the same
                        // recording changes nothing.
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    markViewedAdapter.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, markViewed, continuation);
    }

    /**
     * Returns a Flow that runs the query and runs it again whenever Room invalidates
     * check_in_information, such as after a write like markComplete.
     */
    @Override
    public final Flow observe(String recordingId) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT viewedTravelPermission FROM check_in_information WHERE recordingId = ?", 1);
        roomSQLiteQueryAcquire.bindString(1, recordingId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"check_in_information"}, new BooleanQueryCallable(this, roomSQLiteQueryAcquire));
    }
}
