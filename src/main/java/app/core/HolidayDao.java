/*
 * Reads and writes the holidays table through Room, wrapping each operation in a Callable that
 * CoroutinesRoom.execute runs as a suspending call. deleteAll and insertAll run their statement
 * inside a database transaction and return Unit; getAllHolidays runs a query outside a transaction
 * and maps each row to a HolidayEntity. The insert and delete adapters are created once in the
 * constructor and reused by every call.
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

public final class HolidayDao implements HolidayDaoApi {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAdapter;
    public final EntityInsertionAdapter<HolidayEntity> insertAdapter;

    public HolidayDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.insertAdapter = new HolidayInsertAdapter(roomDatabase);
        this.deleteAdapter = new HolidayDeleteAdapter(roomDatabase);
    }

    @Override // app.core.HolidayDaoApi
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                HolidayDao holidayDao = HolidayDao.this;
                SharedSQLiteStatement holidayDeleteAdapter = holidayDao.deleteAdapter;
                SharedSQLiteStatement holidayDeleteAdapter2 = holidayDao.deleteAdapter;
                RoomDatabase roomDatabase = holidayDao.database;
                // The shared delete statement is acquired here and given back in the outer
                // finally, even when the delete throws.
                SupportSQLiteStatement supportSQLiteStatementAcquire = holidayDeleteAdapter.acquire();
                Unit unit;
                try {
                    roomDatabase.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        // Reached only if the delete succeeds, so a failure ends the transaction
                        // without committing it.
                        roomDatabase.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    holidayDeleteAdapter2.release(supportSQLiteStatementAcquire);
                }
                return unit;
            }
        };
        // true asks CoroutinesRoom to run the callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override // app.core.HolidayDaoApi
    public final Object getAllHolidays(Continuation<? super List<HolidayEntity>> continuation) {
        // The query takes no bind arguments.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM holidays", 0);
        // false runs the read outside a transaction; the cancellation signal lets cancelling the
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                Cursor cursorQuery = DBUtil.query(HolidayDao.this.database, roomSQLiteQueryAcquire, false);
                try {
                    // Columns are found by name, and a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // HolidayEntity takes the long timestamp first and the int id second.
                        arrayList.add(new HolidayEntity(cursorQuery.getLong(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even if mapping a row throws.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.core.HolidayDaoApi
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                HolidayDao.this.database.beginTransaction();
                try {
                    // All rows go in one transaction; if any insert fails,
                    // setTransactionSuccessful is skipped and none of them are committed.
                    HolidayDao.this.insertAdapter.insertAll(arrayList);
                    HolidayDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HolidayDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
