/*
 * Room data access for two tables keyed by user and ticket. ticket_metadata holds a ticket's
 * names, validity window, zones and a download-failure flag, and ticket_content holds its data
 * string. Writes go through the adapters and shared statements built in the constructor, each
 * inside its own transaction run by CoroutinesRoom.execute. Reads are either one-shot suspend
 * calls or Flows that query again when their table changes. Instants are stored as epoch
 * milliseconds, and zones are read back by splitting one string on ';'. sync runs the superclass's
 * logic inside a single Room transaction.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.SharedSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import kotlin.text.StringsKt;

public final class TicketDao extends RemoteEventSync {

    /**
     * Both converter instances are only touched through getClass() calls, which throw if the field
     * is null. The conversions themselves are done through static calls or inline.
     */
    public final InstantConverter instantConverter = new InstantConverter();

    public final ListConverter listConverter = new ListConverter();

    /**
     * Every query, transaction and flow in this class runs against this one database.
     */
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<BestPriceTicketMetadata2> insertAdapter;
    public final androidx.room.EntityInsertionAdapter<BestPriceTicketMetadata2> insertIgnoreAdapter;
    public final androidx.room.EntityInsertionAdapter<TicketContent> contentInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<BestPriceTicketMetadata2> updateAdapter;
    public final SharedSQLiteStatement downloadFailedStatement;
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Each adapter and shared statement is built once here and reused by every call. The three
     * metadata adapters keep a back-reference to this DAO for its converter fields.
     */
    public TicketDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new TicketMetadataInsertAdapter(this, database);
        insertIgnoreAdapter = new TicketMetadataInsertIgnoreAdapter(this, database);
        contentInsertAdapter = new TicketContentInsertAdapter(database);
        updateAdapter = new TicketMetadataUpdateAdapter(this, database);
        downloadFailedStatement = new DownloadFailedUpdateQuery(database);
        deleteStatement = new DeleteExceptUserQuery(database);
    }

    @Override
    public final Flow observeSession(String userId) {
        // Any write to ticket_content, even for another user, makes the flow run this query again;
        // the WHERE clause keeps only this user's ticket ids.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ticketId FROM ticket_content WHERE userId == ?", 1);
        query.bindString(1, userId);
        String[] tables = {"ticket_content"};
        TicketIdsCallable callable = new TicketIdsCallable(this, query);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object loadPendingIds(String userId, kotlin.coroutines.Continuation<? super List<String>> continuation) {
        // Lists this user's ticket ids that have a metadata row but no content row yet. The user
        // id is bound twice, once for the outer query and once for the subquery.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ticketId FROM ticket_metadata WHERE userId == ? AND ticketId NOT IN (SELECT ticketId FROM ticket_content WHERE userId == ?)", 2);
        query.bindString(1, userId);
        query.bindString(2, userId);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = TicketDao.this.database;
                Cursor cursor = DBUtil.query(db, query, false);
                ArrayList<String> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                } finally {
                    // The cursor is closed and the query released even when reading fails, so each
                    // call to this method acquires its own query.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        // false: this read runs without a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object findDevice(String userId, String ticketId, kotlin.coroutines.Continuation<? super TicketWithData> continuation) {
        // NATURAL JOIN matches the columns that both tables share by name, here userId and
        // ticketId, so only a ticket with both a metadata row and a content row is found.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT meta.*, content.ticketData FROM ticket_metadata meta NATURAL JOIN ticket_content content\n        WHERE userId == ? AND ticketId = ?\n    ", 2);
        query.bindString(1, userId);
        query.bindString(2, ticketId);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                RoomDatabase db = dao.database;
                InstantConverter converter = dao.instantConverter;
                db.beginTransaction();
                TicketWithData result;
                try {
                    Cursor cursor = DBUtil.query(db, query, false);
                    try {
                        // Column indices are looked up by name, and a missing column throws
                        // IllegalArgumentException instead of reading the wrong field.
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int ticketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketId");
                        int ticketNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName");
                        int startNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startName");
                        int destinationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destinationName");
                        int validFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
                        int validUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validUntil");
                        int zonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zones");
                        int hasDownloadFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasDownloadFailed");
                        int ticketDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketData");
                        // Only the first matching row is read; when there is no match the result
                        // is null.
                        if (cursor.moveToFirst()) {
                            String ticketData = cursor.getString(ticketDataIndex);
                            String rowUserId = cursor.getString(userIdIndex);
                            String rowTicketId = cursor.getString(ticketIdIndex);
                            String ticketName = cursor.getString(ticketNameIndex);
                            String startName = cursor.getString(startNameIndex);
                            String destinationName = cursor.getString(destinationNameIndex);
                            long validFromMillis = cursor.getLong(validFromIndex);
                            // The getClass() call only throws if the converter is null. The stored
                            // milliseconds become an Instant inline, so 1500 gives an Instant 1.5
                            // s after the epoch.
                            converter.getClass();
                            Instant validFrom = Instant.ofEpochMilli(validFromMillis);
                            Intrinsics.checkNotNullExpressionValue(validFrom, "ofEpochMilli(...)");
                            Instant validUntil = Instant.ofEpochMilli(cursor.getLong(validUntilIndex));
                            Intrinsics.checkNotNullExpressionValue(validUntil, "ofEpochMilli(...)");
                            String zonesValue = cursor.getString(zonesIndex);
                            dao.listConverter.getClass();
                            Intrinsics.checkNotNullParameter(zonesValue, "databaseValue");
                            // Zones are split on ';' with no limit: "A;B" yields [A, B], and an
                            // empty string yields one empty entry.
                            List zones = StringsKt.split(zonesValue, new char[]{';'}, false, 0);
                            // Any nonzero stored integer counts as true.
                            boolean hasDownloadFailed = cursor.getInt(hasDownloadFailedIndex) != 0;
                            BestPriceTicketMetadata2 metadata = new BestPriceTicketMetadata2(rowUserId, rowTicketId, ticketName,
                                    startName, destinationName, validFrom, validUntil, zones, hasDownloadFailed);
                            result = new TicketWithData(metadata, ticketData);
                        } else {
                            result = null;
                        }
                        // Marking the transaction successful before endTransaction commits it. An
                        // exception skips this call, and endTransaction then rolls back.
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    db.endTransaction();
                }
                return result;
            }
        };
        // true selects Room's transaction executor, because the callable opens its own
        // transaction.
        return CoroutinesRoom.execute(this.database, true, signal, callable, continuation);
    }

    @Override
    public final Object saveEvent(BestPriceTicketMetadata2 ticket, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    // OR ABORT: a constraint conflict throws, endTransaction rolls back, and the
                    // coroutine resumes with that exception.
                    dao.insertAdapter.insert(ticket);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteEvent(TicketContent content, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    // Inserts the given content row through the OR ABORT adapter. A conflicting
                    // existing row makes the call throw instead of replacing that row.
                    dao.contentInsertAdapter.insert(content);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object tryUploadEvent(BestPriceTicketMetadata2 metadata, kotlin.coroutines.Continuation<? super Long> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                Long rowId;
                try {
                    // OR IGNORE: a conflicting row leaves the table unchanged and the returned id
                    // is -1; otherwise it is the new row id.
                    rowId = dao.insertIgnoreAdapter.insertAndReturnId(metadata);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return rowId;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object sync(String userId, List results, kotlin.coroutines.Continuation continuation) {
        kotlin.jvm.functions.Function1 block = new kotlin.jvm.functions.Function1() {
            @Override
            public final Object invoke(Object cont) {
                // TicketDao.super targets the superclass's sync, so this call does not recurse
                // back into this override.
                return TicketDao.super.sync(userId, results, (kotlin.coroutines.Continuation) cont);
            }
        };
        // withTransaction runs the whole superclass sync, including every suspending DAO call it
        // makes, as one transaction that rolls back if the call throws.
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }

    @Override
    public final Object markUploaded(String userId, List ids, kotlin.coroutines.Continuation continuation) {
        // ids must be an ArrayList at runtime. Any other List makes this cast throw
        // ClassCastException before any query runs.
        DeleteTicketMetadataCallable callable = new DeleteTicketMetadataCallable(this, userId, (ArrayList) ids);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object clearSession(String userId, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                SharedSQLiteStatement sharedStatement = dao.deleteStatement;
                RoomDatabase db = dao.database;
                // The statement comes from the shared SharedSQLiteStatement. It is handed back with d() in the outer
                // finally block, even when the delete throws.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The same userId fills both placeholders. A null makes '? IS NULL' true and
                // deletes every metadata row, while a value deletes only other users' rows and
                // keeps this user's.
                String value = userId;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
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
                    sharedStatement.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object updateRecord(String userId, String ticketId, boolean hasDownloadFailed, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                SharedSQLiteStatement sharedStatement = dao.downloadFailedStatement;
                RoomDatabase db = dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The flag is bound both to SET and to the WHERE filter. Setting it to true (1)
                // touches only rows that are not already 1, so executeUpdateDelete counts only
                // real changes.
                long flag = (long) (hasDownloadFailed ? 1 : 0);
                statement.bindLong(1, flag);
                statement.bindString(2, userId);
                statement.bindString(3, ticketId);
                statement.bindLong(4, flag);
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
                    sharedStatement.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object removeEvent(BestPriceTicketMetadata2 relation, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    // handle runs the UPDATE adapter, which finds the row by userId and ticketId;
                    // when no row matches, nothing changes.
                    dao.updateAdapter.handle(relation);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Flow observeSince(String userId, Instant now) {
        // Keeps this user's tickets whose validUntil lies after now, earliest validFrom first.
        // Example: a now of 1000 ms drops a ticket valid until 1000 and keeps one valid until
        // 1001.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_metadata WHERE userId == ? AND ? < validUntil ORDER BY validFrom ASC", 2);
        query.bindString(1, userId);
        instantConverter.getClass();
        Intrinsics.checkNotNullParameter(now, "entityProperty");
        // The Instant is bound as epoch milliseconds, the same unit the read path converts back
        // from.
        query.bindLong(2, now.toEpochMilli());
        String[] tables = {"ticket_metadata"};
        TicketMetadataCallable callable = new TicketMetadataCallable(this, query);
        // The flow emits again on every change to ticket_metadata, but the now bound above stays
        // fixed. Tickets that expire later are therefore dropped only when a new flow is created.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }
}
