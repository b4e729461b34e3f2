/*
 * Reads and writes rows of the ticket_meta table through Room, turning each cursor row into a
 * TicketMetaEntity and each entity back into bound statement values. One-shot reads and writes
 * wrap their work in a Callable and suspend through CoroutinesRoom.execute, with writes flagged to
 * run in a transaction, while the observe methods return a Flow from CoroutinesRoom.createFlow
 * that re-runs its query whenever ticket_meta is invalidated. All methods share one RoomDatabase,
 * plus the adapters and shared statements the constructor builds once; each write acquires a
 * statement and releases it when done. Several filters compare a bound timestamp with an effective
 * end time that prefers display_validity_end when it is positive and falls back to validity_end
 * otherwise.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data access for the single ticket_meta table. Methods taking an kotlin.coroutines.Continuation hand a Callable to ro2 along
 * with the database. The observe methods build and bind their query up front, then pass it with
 * the table name to CoroutinesRoom.createFlow. Adding or renaming a column means changing the five row-mapping blocks
 * below and both adapters.
 */
public final class TicketMetaDao implements TicketDao4 {
    /**
     * The one database that every query, statement and transaction in this DAO runs against; the
     * adapters and shared statements below are also built on it.
     */
    public final RoomDatabase database;
    /**
     * Writes a whole entity with INSERT OR REPLACE; insert supplies the transaction around each
     * call to it.
     */
    public final androidx.room.EntityInsertionAdapter<TicketMetaEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<TicketMetaEntity> updateAdapter;
    /**
     * Reusable UPDATE of the three status flags by purchase_id, acquired and released on each
     * updateStatus call.
     */
    public final SharedSQLiteStatement updateStatusQuery;
    /**
     * Reusable DELETE of every row, acquired and released by deleteAll.
     */
    public final SharedSQLiteStatement deleteAllQuery;
    /**
     * Reusable DELETE of the rows with anonymous = 0, acquired and released by clearExpired.
     */
    public final SharedSQLiteStatement deleteAnonymousQuery;

    /**
     * Builds every adapter and shared statement once per DAO, so repeated calls reuse the same
     * statement objects instead of creating new ones each time.
     */
    public TicketMetaDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Rejects a null roomDatabase before any adapter or statement is created on it.
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.insertAdapter = new TicketMetaInsertAdapter(roomDatabase);
        this.updateAdapter = new TicketMetaUpdateAdapter(roomDatabase);
        this.updateStatusQuery = new TicketMetaStatusUpdateQuery(roomDatabase);
        // The template update statement is created but not kept.
        new TicketMetaTemplateUpdateQuery(roomDatabase);
        this.deleteAllQuery = new TicketMetaDeleteAllQuery(roomDatabase);
        this.deleteAnonymousQuery = new TicketMetaDeleteAnonymousQuery(roomDatabase);
    }

    /**
     * Empties ticket_meta inside a transaction and resumes the caller with Unit once the delete
     * has committed.
     */
    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                SharedSQLiteStatement query = ticketMetaDao.deleteAllQuery;
                SharedSQLiteStatement acquire = ticketMetaDao.deleteAllQuery;
                RoomDatabase database = ticketMetaDao.database;
                // The statement is acquired before the transaction starts and must be paired with
                // the release in the outer finally, or the shared statement cannot be handed out
                // again.
                SupportSQLiteStatement statement = query.acquire();

                Unit result;
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                    // endTransaction rolls the delete back and the exception reaches the suspended
                    // caller.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    acquire.release(statement);
                }
                return result;
            }
        };
        // The true flag makes Room run the callable inside a transaction of its own, so the
        // explicit begin and end above nest within it.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Loads every row as a list of entities in no guaranteed order, since the query has no ORDER
     * BY; an empty table gives an empty list, not null.
     */
    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation) {
        // The SQL has no placeholders, so zero bind slots are requested; the query is released in
        // the callable's finally after its single run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta", 0);
        // CoroutinesRoom.execute cancels this signal if the calling coroutine is cancelled.
        final CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                RoomDatabase roomDatabase = ticketMetaDao.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                // The false argument asks DBUtil not to copy the cursor into memory, so the live
                // cursor must be closed in the finally below.
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    // Each column position is looked up by name once, before the loop, so the
                    // column order of SELECT * does not matter; a column missing from the result
                    // throws IllegalArgumentException.
                    int metaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
                    int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int anonymousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
                    int customerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
                    int beginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
                    int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
                    int displayEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
                    int templateEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
                    int validDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
                    int distributionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
                    int nextActionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int vatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
                    int activationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
                    int returnBeginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
                    int returnEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
                    int hasTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
                    int loadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
                    int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
                    int secEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
                    int secFallbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");
                    // Pre-sized to the row count so adding every row never has to grow the list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only description, valid_date_time, price, vat, currency,
                        // device_identifier and the two return-trip columns are checked for NULL;
                        // every other column is read directly, so a value is expected to be
                        // present.
                        String metaId = cursor.getString(metaIdIndex);
                        String purchaseId = cursor.getString(purchaseIdIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        // Booleans are stored as integers: any non-zero value reads as true and 0
                        // as false, so a stored 2 would also read as true.
                        boolean anonymous = cursor.getInt(anonymousIndex) != 0;
                        String customerCode = cursor.getString(customerCodeIndex);
                        long validityBegin = cursor.getLong(beginIndex);
                        long validityEnd = cursor.getLong(endIndex);
                        long displayValidityEnd = cursor.getLong(displayEndIndex);
                        long templateEnd = cursor.getLong(templateEndIndex);
                        String validDateTime = cursor.isNull(validDateTimeIndex) ? null : cursor.getString(validDateTimeIndex);
                        long purchaseTimestamp = cursor.getLong(timestampIndex);
                        String distributionMethod = cursor.getString(distributionIndex);
                        String nextActions = cursor.getString(nextActionsIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String vat = cursor.isNull(vatIndex) ? null : cursor.getString(vatIndex);
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        String deviceIdentifier = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                        String activation = cursor.getString(activationIndex);
                        // A boxed Long keeps SQL NULL apart from 0, whereas the primitive long
                        // columns above would read a NULL as 0.
                        Long returnBegin = cursor.isNull(returnBeginIndex) ? null : cursor.getLong(returnBeginIndex);
                        Long returnEnd = cursor.isNull(returnEndIndex) ? null : cursor.getLong(returnEndIndex);
                        boolean hasTemplate = cursor.getInt(hasTemplateIndex) != 0;
                        boolean loading = cursor.getInt(loadingIndex) != 0;
                        boolean error = cursor.getInt(errorIndex) != 0;
                        boolean secEnabled = cursor.getInt(secEnabledIndex) != 0;
                        boolean secFallback = cursor.getInt(secFallbackIndex) != 0;
                        // Arguments must follow the TicketMetaEntity constructor's parameter
                        // order; swapping two arguments of the same type, such as validityBegin
                        // and validityEnd, would still compile.
                        list.add(new TicketMetaEntity(metaId, purchaseId, title, description, anonymous, customerCode, validityBegin, validityEnd, displayValidityEnd, templateEnd, validDateTime, purchaseTimestamp, distributionMethod, nextActions, price, vat, currency, deviceIdentifier, activation, returnBegin, returnEnd, hasTemplate, loading, error, secEnabled, secFallback));
                    }
                    return list;
                } finally {
                    // Runs even when mapping throws, so the cursor is always closed and the query
                    // returned to Room; the query must not be used after release.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        };
        // The false flag marks a plain read that is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Hands the list, with this DAO, to DeleteTicketMetaCallable and runs it through CoroutinesRoom.execute like
     * the other writes.
     */
    @Override
    public final Object insertAll(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        DeleteTicketMetaCallable deleteTicketMetaCallable = new DeleteTicketMetaCallable(this, arrayList);
        // The true flag makes Room run the callable inside one transaction, so whatever it does
        // with the list commits or rolls back as a unit.
        return CoroutinesRoom.execute(this.database, true, deleteTicketMetaCallable, continuation);
    }

    /**
     * Sets has_template, loading and download_error on every row whose purchase_id equals code; if
     * no row matches, nothing changes and Unit is still returned.
     */
    @Override
    public final Object updateStatus(final String code, final boolean hasTemplate, final boolean loading, final boolean error, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                SharedSQLiteStatement query = ticketMetaDao.updateStatusQuery;
                SharedSQLiteStatement acquire = ticketMetaDao.updateStatusQuery;
                RoomDatabase database = ticketMetaDao.database;
                // Values are bound after acquire and before the transaction begins; the statement
                // keeps these bindings until it is released below.
                SupportSQLiteStatement statement = query.acquire();
                // Each flag becomes 1 or 0 in the placeholder order of
                // TicketMetaStatusUpdateQuery; for example (code "X", true, false, true) binds 1,
                // 0, 1 and then "X" at position 4.
                statement.bindLong(1, (long) (hasTemplate ? 1 : 0));
                statement.bindLong(2, (long) (loading ? 1 : 0));
                statement.bindLong(3, (long) (error ? 1 : 0));
                statement.bindString(4, code);

                Unit result;
                try {
                    // Follows the same rollback rule as deleteAll: a failure before
                    // setTransactionSuccessful undoes the update.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Released even when the update throws, so the next updateStatus call can
                    // acquire the shared statement again.
                    acquire.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Returns the largest of validity_end, display_validity_end and display_ticket_template_end
     * across rows with ticket_security_enabled = 1 and device_identifier = code, or null when no
     * row matches.
     */
    @Override
    public final Object countByCode(String code, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Each inner MAX aggregates one column and the outer three-argument MAX picks the largest
        // of the three; for example, column maxima of 300, 250 and 280 give 300. LIMIT 1 changes
        // nothing because the aggregate yields exactly one row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(MAX(validity_end), MAX(display_validity_end), MAX(display_ticket_template_end)) FROM ticket_meta WHERE ticket_security_enabled = 1 AND device_identifier = ? LIMIT 1", 1);
        // Fills the single placeholder, device_identifier, before the callable runs.
        query.bindString(1, code);

        final CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase roomDatabase = TicketMetaDao.this.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);

                Object result;
                try {
                    // When no row matches, the aggregates give NULL, which SQLite returns as a
                    // single NULL row; the isNull check turns it into a null Long instead of 0.
                    result = (cursor.moveToFirst() && !cursor.isNull(0)) ? Long.valueOf(cursor.getLong(0)) : null;
                } finally {
                    // Closing the cursor and releasing the query happen whether or not reading the
                    // value throws.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Uses the same row mapping as getAll, but returns the rows newest purchase_timestamp first.
     */
    @Override
    public final Object getPending(kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation) {
        // DESC puts the largest purchase_timestamp first; rows with equal timestamps come back in
        // no guaranteed order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta ORDER BY purchase_timestamp DESC", 0);
        final CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                RoomDatabase roomDatabase = ticketMetaDao.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    int metaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
                    int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int anonymousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
                    int customerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
                    int beginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
                    int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
                    int displayEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
                    int templateEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
                    int validDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
                    int distributionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
                    int nextActionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int vatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
                    int activationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
                    int returnBeginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
                    int returnEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
                    int hasTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
                    int loadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
                    int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
                    int secEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
                    int secFallbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");
                    // An empty table gives an empty list rather than null, so callers can iterate
                    // without a check.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String metaId = cursor.getString(metaIdIndex);
                        String purchaseId = cursor.getString(purchaseIdIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        boolean anonymous = cursor.getInt(anonymousIndex) != 0;
                        String customerCode = cursor.getString(customerCodeIndex);
                        long validityBegin = cursor.getLong(beginIndex);
                        long validityEnd = cursor.getLong(endIndex);
                        long displayValidityEnd = cursor.getLong(displayEndIndex);
                        long templateEnd = cursor.getLong(templateEndIndex);
                        String validDateTime = cursor.isNull(validDateTimeIndex) ? null : cursor.getString(validDateTimeIndex);
                        long purchaseTimestamp = cursor.getLong(timestampIndex);
                        String distributionMethod = cursor.getString(distributionIndex);
                        String nextActions = cursor.getString(nextActionsIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String vat = cursor.isNull(vatIndex) ? null : cursor.getString(vatIndex);
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        String deviceIdentifier = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                        String activation = cursor.getString(activationIndex);
                        Long returnBegin = cursor.isNull(returnBeginIndex) ? null : cursor.getLong(returnBeginIndex);
                        Long returnEnd = cursor.isNull(returnEndIndex) ? null : cursor.getLong(returnEndIndex);
                        boolean hasTemplate = cursor.getInt(hasTemplateIndex) != 0;
                        boolean loading = cursor.getInt(loadingIndex) != 0;
                        boolean error = cursor.getInt(errorIndex) != 0;
                        boolean secEnabled = cursor.getInt(secEnabledIndex) != 0;
                        boolean secFallback = cursor.getInt(secFallbackIndex) != 0;
                        list.add(new TicketMetaEntity(metaId, purchaseId, title, description, anonymous, customerCode, validityBegin, validityEnd, displayValidityEnd, templateEnd, validDateTime, purchaseTimestamp, distributionMethod, nextActions, price, vat, currency, deviceIdentifier, activation, returnBegin, returnEnd, hasTemplate, loading, error, secEnabled, secFallback));
                    }
                    return list;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        };
        // The signal lets CoroutinesRoom.execute react to the caller's cancellation, and the false
        // flag skips the transaction.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Emits, whenever ticket_meta changes, up to limit rows whose effective end and validity_begin
     * both lie after timestamp, oldest purchase first.
     */
    @Override
    public final Flow observeRange(long timestamp, int limit) {
        // The CASE uses display_validity_end when it is positive and validity_end otherwise. With
        // timestamp 100, a row with begin 150, display 0 and end 200 uses 200 and passes both
        // tests; a row with begin 90 fails validity_begin > 100.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END > ? AND validity_begin > ? ORDER BY purchase_timestamp LIMIT ?", 3);
        // The same timestamp fills placeholders 1 and 2, and limit fills placeholder 3.
        query.bindLong(1, timestamp);
        query.bindLong(2, timestamp);
        // SQLite treats a negative LIMIT as no limit, so a negative value returns every matching
        // row.
        query.bindLong(3, limit);
        // The query is built once and handed to PurchaseCursorCallable, which createFlow calls
        // again on each invalidation of the listed table; changes to other tables do not re-run
        // it.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket_meta"}, new PurchaseCursorCallable(this, query));
    }

    /**
     * Like observeRange, but keeps rows whose validity_begin is at or before timestamp and lists
     * the newest purchase first. With timestamp 100, a row with begin 100 and end 200 appears here
     * (100 <= 100) and not in observeRange.
     */
    @Override
    public final Flow observeWindow(long timestamp, int limit) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END > ? AND validity_begin <= ? ORDER BY purchase_timestamp DESC LIMIT ?", 3);
        query.bindLong(1, timestamp);
        query.bindLong(2, timestamp);
        query.bindLong(3, limit);
        // The flow re-queries after any write to ticket_meta, including writes to rows that do not
        // match this filter.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket_meta"}, new TicketCartQuery(this, query));
    }

    /**
     * Hands the list, with this DAO, to InsertListCallable and runs it through CoroutinesRoom.execute.
     */
    @Override
    public final Object updateAll(ArrayList list, kotlin.coroutines.Continuation continuation) {
        InsertListCallable insertListCallable = new InsertListCallable(this, list);
        return CoroutinesRoom.execute(this.database, true, insertListCallable, continuation);
    }

    /**
     * Emits every row whose effective end is after timestamp, with no begin filter and no limit,
     * sorted by validity_begin, then purchase_timestamp, then validity_end, all ascending.
     */
    @Override
    public final Flow observeById(long timestamp) {
        // The three-key sort gives a stable order when rows share a validity_begin; for example,
        // two rows beginning at 50 are ordered by their purchase_timestamp.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END > ? ORDER BY validity_begin ASC, purchase_timestamp ASC, validity_end ASC", 1);
        query.bindLong(1, timestamp);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket_meta"}, new TicketQueryCallable6(this, query));
    }

    /**
     * Loads the rows whose purchase_id is in list, in no guaranteed order; ids with no row are
     * simply absent, and repeated ids do not produce repeated rows.
     */
    @Override
    public final Object findByIds(List<String> list, kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation) {
        StringBuilder newBuilder = MiscHelpers.newBuilder("SELECT * FROM ticket_meta WHERE purchase_id IN (");
        int size = list.size();
        // Appends one comma-separated ? per id, so for three ids the SQL ends with IN (?,?,?).
        StringUtil.appendPlaceholders(newBuilder, size);
        newBuilder.append(")");
        // The bind slot count equals the list size, giving each placeholder a slot.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(newBuilder.toString(), size);
        // SQLite placeholders are numbered from 1, so the counter starts at 1 and the list's first
        // id binds to position 1.
        int index = 1;
        for (String id : list) {
            query.bindString(index, id);
            index++;
        }
        final CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                RoomDatabase roomDatabase = ticketMetaDao.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    int metaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
                    int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int anonymousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
                    int customerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
                    int beginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
                    int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
                    int displayEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
                    int templateEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
                    int validDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
                    int distributionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
                    int nextActionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int vatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
                    int activationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
                    int returnBeginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
                    int returnEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
                    int hasTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
                    int loadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
                    int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
                    int secEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
                    int secFallbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");
                    // The list size follows the number of matching rows, which can be smaller than
                    // the number of ids passed in.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String metaId = cursor.getString(metaIdIndex);
                        String purchaseId = cursor.getString(purchaseIdIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        boolean anonymous = cursor.getInt(anonymousIndex) != 0;
                        String customerCode = cursor.getString(customerCodeIndex);
                        long validityBegin = cursor.getLong(beginIndex);
                        long validityEnd = cursor.getLong(endIndex);
                        long displayValidityEnd = cursor.getLong(displayEndIndex);
                        long templateEnd = cursor.getLong(templateEndIndex);
                        String validDateTime = cursor.isNull(validDateTimeIndex) ? null : cursor.getString(validDateTimeIndex);
                        long purchaseTimestamp = cursor.getLong(timestampIndex);
                        String distributionMethod = cursor.getString(distributionIndex);
                        String nextActions = cursor.getString(nextActionsIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String vat = cursor.isNull(vatIndex) ? null : cursor.getString(vatIndex);
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        String deviceIdentifier = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                        String activation = cursor.getString(activationIndex);
                        Long returnBegin = cursor.isNull(returnBeginIndex) ? null : cursor.getLong(returnBeginIndex);
                        Long returnEnd = cursor.isNull(returnEndIndex) ? null : cursor.getLong(returnEndIndex);
                        boolean hasTemplate = cursor.getInt(hasTemplateIndex) != 0;
                        boolean loading = cursor.getInt(loadingIndex) != 0;
                        boolean error = cursor.getInt(errorIndex) != 0;
                        boolean secEnabled = cursor.getInt(secEnabledIndex) != 0;
                        boolean secFallback = cursor.getInt(secFallbackIndex) != 0;
                        list.add(new TicketMetaEntity(metaId, purchaseId, title, description, anonymous, customerCode, validityBegin, validityEnd, displayValidityEnd, templateEnd, validDateTime, purchaseTimestamp, distributionMethod, nextActions, price, vat, currency, deviceIdentifier, activation, returnBegin, returnEnd, hasTemplate, loading, error, secEnabled, secFallback));
                    }
                    return list;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        };
        // The query was fully bound before the callable was created, so the callable only has to
        // run it and map the rows.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Emits anonymous rows whose effective end is at or before timestamp, latest validity_end
     * first. With timestamp 100, a row with display 0 and end 100 is included, while one with
     * display 150 is excluded whatever its validity_end.
     */
    @Override
    public final Flow observeByTimestamp(long timestamp) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END <= ? AND anonymous = ? ORDER BY validity_end DESC", 2);
        query.bindLong(1, timestamp);
        // The anonymous filter is bound as the constant 1 instead of being written into the SQL.
        query.bindLong(2, 1);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket_meta"}, new TicketQueryCallable2(this, query));
    }

    /**
     * Deletes every row with anonymous = 0 inside a transaction, leaving the anonymous = 1 rows
     * that observeAll, observeByTimestamp and observeUntil read.
     */
    @Override
    public final Object clearExpired(kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                // The same shared DELETE is reused on every call; acquire and release must stay
                // paired as in deleteAll.
                SharedSQLiteStatement query = ticketMetaDao.deleteAnonymousQuery;
                SharedSQLiteStatement acquire = ticketMetaDao.deleteAnonymousQuery;
                RoomDatabase database = ticketMetaDao.database;
                SupportSQLiteStatement statement = query.acquire();
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    acquire.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Emits the row with purchase_id = code, or no row when none matches, and re-queries whenever
     * any row of ticket_meta changes.
     */
    @Override
    public final Flow observeByKey(String code) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE purchase_id = ? LIMIT 1", 1);
        query.bindString(1, code);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket_meta"}, new TicketMetaLoader2(this, query));
    }

    /**
     * Emits every row with anonymous = 1 and re-runs whenever ticket_meta changes.
     */
    @Override
    public final Flow observeAll() {
        // The filter value is written into the SQL, so no slots are needed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE anonymous = 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket_meta"}, new TicketListCallable(this, query));
    }

    /**
     * Writes one entity through insertAdapter inside a transaction; because the adapter uses
     * INSERT OR REPLACE, a row that conflicts on a unique or primary key is replaced rather than
     * raising an error.
     */
    @Override
    public final Object insert(final TicketMetaEntity entity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                RoomDatabase database = ticketMetaDao.database;
                // database and roomDatabase hold the same object, so the begin and end below pair
                // on one database.
                RoomDatabase roomDatabase = ticketMetaDao.database;
                database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in the finally rolls it back.
                    ticketMetaDao.insertAdapter.insert(entity);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Loads rows whose effective end is after timestamp and whose validity_begin is at or before
     * placeholder 2, sorted as in observeById.
     */
    @Override
    public final Object findBetween(long timestamp, long timestamp2, kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation) {
        // Two bind slots are requested; only placeholder 1 is bound directly in this method.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END > ? AND validity_begin <= ? ORDER BY validity_begin ASC, purchase_timestamp ASC, validity_end ASC", 2);
        query.bindLong(1, timestamp);
        // The query, timestamp2 and position 2 are passed to CommonUtils.createCancellationSignal,
        // and the signal it returns is the one given to CoroutinesRoom.execute.
        final CancellationSignal signal = CommonUtils.createCancellationSignal(query, timestamp2, 2);
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                RoomDatabase roomDatabase = ticketMetaDao.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    int metaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
                    int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int anonymousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
                    int customerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
                    int beginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
                    int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
                    int displayEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
                    int templateEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
                    int validDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
                    int distributionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
                    int nextActionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int vatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
                    int activationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
                    int returnBeginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
                    int returnEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
                    int hasTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
                    int loadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
                    int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
                    int secEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
                    int secFallbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");
                    // Rows arrive already sorted by the SQL, and the list keeps that order.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String metaId = cursor.getString(metaIdIndex);
                        String purchaseId = cursor.getString(purchaseIdIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        boolean anonymous = cursor.getInt(anonymousIndex) != 0;
                        String customerCode = cursor.getString(customerCodeIndex);
                        long validityBegin = cursor.getLong(beginIndex);
                        long validityEnd = cursor.getLong(endIndex);
                        long displayValidityEnd = cursor.getLong(displayEndIndex);
                        long templateEnd = cursor.getLong(templateEndIndex);
                        String validDateTime = cursor.isNull(validDateTimeIndex) ? null : cursor.getString(validDateTimeIndex);
                        long purchaseTimestamp = cursor.getLong(timestampIndex);
                        String distributionMethod = cursor.getString(distributionIndex);
                        String nextActions = cursor.getString(nextActionsIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String vat = cursor.isNull(vatIndex) ? null : cursor.getString(vatIndex);
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        String deviceIdentifier = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                        String activation = cursor.getString(activationIndex);
                        Long returnBegin = cursor.isNull(returnBeginIndex) ? null : cursor.getLong(returnBeginIndex);
                        Long returnEnd = cursor.isNull(returnEndIndex) ? null : cursor.getLong(returnEndIndex);
                        boolean hasTemplate = cursor.getInt(hasTemplateIndex) != 0;
                        boolean loading = cursor.getInt(loadingIndex) != 0;
                        boolean error = cursor.getInt(errorIndex) != 0;
                        boolean secEnabled = cursor.getInt(secEnabledIndex) != 0;
                        boolean secFallback = cursor.getInt(secFallbackIndex) != 0;
                        list.add(new TicketMetaEntity(metaId, purchaseId, title, description, anonymous, customerCode, validityBegin, validityEnd, displayValidityEnd, templateEnd, validDateTime, purchaseTimestamp, distributionMethod, nextActions, price, vat, currency, deviceIdentifier, activation, returnBegin, returnEnd, hasTemplate, loading, error, secEnabled, secFallback));
                    }
                    return list;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Returns the row whose purchase_id equals code, or null when none matches.
     */
    @Override
    public final Object findByCode(String code, kotlin.coroutines.Continuation<? super TicketMetaEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE purchase_id = ? LIMIT 1", 1);
        query.bindString(1, code);

        final CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketMetaDao ticketMetaDao = TicketMetaDao.this;
                RoomDatabase roomDatabase = ticketMetaDao.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    // All 26 column positions are resolved before checking for a row, so a missing
                    // column throws even when no row matches.
                    int metaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
                    int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int anonymousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
                    int customerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
                    int beginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
                    int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
                    int displayEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
                    int templateEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
                    int validDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
                    int distributionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
                    int nextActionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int vatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
                    int activationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
                    int returnBeginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
                    int returnEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
                    int hasTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
                    int loadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
                    int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
                    int secEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
                    int secFallbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");

                    TicketMetaEntity result = null;
                    // LIMIT 1 leaves at most one row; when moveToFirst fails, the result stays
                    // null.
                    if (cursor.moveToFirst()) {
                        String metaId = cursor.getString(metaIdIndex);
                        String purchaseId = cursor.getString(purchaseIdIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        boolean anonymous = cursor.getInt(anonymousIndex) != 0;
                        String customerCode = cursor.getString(customerCodeIndex);
                        long validityBegin = cursor.getLong(beginIndex);
                        long validityEnd = cursor.getLong(endIndex);
                        long displayValidityEnd = cursor.getLong(displayEndIndex);
                        long templateEnd = cursor.getLong(templateEndIndex);
                        String validDateTime = cursor.isNull(validDateTimeIndex) ? null : cursor.getString(validDateTimeIndex);
                        long purchaseTimestamp = cursor.getLong(timestampIndex);
                        String distributionMethod = cursor.getString(distributionIndex);
                        String nextActions = cursor.getString(nextActionsIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String vat = cursor.isNull(vatIndex) ? null : cursor.getString(vatIndex);
                        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                        String deviceIdentifier = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                        String activation = cursor.getString(activationIndex);
                        Long returnBegin = cursor.isNull(returnBeginIndex) ? null : cursor.getLong(returnBeginIndex);
                        Long returnEnd = cursor.isNull(returnEndIndex) ? null : cursor.getLong(returnEndIndex);
                        boolean hasTemplate = cursor.getInt(hasTemplateIndex) != 0;
                        boolean loading = cursor.getInt(loadingIndex) != 0;
                        boolean error = cursor.getInt(errorIndex) != 0;
                        boolean secEnabled = cursor.getInt(secEnabledIndex) != 0;
                        boolean secFallback = cursor.getInt(secFallbackIndex) != 0;

                        result = new TicketMetaEntity(metaId, purchaseId, title, description, anonymous, customerCode, validityBegin, validityEnd, displayValidityEnd, templateEnd, validDateTime, purchaseTimestamp, distributionMethod, nextActions, price, vat, currency, deviceIdentifier, activation, returnBegin, returnEnd, hasTemplate, loading, error, secEnabled, secFallback);
                    }
                    return result;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Emits every row, anonymous or not, whose effective end is at or before timestamp, latest
     * validity_end first.
     */
    @Override
    public final Flow observeFrom(long timestamp) {
        // With timestamp 100, a row with display 0 and end 80 passes (80 <= 100), while a row with
        // display 120 and end 80 fails, because the positive display value takes priority.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END <= ? ORDER BY validity_end DESC", 1);
        query.bindLong(1, timestamp);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket_meta"}, new TicketsCallable(this, query));
    }

    /**
     * Emits anonymous rows whose effective end is after timestamp, sorted as in observeById; this
     * method and observeByTimestamp use opposite end comparisons, so they never return the same
     * row.
     */
    @Override
    public final Flow observeUntil(long timestamp) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END > ? AND anonymous = ? ORDER BY validity_begin ASC, purchase_timestamp ASC, validity_end ASC", 2);
        query.bindLong(1, timestamp);
        // The anonymous filter is bound as 1, matching the rows that clearExpired keeps.
        query.bindLong(2, 1);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ticket_meta"}, new TicketMetaLoader(this, query));
    }
}
