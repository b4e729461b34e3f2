/*
 * Room access to the semester table behind the SemesterDao contract. Both writes run as
 * CoroutinesRoom.execute jobs that open their own transaction: clearAll reuses one DELETE
 * statement, and insertAll adds a batch through an insertion adapter. Both reads build a pooled
 * RoomSQLiteQuery and pass it to query, which maps each row to a SemesterEntity, then closes the
 * cursor and returns the query to its pool.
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TicketRepository2Impl implements SemesterDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SemesterEntity> __insertionAdapterOfSemesterEntity;
    /**
     * One DELETE statement is reused across clearAll calls, so each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public TicketRepository2Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfSemesterEntity = new EntityInsertionAdapter<SemesterEntity>(db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint throws, so insertAll never
                // marks its transaction successful.
                return "INSERT OR ABORT INTO `semester` (`semester_id`,`semester_type`,`name`,`begin`,`end`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SemesterEntity entity) {
                // Positions 1 to 5 follow the column order in the INSERT above.
                statement.bindLong(1, entity.getSemesterId());
                statement.bindLong(2, entity.getSemesterType());
                statement.bindString(3, entity.getName());
                statement.bindLong(4, entity.getBegin());
                statement.bindLong(5, entity.getEnd());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM semester";
            }
        };
    }

    @Override
    public final Object clearAll(Continuation<? super Unit> continuation) {
        // Passing true selects Room's transaction executor; the callable opens and ends the
        // transaction itself.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is released in the outer finally, so it returns for reuse even
                // when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Only this mark lets endTransaction commit; an exception skips it, and
                        // the delete is rolled back.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final ArrayList<SemesterEntity> semesters, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The whole batch runs in one transaction. If any insert aborts, the rows already
                // written are rolled back, so the table gets all of them or none. An empty list
                // commits with no change.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSemesterEntity.insert(semesters);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<SemesterEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM semester", 0);
        return query(_statement, continuation);
    }

    @Override
    public final Object getAllFor(int semesterType, Continuation<? super List<SemesterEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM semester WHERE semester_type = ?", 1);
        // For example, semesterType 2 selects only the rows whose semester_type is 2.
        _statement.bindLong(1, semesterType);
        return query(_statement, continuation);
    }

    /**
     * Takes ownership of the statement and releases it after reading, so callers must not reuse
     * it.
     */
    private Object query(final RoomSQLiteQuery _statement, Continuation<? super List<SemesterEntity>> continuation) {
        // Lets cancelling the coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SemesterEntity>>() {
            @Override
            public List<SemesterEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Each column is resolved by name once, before the loop; a missing column
                    // throws.
                    final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semester_id");
                    final int _cursorIndexOfSemesterType = CursorUtil.getColumnIndexOrThrow(_cursor, "semester_type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    // The list is sized to the row count; no rows give an empty list, not null.
                    final List<SemesterEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Id and type are read as int, begin and end as long, in the constructor's
                        // order.
                        _result.add(new SemesterEntity(_cursor.getInt(_cursorIndexOfSemesterId), _cursor.getInt(_cursorIndexOfSemesterType),
                                _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfBegin), _cursor.getLong(_cursorIndexOfEnd)));
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws; once released, the query belongs to Room's
                    // pool again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
