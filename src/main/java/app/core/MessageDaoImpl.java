/*
 * Room data access for the messages table, behind the TicketMetaUseCase methods. Each call runs
 * through CoroutinesRoom as a suspending operation on the transaction executor: deleting all rows,
 * inserting one entity, updating a row's content columns, updating its history columns, and two
 * bulk operations on a list. Three shared statements and one insertion adapter are built once in
 * the constructor and reused; each statement is acquired for a call and released afterwards.
 * getTicketDao exposes the whole table as a Flow that runs the query again whenever Room reports a
 * change to messages.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDaoImpl extends TicketMetaUseCase {

    public final RoomDatabase database;
    /**
     * Inserts with INSERT OR IGNORE, so a row whose id already exists is left as it is.
     */
    public final EntityInsertionAdapter<MessageEntity> insertionAdapter;
    /**
     * Rewrites the content columns of one message by id and leaves the history columns alone.
     */
    public final SharedSQLiteStatement updateAdapter;
    /**
     * Rewrites only the five history columns of one message by id.
     */
    public final SharedSQLiteStatement historyUpdateAdapter;
    /**
     * Deletes every row of messages.
     */
    public final SharedSQLiteStatement deleteAllQuery;

    public MessageDaoImpl(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        // Each statement object is bound to this database and shared by all later calls, rather
        // than built per call.
        this.insertionAdapter = new MessageInsertionAdapter(database);
        this.updateAdapter = new MessageUpdateAdapter(database);
        this.historyUpdateAdapter = new MessageHistoryUpdateAdapter(database);
        this.deleteAllQuery = new MessageDeleteAllQuery(database);
    }

    @Override
    public final Object loadTicketMeta(Continuation<? super Unit> continuation) {
        // Deletes all messages in one transaction; true asks Room to run the callable on its
        // transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                MessageDaoImpl dao = MessageDaoImpl.this;
                final SharedSQLiteStatement deleteAllQuery = dao.deleteAllQuery;
                final RoomDatabase roomDatabase = dao.database;
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is handed back even if beginTransaction or the delete throws.
                SupportSQLiteStatement statement = deleteAllQuery.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the delete back.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    deleteAllQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object saveTickets(ArrayList list, Continuation continuation) {
        // MessageCleanupTask receives this DAO and the list and does the work; this method only
        // schedules it on the transaction executor.
        return CoroutinesRoom.execute(this.database, true, new MessageCleanupTask(this, list), continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<java.util.List<MessageEntity>> getTicketDao() {
        // The query has no bind arguments, hence 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages", 0);
        String[] tables = {"messages"};
        // false means the read is not wrapped in a transaction; the listed table is what Room
        // watches to trigger a new emission.
        return CoroutinesRoom.createFlow(this.database, false, tables, new NotificationQueryCallable(this, query));
    }

    @Override
    public final Object syncTicket(final MessageEntity messageEntity, Continuation<? super Long> continuation) {
        // Inserts one entity in a transaction and returns the Long that the insertion adapter
        // reports; because conflicts are ignored, an existing id raises no error and is not
        // replaced.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                MessageDaoImpl dao = MessageDaoImpl.this;
                final EntityInsertionAdapter<MessageEntity> insertionAdapter = dao.insertionAdapter;
                RoomDatabase roomDatabase = dao.database;
                roomDatabase.beginTransaction();
                try {
                    Long insertedId = insertionAdapter.insertAndGetId(messageEntity);
                    roomDatabase.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateTickets(ArrayList list, Continuation continuation) {
        // withTransaction runs StateListInvoker's suspending work in a single transaction, so its
        // steps on the list commit or roll back together.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, new StateListInvoker(this, list), continuation);
    }

    @Override
    public final Object insertTicket(final String id, final Long from, final Long to, final String type, final String interval, final String title, final String content, final String actions, Continuation<? super Unit> continuation) {
        // Runs the content UPDATE for the row with the given id; if no row has that id, nothing is
        // written.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                MessageDaoImpl dao = MessageDaoImpl.this;
                final SharedSQLiteStatement updateAdapter = dao.updateAdapter;
                final RoomDatabase roomDatabase = dao.database;
                SupportSQLiteStatement statement = updateAdapter.acquire();
                // Parameters follow the UPDATE's order: from, to, type, interval, title, content,
                // actions, and then id as the eighth for the WHERE clause.
                Long fromValue = from;
                // Nullable columns bind SQL NULL when the value is null; type, interval, content
                // and id go through bindString, which expects non-null values.
                if (fromValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, fromValue.longValue());
                }
                Long toValue = to;
                if (toValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, toValue.longValue());
                }
                statement.bindString(3, type);
                statement.bindString(4, interval);
                String titleValue = title;
                if (titleValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, titleValue);
                }
                statement.bindString(6, content);
                String actionsValue = actions;
                if (actionsValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, actionsValue);
                }
                statement.bindString(8, id);
                // Binding happens before the transaction begins; the outer finally releases the
                // statement on every path.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    updateAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object upsertTicket(final String id, final Long lastShownTimestamp, final String lastShownSessionId, final Long lastCancelTimestamp, final String lastCancelSessionId, final boolean neverShowAgain, Continuation<? super Unit> continuation) {
        // Only updates the history columns of an existing row; a missing id changes nothing and no
        // row is added.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                MessageDaoImpl dao = MessageDaoImpl.this;
                final SharedSQLiteStatement historyUpdateAdapter = dao.historyUpdateAdapter;
                final RoomDatabase roomDatabase = dao.database;
                SupportSQLiteStatement statement = historyUpdateAdapter.acquire();
                Long shownTimestamp = lastShownTimestamp;
                if (shownTimestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, shownTimestamp.longValue());
                }
                String shownSessionId = lastShownSessionId;
                if (shownSessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, shownSessionId);
                }
                Long cancelTimestamp = lastCancelTimestamp;
                if (cancelTimestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, cancelTimestamp.longValue());
                }
                String cancelSessionId = lastCancelSessionId;
                if (cancelSessionId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cancelSessionId);
                }
                // SQLite has no boolean type, so neverShowAgain is stored as 1 or 0.
                statement.bindLong(5, neverShowAgain ? 1L : 0L);
                // id fills the sixth placeholder, the WHERE clause.
                statement.bindString(6, id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    historyUpdateAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
