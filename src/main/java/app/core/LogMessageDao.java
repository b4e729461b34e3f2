/*
 * Implements the log message store on a Room database. Each operation wraps its SQL work in a
 * Callable and hands it to Room's coroutine executor, which suspends the caller until the work
 * finishes. Writes use statements prepared once in the constructor and run inside a transaction.
 * Each acquired statement is released in a finally block so it can be reused. Reads run a pooled
 * query, map each row of log_message into an entity, and release the query afterwards.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class LogMessageDao implements LogMessageStore {

    /**
     * Shared by every operation. It opens the transactions and runs the callables.
     */
    public final RoomDatabase database;

    /**
     * Binds and runs the insert for one entity per call.
     */
    public final EntityInsertionAdapter<LogMessageEntity> insertAdapter;

    /**
     * Compiled once and reused. acquire hands out the statement and release returns it, so calls
     * must always pair.
     */
    public final SharedSQLiteStatement deleteMessageAdapter;

    public final SharedSQLiteStatement deleteAllAdapter;

    public LogMessageDao(RoomDatabase appDatabase2) {
        this.database = appDatabase2;
        Intrinsics.checkNotNullParameter(appDatabase2, "database");
        this.insertAdapter = new LogMessageInsertAdapter(appDatabase2);
        this.deleteMessageAdapter = new LogMessageDeleteAdapter(appDatabase2);
        this.deleteAllAdapter = new LogMessageDeleteAllAdapter(appDatabase2);
    }

    @Override // app.core.LogMessageStore
    public final Object clearAll(Continuation<? super Unit> continuation) {
        final Callable callable = new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement adapter = LogMessageDao.this.deleteAllAdapter;
                SharedSQLiteStatement adapterToRelease = LogMessageDao.this.deleteAllAdapter;
                RoomDatabase appDatabase2 = LogMessageDao.this.database;
                final SupportSQLiteStatement acquire = adapter.acquire();
                
                try {
                    // The statement is acquired before the transaction begins and released in the
                    // outer finally. It therefore returns to the pool even if beginTransaction or
                    // execute throws.
                    appDatabase2.beginTransaction();
                    try {
                        acquire.execute();
                        // Without this mark, endTransaction would roll the delete back instead of
                        // committing it.
                        appDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase2.endTransaction();
                    }
                } finally {
                    adapterToRelease.release(acquire);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override // app.core.LogMessageStore
    public final Object getTickets(Continuation<? super List<LogMessageEntity>> continuation) {
        // The 0 is the number of bind arguments. The pooled query must be released after use,
        // which the finally block does together with closing the cursor.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM log_message", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor query = DBUtil.query(LogMessageDao.this.database, acquire, false);
                
                try {
                    // Column positions are resolved by name once, before the loop. A missing
                    // column throws instead of returning a bad index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "message_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "message_code");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "params");
                    // Presized to the cursor's row count, so no resizing happens while rows are
                    // added.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Arguments go in the order id, code, message, date, params, matching the
                        // column lookups above.
                        arrayList.add(new LogMessageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        };
        // The false flag means no transaction is opened around this read.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override // app.core.LogMessageStore
    public final Object requestTicket(String str, String str2, Continuation<? super Unit> continuationImpl) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement adapter = LogMessageDao.this.deleteMessageAdapter;
                SupportSQLiteStatement acquire = adapter.acquire();
                // Bind positions follow the placeholders in the delete statement, message first
                // and message_code second.
                acquire.bindString(1, str);
                acquire.bindString(2, str2);
                try {
                    LogMessageDao.this.database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        LogMessageDao.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LogMessageDao.this.database.endTransaction();
                    }
                } finally {
                    adapter.release(acquire);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuationImpl);
    }

    @Override // app.core.LogMessageStore
    public final Object deleteTicket(final LogMessageEntity logMessage, Continuation<? super Unit> continuation) {
        final Callable callable = new Callable() {
            @Override
            public final Object call() {
                LogMessageDao.this.database.beginTransaction();
                
                try {
                    LogMessageDao.this.insertAdapter.insert(logMessage);
                    LogMessageDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LogMessageDao.this.database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
