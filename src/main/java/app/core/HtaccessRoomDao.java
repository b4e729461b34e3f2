/*
 * Room data access for the htaccess table, which stores a username and password per protocol,
 * port, host and realm. Each suspend method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, which runs it off the caller's thread and returns through the
 * continuation. Writes pass true for the transaction flag and also open an explicit transaction
 * inside the Callable. Lookups acquire a pooled query, bind it, read it once into a list of
 * HtaccessEntry and release it. getAll keeps its query for a Flow that Room re-runs when the table
 * changes.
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

public final class HtaccessRoomDao implements HtaccessDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<HtaccessEntry> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * database must be non-null. Both statement adapters are created on it once and reused by
     * every call.
     */
    public HtaccessRoomDao(RoomDatabase database) {
        this.database = database;
        Intrinsics.checkNotNullParameter(database, "database");
        this.insertAdapter = new HtaccessInsertAdapter(database);
        this.deleteAdapter = new HtaccessDeleteAdapter(database);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                final HtaccessRoomDao dao = HtaccessRoomDao.this;
                SharedSQLiteStatement deleteAdapter = dao.deleteAdapter;
                RoomDatabase roomDatabase = dao.database;
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it returns to the adapter even when the delete or the commit
                // throws.
                SupportSQLiteStatement acquire = deleteAdapter.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Marking success before endTransaction commits the delete. If
                        // executeUpdateDelete throws, endTransaction runs without the mark and the
                        // delete is rolled back.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(acquire);
                }
            }
        };
        // true asks Room to run the Callable in a transaction context; the result is Unit once
        // done.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object findByHostAndRealm(String host, String realm, Continuation<? super List<HtaccessEntry>> continuation) {
        // The 2 is the argument count and must match the placeholders; bind indexes start at 1.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM htaccess WHERE host = ? AND realm = ?", 2);
        roomSQLiteQuery.bindString(1, host);
        roomSQLiteQuery.bindString(2, realm);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase roomDatabase = HtaccessRoomDao.this.database;
                RoomSQLiteQuery roomSQLiteQuery2 = roomSQLiteQuery;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery2, false);
                try {
                    // Column positions are looked up by name, so a table lacking one of these
                    // columns throws instead of misreading data.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "protocol");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "port");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "host");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "realm");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "username");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "password");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // HtaccessEntry takes port first, then protocol, host, realm, username and
                        // password, which differs from the column order.
                        arrayList.add(new HtaccessEntry(query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query here make the query single-use,
                    // so the Callable must not run twice.
                    query.close();
                    roomSQLiteQuery2.release();
                }
            }
        };
        // false means no transaction; the cancellation signal goes to Room's executor along with
        // the read.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insert(ArrayList arrayList, Continuation continuation) {
        RoomDatabase roomDatabase = this.database;
        Callable insertCallable = new Callable() {
            @Override
            public final Object call() {
                // All rows are written in one transaction, so a failure partway through commits
                // none of them.
                roomDatabase.beginTransaction();
                try {
                    HtaccessRoomDao.this.insertAdapter.insertAll(arrayList);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(roomDatabase, true, insertCallable, continuation);
    }

    @Override
    public final Object findByProtocolPortHost(String protocol, int port, String host, Continuation<? super List<HtaccessEntry>> continuation) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM htaccess WHERE protocol = ? AND port = ? AND host = ?", 3);
        roomSQLiteQuery.bindString(1, protocol);
        // Port is bound as an integer, the same way the insert adapter binds it.
        roomSQLiteQuery.bindLong(2, port);
        roomSQLiteQuery.bindString(3, host);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase roomDatabase = HtaccessRoomDao.this.database;
                RoomSQLiteQuery roomSQLiteQuery2 = roomSQLiteQuery;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery2, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "protocol");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "port");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "host");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "realm");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "username");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "password");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new HtaccessEntry(query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery2.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Flow<List<HtaccessEntry>> getAll() {
        // The argument count is zero because the query has no placeholders.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM htaccess", 0);
        String[] tableNames = {"htaccess"};
        Callable<List<HtaccessEntry>> callable = new Callable<List<HtaccessEntry>>() {
            @Override
            public final List<HtaccessEntry> call() {
                // Each emission opens a new cursor on the same query object, so only the cursor is
                // closed here.
                Cursor query = DBUtil.query(HtaccessRoomDao.this.database, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "protocol");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "port");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "host");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "realm");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "username");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "password");
                    ArrayList<HtaccessEntry> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new HtaccessEntry(query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected final void finalize() {
                // The query is released only when the Callable is finalized, since the Flow may
                // re-run it for as long as it is collected.
                roomSQLiteQuery.release();
            }
        };
        // Room re-runs the Callable and emits a new list whenever the htaccess table is
        // invalidated; false means the reads are not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }
}
