/*
 * Room data access for the trip table. Every operation wraps its SQL in a Callable: one-shot calls
 * run through CoroutinesRoom.execute as suspending work, and the two observe methods return Flows
 * from CoroutinesRoom.createFlow that re-run their query when the trip table changes. Writes pass
 * true for the transaction flag, and deleteAll also opens its own transaction around the
 * statement. Reads map cursor rows to TripEntity, and the nullable columns are checked with isNull
 * first. The compiled delete statement and the insertion adapter are created once per DAO and
 * shared by all calls.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

public final class TripDaoImpl implements RecordingDao2 {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TripEntity> __insertionAdapterOfTrip;
    public final SharedSQLiteStatement __preparedStmtOfTripDeleteQuery;

    /**
     * Both helpers are bound to the same database, so their statements and transactions run on the
     * DAO's connection pool.
     */
    public TripDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.__insertionAdapterOfTrip = new TripInsertionAdapter(roomDatabase);
        this.__preparedStmtOfTripDeleteQuery = new TripDeleteQuery(roomDatabase);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TripDaoImpl dao = TripDaoImpl.this;
                SharedSQLiteStatement query = dao.__preparedStmtOfTripDeleteQuery;
                SharedSQLiteStatement tripDeleteAdapter = dao.__preparedStmtOfTripDeleteQuery;
                RoomDatabase db = dao.__db;
                SupportSQLiteStatement statement = query.acquire();
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    tripDeleteAdapter.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<TripEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trip", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = TripDaoImpl.this.__db;
                RoomSQLiteQuery statement = query;
                Cursor binding = DBUtil.query(db, statement, false);
                ArrayList arrayList;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(binding, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(binding, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(binding, "description");
                    int validFromIndex = CursorUtil.getColumnIndexOrThrow(binding, "valid_from");
                    int validToIndex = CursorUtil.getColumnIndexOrThrow(binding, "valid_to");
                    int validityTextIndex = CursorUtil.getColumnIndexOrThrow(binding, "validity_text");
                    int ticketsIndex = CursorUtil.getColumnIndexOrThrow(binding, "tickets");
                    arrayList = new ArrayList(binding.getCount());
                    while (binding.moveToNext()) {
                        long id = binding.getLong(idIndex);
                        String name = binding.getString(nameIndex);
                        // description, valid_from, valid_to and validity_text are nullable and
                        // become null for SQL NULL; name and tickets are read without a null
                        // check.
                        String description = binding.isNull(descriptionIndex) ? null : binding.getString(descriptionIndex);
                        Long validFrom = binding.isNull(validFromIndex) ? null : Long.valueOf(binding.getLong(validFromIndex));
                        Long validTo = binding.isNull(validToIndex) ? null : Long.valueOf(binding.getLong(validToIndex));
                        String validityText = binding.isNull(validityTextIndex) ? null : binding.getString(validityTextIndex);
                        String tickets = binding.getString(ticketsIndex);
                        arrayList.add(new TripEntity(id, name, description, validFrom, validTo, validityText, tickets));
                    }
                } finally {
                    // The cursor is closed and the query released even when mapping throws, so the
                    // acquired query object is used for only one execution.
                    binding.close();
                    statement.release();
                }
                return arrayList;
            }
        };
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        TransactionalCallable callable = new TransactionalCallable(this, arrayList);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Flow<List<TripEntity>> observeByRecordingId(long time) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trip WHERE valid_to >= ? ORDER BY valid_from DESC, valid_to DESC", 1);
        query.bindLong(1, time);
        String[] strArr = {"trip"};
        TicketQueryCallable callable = new TicketQueryCallable(this, query);
        return CoroutinesRoom.createFlow(this.__db, false, strArr, callable);
    }

    @Override
    public final Flow<List<TripEntity>> observeLatestByRecordingId(long time) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trip WHERE valid_to < ? ORDER BY valid_from DESC, valid_to DESC", 1);
        query.bindLong(1, time);
        String[] strArr = {"trip"};
        TicketQueryCallable3 callable = new TicketQueryCallable3(this, query);
        return CoroutinesRoom.createFlow(this.__db, false, strArr, callable);
    }

    @Override
    public final Object getById(long id, Continuation<? super TripEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trip WHERE id = ? LIMIT 1", 1);
        CancellationSignal signal = CommonUtils.createCancellationSignal(query, id, 1);
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = TripDaoImpl.this.__db;
                RoomSQLiteQuery statement = query;
                Cursor binding = DBUtil.query(db, statement, false);
                TripEntity trip = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(binding, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(binding, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(binding, "description");
                    int validFromIndex = CursorUtil.getColumnIndexOrThrow(binding, "valid_from");
                    int validToIndex = CursorUtil.getColumnIndexOrThrow(binding, "valid_to");
                    int validityTextIndex = CursorUtil.getColumnIndexOrThrow(binding, "validity_text");
                    int ticketsIndex = CursorUtil.getColumnIndexOrThrow(binding, "tickets");
                    // When no row has the id, moveToFirst returns false and the result stays null
                    // instead of throwing.
                    if (binding.moveToFirst()) {
                        long tripId = binding.getLong(idIndex);
                        String name = binding.getString(nameIndex);
                        String description = binding.isNull(descriptionIndex) ? null : binding.getString(descriptionIndex);
                        Long validFrom = binding.isNull(validFromIndex) ? null : Long.valueOf(binding.getLong(validFromIndex));
                        Long validTo = binding.isNull(validToIndex) ? null : Long.valueOf(binding.getLong(validToIndex));
                        String validityText = binding.isNull(validityTextIndex) ? null : binding.getString(validityTextIndex);
                        trip = new TripEntity(tripId, name, description, validFrom, validTo, validityText, binding.getString(ticketsIndex));
                    }
                } finally {
                    binding.close();
                    statement.release();
                }
                return trip;
            }
        };
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
    }
}
