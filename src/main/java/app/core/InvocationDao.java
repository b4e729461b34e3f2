/*
 * Stores invocation events in the invocation table through Room: update inserts one row, refresh
 * trims the table and getAll streams the rows newest first. The write methods hand a Callable to
 * CoroutinesRoom.execute, which runs it on a Room executor and suspends the caller until it
 * finishes. Each Callable opens its own transaction. The insert and delete statements come from
 * the two adapters created in the constructor against the same database.
 */
package app.core;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

public final class InvocationDao implements LoadSource {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<InvocationEventEntity> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public InvocationDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.insertAdapter = new InvocationInsertAdapter(roomDatabase);
        this.deleteAdapter = new InvocationDeleteAdapter(roomDatabase);
    }

    /**
     * Acquires the shared delete statement before opening the transaction and releases it in the
     * outer finally, so it is returned even when the delete or the transaction fails.
     */
    public static Unit refresh$lambda$1(InvocationDao invocationDao) {
        SharedSQLiteStatement deleteAdapter2 = invocationDao.deleteAdapter;
        SharedSQLiteStatement deleteAdapter3 = invocationDao.deleteAdapter;
        RoomDatabase roomDatabase = invocationDao.database;
        SupportSQLiteStatement statement = deleteAdapter2.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the delete; an exception skips it
                // and endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteAdapter3.release(statement);
        }
    }

    public static Unit update$lambda$0(InvocationDao invocationDao, InvocationEventEntity invocationEventEntity) {
        RoomDatabase roomDatabase = invocationDao.database;
        RoomDatabase roomDatabase2 = invocationDao.database;
        // Wraps the single insert in a transaction; if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        roomDatabase.beginTransaction();
        try {
            invocationDao.insertAdapter.insert(invocationEventEntity);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }

    @Override
    public Object refresh(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Unit call() {
                return InvocationDao.refresh$lambda$1(InvocationDao.this);
            }
        }, continuation);
    }

    @Override
    public Object update(final InvocationEventEntity invocationEventEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Unit call() {
                return InvocationDao.update$lambda$0(InvocationDao.this, invocationEventEntity);
            }
        }, continuation);
    }

    @Override
    public Flow<List<InvocationEventEntity>> getAll() {
        // The query has no bind arguments, hence 0. Naming the invocation table lets the flow emit
        // a fresh result after each change to it, such as those made by update and refresh.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM invocation ORDER BY time DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"invocation"}, new CursorCallable(this, query));
    }
}
