/*
 * Room implementation of TicketUserDao over the ticket_user table, whose rows hold an id, a data
 * string and an icon flag. Single-row writes go through CoroutinesRoom.execute, each with its own
 * transaction, and reuse prepared statements that are acquired and released per call. Lookups
 * share findOne, which returns the first matching row or null, while observeUsers returns a Flow
 * that re-reads the whole table whenever it changes. Every read maps rows through readRow, and
 * upsert hands off to the base class inside one Room transaction.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class TicketUserDao2 extends TicketUserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TicketUserEntity> __insertionAdapterOfTicketUserEntity;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTicket;
    private final SharedSQLiteStatement __preparedStmtOfPause;

    public TicketUserDao2(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfTicketUserEntity = new EntityInsertionAdapter<TicketUserEntity>(db) {
            @Override
            public String createQuery() {
                // nullif makes an entity whose id is 0 insert a NULL id instead of 0; OR IGNORE
                // skips a conflicting row instead of throwing.
                return "INSERT OR IGNORE INTO `ticket_user` (`id`,`data`,`icon`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TicketUserEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getData());
                // The boolean is stored as 1 or 0, and readRow turns any non-zero value back into
                // true.
                statement.bindLong(3, entity.getHasIcon() ? 1L : 0L);
            }
        };
        this.__preparedStmtOfUpdateTicket = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "update ticket_user set data = ?, icon = ? where id = ?";
            }
        };
        this.__preparedStmtOfPause = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from ticket_user where id = ?";
            }
        };
    }

    @Override
    public Flow<List<TicketUserEntity>> observeUsers() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ticket_user", 0);
        // While the Flow is collected, Room re-runs the callable and emits a new list each time
        // the ticket_user table changes.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ticket_user"}, new Callable<List<TicketUserEntity>>() {
            @Override
            public List<TicketUserEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<TicketUserEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readRow(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same query serves every emission, so it is released only when this callable is
            // garbage-collected, not after each read.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object findByUserId(String userId, Continuation<? super TicketUserEntity> continuation) {
        // This is a substring match on the data text: userId 42 also matches data holding 1423,
        // and a % or _ inside userId acts as a LIKE wildcard.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ticket_user where data like '%' || ? || '%'", 1);
        _statement.bindString(1, userId);
        return findOne(_statement, continuation);
    }

    @Override
    public Object findByRef(long ref, Continuation<? super TicketUserEntity> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ticket_user where id = ?", 1);
        _statement.bindLong(1, ref);
        return findOne(_statement, continuation);
    }

    @Override
    public Object insert(final TicketUserEntity user, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    // Returns the new row id, or -1 when OR IGNORE drops the row because of a
                    // conflict.
                    Long _result = __insertionAdapterOfTicketUserEntity.insertAndReturnId(user);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTicket(final long ref, final String data, final boolean hasIcon, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTicket.acquire();
                // Bind order follows the SQL placeholders: data, then icon, then the id in the
                // WHERE clause.
                _stmt.bindString(1, data);
                _stmt.bindLong(2, hasIcon ? 1L : 0L);
                _stmt.bindLong(3, ref);
                // An unknown id is not an error: the update changes zero rows and still commits.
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
                    // The statement is released in the outer finally, so it stays reusable even
                    // after a failed update.
                    __preparedStmtOfUpdateTicket.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object upsert(final TicketUserEntity user, Continuation<? super Long> continuation) {
        // Runs the base class upsert inside withTransaction, so all the database calls it makes
        // commit or roll back together.
        return RoomDatabaseKt.withTransaction(__db, (Function1<Continuation<? super Long>, Object>) __cont -> TicketUserDao2.super.upsert(user, __cont), continuation);
    }

    @Override
    public Object pause(final long time, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfPause.acquire();
                // The argument is bound as the id to delete; a value matching no row deletes
                // nothing.
                _stmt.bindLong(1, time);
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
                    __preparedStmtOfPause.release(_stmt);
                }
            }
        }, continuation);
    }

    private Object findOne(final RoomSQLiteQuery _statement, Continuation<? super TicketUserEntity> continuation) {
        // Lets coroutine cancellation cancel the query while it runs.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TicketUserEntity>() {
            @Override
            public TicketUserEntity call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Only the first row is mapped: zero rows give null, and extra matches are
                    // ignored.
                    return _cursor.moveToFirst() ? readRow(_cursor) : null;
                } finally {
                    _cursor.close();
                    // The statement is released here, so every find call needs a freshly acquired
                    // one.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the RoomDatabase that the given DAO was built with.
     */
    public static RoomDatabase getDatabase(TicketUserDao2 dao) {
        return dao.__db;
    }

    private static TicketUserEntity readRow(Cursor _cursor) {
        // Columns are resolved by name on each call, so any cursor over ticket_user works whatever
        // its column order; a missing column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        return new TicketUserEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfData), _cursor.getInt(_cursorIndexOfIcon) != 0);
    }
}
