/*
 * Room data access for pedometer_data rows that belong to a userId, reading each row into a
 * PedometerData. The two reads and the two suspending writes run through CoroutinesRoom.execute on
 * the shared database, passing false for reads and true for writes as its transaction flag. The
 * write callables also open their own explicit transaction. The reads build and bind a
 * RoomSQLiteQuery first, then map the cursor inside the callable, which closes the cursor and
 * releases the query. notifyChanged is the only blocking method: it inserts on the calling thread
 * inside a transaction.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

public final class PedometerDao implements TicketRepository5 {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<PedometerData> insertAdapter;
    /**
     * Deletes rows by their primary key id, and saveTickets is its only user here.
     */
    public final EntityDeletionOrUpdateAdapter<PedometerData> deleteAdapter;
    /**
     * Reusable statement that deletes a user's rows starting at or after a bound instant.
     * purgeBefore acquires it and must release it on every path.
     */
    public final SharedSQLiteStatement deleteByUserAdapter;
    public final InstantConverter converter = new InstantConverter();

    public PedometerDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PedometerInsertAdapter(this, roomDatabase);
        this.deleteAdapter = new PedometerDeleteAdapter(roomDatabase);
        this.deleteByUserAdapter = new PedometerDeleteByUserAdapter(roomDatabase);
    }

    @Override // app.core.TicketRepository5
    public final Object fetchTicketsSince(int i, final String userId, final Instant instant, kotlin.coroutines.Continuation<? super List<PedometerData>> continuation) {
        // Selects the user's rows that started strictly before instant, oldest endDate first, up
        // to a limit. The 3 passed to acquire is the count of placeholders.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pedometer_data WHERE userId = ? AND startDate < ? ORDER by endDate ASC LIMIT ? ", 3);
        acquire.bindString(1, userId);
        // When the converter yields null, parameter 2 is bound as SQL NULL, and startDate < NULL
        // is never true in SQL, so no row matches.
        Long instantMillis = InstantConverter.toLong(instant);
        if (instantMillis == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindLong(2, instantMillis.longValue());
        }
        // Only placeholders 1 and 2 are bound above. The query, i and 3, the LIMIT placeholder's
        // position, go to CommonUtils.createCancellationSignal. false is Room's inTransaction
        // flag, so this read gets no transaction wrapper.
        return CoroutinesRoom.execute(this.database, false, CommonUtils.createCancellationSignal(acquire, i, 3), new Callable<List<PedometerData>>() {
            @Override // java.util.concurrent.Callable
            public final List<PedometerData> call() {
                Cursor query = DBUtil.query(PedometerDao.this.database, acquire, false);
                try {
                    // Columns are looked up by name once, before the loop, so the mapping does not
                    // depend on the table's column order.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "recordingId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "startDate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "endDate");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "numberOfSteps");
                    // Sized to the row count. An empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndexOrThrow);
                        String rowUserId = query.getString(columnIndexOrThrow2);
                        String recordingId = query.getString(columnIndexOrThrow3);
                        // A NULL startDate, or one the converter turns into null, aborts the whole
                        // read with IllegalStateException, and the rows read so far are dropped.
                        Long startMillis = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                        Instant startDate = InstantConverter.fromLong(startMillis);
                        if (startDate != null) {
                            Long endMillis = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                            Instant endDate = InstantConverter.fromLong(endMillis);
                            if (endDate != null) {
                                arrayList.add(new PedometerData(id, rowUserId, recordingId, startDate, endDate, query.getInt(columnIndexOrThrow6)));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.core.TicketRepository5
    public final Object saveTickets(final List<PedometerData> list, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Removes each given row by its id through deleteAdapter. true marks this as a write for
        // Room.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                // One transaction covers the batch, so if any delete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row. An
                // empty list commits with nothing deleted.
                PedometerDao.this.database.beginTransaction();
                try {
                    PedometerDao.this.deleteAdapter.handleMultiple(list);
                    PedometerDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PedometerDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.core.TicketRepository5
    public final Object purgeBefore(final String userId, final Instant instant, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Deletes the user's rows whose startDate is at or after instant, through the shared
        // deleteByUserAdapter statement.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                // Acquired before binding and released in the outer finally, after endTransaction,
                // whether or not the delete threw.
                SupportSQLiteStatement acquire = PedometerDao.this.deleteByUserAdapter.acquire();
                acquire.bindString(1, userId);
                Long instantMillis = InstantConverter.toLong(instant);
                // When the converter yields null, startDate >= NULL is never true in SQL, so no
                // rows are deleted.
                if (instantMillis == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindLong(2, instantMillis.longValue());
                }
                try {
                    PedometerDao.this.database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PedometerDao.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PedometerDao.this.database.endTransaction();
                    }
                } finally {
                    PedometerDao.this.deleteByUserAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.core.TicketRepository5
    public final Object fetchTickets(int i, final String userId, kotlin.coroutines.Continuation<? super List<PedometerData>> continuation) {
        // Same mapping as fetchTicketsSince but with no time bound: up to a limit of the user's
        // rows, ordered by endDate ascending, with two placeholders where the LIMIT is second.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pedometer_data WHERE userId = ? ORDER by endDate ASC LIMIT ? ", 2);
        acquire.bindString(1, userId);
        // Only userId is bound. The query, i and 2, the LIMIT placeholder's position, go to
        // CommonUtils.createCancellationSignal.
        return CoroutinesRoom.execute(this.database, false, CommonUtils.createCancellationSignal(acquire, i, 2), new Callable<List<PedometerData>>() {
            @Override // java.util.concurrent.Callable
            public final List<PedometerData> call() {
                Cursor query = DBUtil.query(PedometerDao.this.database, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "recordingId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "startDate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "endDate");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "numberOfSteps");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndexOrThrow);
                        String rowUserId = query.getString(columnIndexOrThrow2);
                        String recordingId = query.getString(columnIndexOrThrow3);
                        Long startMillis = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                        Instant startDate = InstantConverter.fromLong(startMillis);
                        // A null start or end instant throws IllegalStateException and drops the
                        // rows already read.
                        if (startDate != null) {
                            Long endMillis = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                            Instant endDate = InstantConverter.fromLong(endMillis);
                            if (endDate != null) {
                                arrayList.add(new PedometerData(id, rowUserId, recordingId, startDate, endDate, query.getInt(columnIndexOrThrow6)));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.core.TicketRepository5
    public final void notifyChanged(PedometerData pedometerData) {
        // Room's check throws if a suspending transaction is in progress, because this method
        // blocks the calling thread instead of suspending.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            this.insertAdapter.insert(pedometerData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
