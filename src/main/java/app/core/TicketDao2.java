/*
 * Room data access for the ticket table. It offers two lookups by purchase_id, one as a Flow and
 * one as a single suspending read, plus inserts, a bulk delete and two column-clearing updates.
 * Every method hands a Callable to CoroutinesRoom. The write methods are flagged as transactional
 * and are also wrapped in explicit begin, setTransactionSuccessful and end calls, so a throw rolls
 * the write back. The insert adapter and the two shared update statements are built once in the
 * constructor on the same database and are reused by every call.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

public final class TicketDao2 implements TicketStorage {
    /**
     * The single database that every statement and transaction here goes through; the adapters
     * below are bound to it as well.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BaseTicketEntity> insertAdapter;
    public final SharedSQLiteStatement clearAztecAdapter;
    public final SharedSQLiteStatement clearTemplateAdapter;

    public TicketDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TicketInsertAdapter(database);
        this.clearAztecAdapter = new ClearAztecContentUpdate(database);
        this.clearTemplateAdapter = new ClearTemplateUpdate(database);
    }

    @Override
    public Flow<BaseTicketEntity> watchTicket(String purchaseId) {
        // The query is acquired from Room's pool with one argument slot, and purchase_id fills
        // slot 1. LIMIT 1 keeps the result to at most one row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ticket WHERE purchase_id = ? LIMIT 1", 1);
        statement.bindString(1, purchaseId);
        // Room re-runs the query handed to TicketQueryCallable4 whenever the ticket table is
        // invalidated, and emits each new result on the Flow.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket"}, new TicketQueryCallable4(this, statement));
    }

    @Override
    public Object readTicket(String purchaseId, Continuation<? super BaseTicketEntity> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ticket WHERE purchase_id = ? LIMIT 1", 1);
        statement.bindString(1, purchaseId);
        Callable<BaseTicketEntity> callable = new Callable<BaseTicketEntity>() {
            @Override
            public BaseTicketEntity call() {
                Cursor cursor = DBUtil.query(database, statement, false);
                BaseTicketEntity result;
                try {
                    // Columns are looked up by name, so the read does not depend on column order.
                    // A missing column throws before any row is read.
                    int ticketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_id");
                    int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
                    int metaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
                    int metaSignatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_signature");
                    int templateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "template");
                    int templateSignatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "template_signature");
                    int certificateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certificate");
                    int aztecContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aztec_content");
                    // Stays null when no row matches, so callers receive null for an unknown
                    // purchase_id.
                    result = null;
                    if (cursor.moveToFirst()) {
                        String ticketId = cursor.getString(ticketIdIndex);
                        String ticketPurchaseId = cursor.getString(purchaseIdIndex);
                        String meta = cursor.getString(metaIndex);
                        // Columns 4 to 8 may be NULL, so each is checked with isNull before it is
                        // read.
                        String metaSignature = cursor.isNull(metaSignatureIndex) ? null : cursor.getString(metaSignatureIndex);
                        String template = cursor.isNull(templateIndex) ? null : cursor.getString(templateIndex);
                        String templateSignature = cursor.isNull(templateSignatureIndex) ? null : cursor.getString(templateSignatureIndex);
                        String certificate = cursor.isNull(certificateIndex) ? null : cursor.getString(certificateIndex);
                        String aztecContent = cursor.isNull(aztecContentIndex) ? null : cursor.getString(aztecContentIndex);
                        result = new BaseTicketEntity(ticketId, ticketPurchaseId, meta, metaSignature, template, templateSignature, certificate, aztecContent);
                    }
                } finally {
                    // Both steps run even if reading fails: the cursor is closed and the pooled
                    // query is released, so the query serves this one read only.
                    cursor.close();
                    statement.release();
                }
                return result;
            }
        };
        // Runs as a plain read outside a transaction. The new CancellationSignal lets the query
        // stop if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), callable, continuation);
    }

    @Override
    public Object deleteByPurchaseIds(List<String> purchaseIds, Continuation<? super Integer> continuation) {
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                // The SQL is built on each call because the length of the IN list follows the list
                // size: three ids give IN (?,?,?).
                StringBuilder builder = StringUtil.newStringBuilder().append("DELETE FROM ticket WHERE purchase_id IN (");
                StringUtil.appendPlaceholders(builder, purchaseIds.size());
                String sql = builder.append(")").toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                int index = 1;
                // Placeholders are 1-based, so the ids bind to slots 1 to n in list order.
                for (String purchaseId : purchaseIds) {
                    statement.bindString(index, purchaseId);
                    index++;
                }
                database.beginTransaction();
                Integer count;
                try {
                    // Returns the number of rows deleted. Ids with no matching row add nothing, so
                    // the count can be smaller than the list size.
                    count = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return count;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object saveTicket(final BaseTicketEntity ticket, Continuation<? super Unit> continuation) {
        // The insert is INSERT OR REPLACE, so a ticket that clashes with an existing row's unique
        // key overwrites that row.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                RoomDatabase __db;
                __db = database;
                __db.beginTransaction();
                try {
                    insertAdapter.insert(ticket);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveTickets(ArrayList tickets, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                database.beginTransaction();
                try {
                    // All tickets go in one transaction. If any insert throws, endTransaction runs
                    // without success and rolls back the tickets already written.
                    insertAdapter.insertAll(tickets);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTicket(String purchaseId, Continuation<? super Unit> continuation) {
        // Only sets aztec_content to NULL on the matching row; the row itself and its other
        // columns are kept.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // Borrows the shared compiled statement. The outer finally hands it back even when
                // the update throws, so later calls can reuse it.
                SupportSQLiteStatement acquire = clearAztecAdapter.acquire();
                acquire.bindString(1, purchaseId);
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearAztecAdapter.release(acquire);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object countTickets(String purchaseId, Continuation<? super Integer> continuation) {
        // Clears template and template_signature for the purchase_id and returns the number of
        // rows updated, e.g. 0 when no ticket has that id.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            public Integer call() {
                SupportSQLiteStatement acquire = clearTemplateAdapter.acquire();
                acquire.bindString(1, purchaseId);
                Integer executeUpdateDelete;
                try {
                    database.beginTransaction();
                    try {
                        executeUpdateDelete = acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearTemplateAdapter.release(acquire);
                }
                return executeUpdateDelete;
            }
        }, continuation);
    }
}
