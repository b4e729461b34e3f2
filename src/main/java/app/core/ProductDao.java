/*
 * Reads and writes the product table through Room. Each query acquires a RoomSQLiteQuery and binds
 * arguments by 1-based position. It then either runs once via CoroutinesRoom.execute or becomes a
 * Flow via createFlow, which re-runs the same bound statement after each change to the product
 * table. Rows become BaseProductEntity objects through readProductList or identical inline
 * mapping. One-shot queries release their statement in finally, while Flow queries release it in
 * finalize. Writes run inside transactions.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDao extends ProductQueries {
    /**
     * The one database that every query, transaction and statement here goes through; the
     * anonymous Callables reach it via the static getDb accessor.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor with this DAO and db. insertAll gives it the whole entity
     * list, so every row goes through ProductInsertionAdapter's INSERT OR ABORT statement.
     */
    private final EntityInsertionAdapter<BaseProductEntity> __insertionAdapterOfBaseProductEntity;
    /**
     * Holds the shared DELETE statement; every acquire() in deleteAll must be paired with
     * release() on this same object so the statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProductDao(RoomDatabase db) {
        __db = db;
        __insertionAdapterOfBaseProductEntity = new ProductInsertionAdapter(this, db);
        // createQuery supplies fixed SQL with no placeholders, so the acquired statement needs no
        // binding before executeUpdateDelete runs.
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM product";
            }
        };
    }

    /**
     * These static accessors let the anonymous Callables reach the private fields through the DAO
     * they capture; each returns its field unchanged.
     */
    public static RoomDatabase getDb(ProductDao dao) {
        return dao.__db;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfBaseProductEntity(ProductDao dao) {
        return dao.__insertionAdapterOfBaseProductEntity;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAll(ProductDao dao) {
        return dao.__preparedStmtOfDeleteAll;
    }

    @Override
    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        // The true inTransaction flag makes CoroutinesRoom.execute treat the Callable as a write.
        // No CancellationSignal is passed here, and the caller resumes with Unit once call()
        // returns.
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                // The statement from acquire() is handed back through release(_stmt) in the outer finally, so
                // it is returned even when executeUpdateDelete() or the db calls throw.
                final SupportSQLiteStatement _stmt = ProductDao.getPreparedStmtOfDeleteAll(ProductDao.this).acquire();
                // _result is assigned only on the success path. If the delete throws, the
                // exception leaves call() before the return, so no unassigned value is ever
                // returned.
                Unit _result;
                try {
                    // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally. endTransaction() in the inner finally runs
                    // either way, always before the statement is handed back.
                    ProductDao.getDb(ProductDao.this).beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        ProductDao.getDb(ProductDao.this).setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        ProductDao.getDb(ProductDao.this).endTransaction();
                    }
                } finally {
                    ProductDao.getPreparedStmtOfDeleteAll(ProductDao.this).release(_stmt);
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Returns a Flow that runs nothing until collected. Afterwards it re-queries after each change
     * to the product table named in the String array. Each run yields a fresh full list, which is
     * empty when the table is empty.
     */
    @Override
    public final Flow<List<BaseProductEntity>> getAll() {
        // The first argument to RoomSQLiteQuery.e matches the number of ? placeholders: none here, one in
        // getByIdentifier, three in getPurchasableByMatchingName.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product", 0);
        // The false flag marks a plain read outside a transaction. The same _statement object,
        // with nothing bound, is executed again on every emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"product"}, new Callable<List<BaseProductEntity>>() {
            @Override
            public final List<BaseProductEntity> call() {
                // The false argument tells DBUtil.query not to copy the cursor first;
                // readProductList reads it in place and the finally block closes it.
                final Cursor _cursor = DBUtil.query(ProductDao.getDb(ProductDao.this), _statement, false);
                try {
                    return ProductDao.readProductList(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            // The statement outlives single runs of call(), so it is handed back only when this
            // Callable is finalized, never after an emission.
            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public final Object getByIdentifier(final String productIdentifier, final Continuation<? super BaseProductEntity> continuation) {
        // LIMIT 1 caps the result at one row even if several rows share the identifier; the 1
        // after the SQL is the placeholder count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE product_identifier = ? LIMIT 1", 1);
        _statement.bindString(1, productIdentifier);
        // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine
        // can also cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                final Cursor _cursor = DBUtil.query(ProductDao.getDb(ProductDao.this), _statement, false);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // table's column order does not matter. A missing column throws before a value
                    // is read.
                    final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketMatchingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketMatchingName");
                    final int _cursorIndexOfTicketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDescription");
                    final int _cursorIndexOfTicketDescriptionHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDescriptionHtml");
                    final int _cursorIndexOfSaleDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDateFrom");
                    final int _cursorIndexOfSaleDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDateTo");
                    final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
                    final int _cursorIndexOfUnsaleable = CursorUtil.getColumnIndexOrThrow(_cursor, "unsaleable");
                    final int _cursorIndexOfInstantValidityHint = CursorUtil.getColumnIndexOrThrow(_cursor, "instantValidityHint");
                    final int _cursorIndexOfDivergentPriceHint = CursorUtil.getColumnIndexOrThrow(_cursor, "divergentPriceHint");
                    final int _cursorIndexOfPurchasableViaTimetable = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasableViaTimetable");
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                    final int _cursorIndexOfStorableAsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "storableAsFavorite");
                    final int _cursorIndexOfProcessChangeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "processChangeRelation");
                    final int _cursorIndexOfNeedsAuthentication = CursorUtil.getColumnIndexOrThrow(_cursor, "needsAuthentication");
                    final int _cursorIndexOfSemesterType = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterType");
                    final int _cursorIndexOfStartingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPrice");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
                    final int _cursorIndexOfNextAction = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAction");
                    final int _cursorIndexOfTicketSecurityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSecurityEnabled");
                    final int _cursorIndexOfTicketSecurityFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSecurityFallback");
                    final BaseProductEntity _result;
                    // moveToFirst returns false when no row matched, and the caller then resumes
                    // with null instead of getting an exception.
                    if (_cursor.moveToFirst()) {
                        final String _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
                        final String _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        final String _tmpTicketMatchingName = _cursor.getString(_cursorIndexOfTicketMatchingName);
                        final String _tmpTicketDescription = _cursor.getString(_cursorIndexOfTicketDescription);
                        // Nullable text columns are guarded with isNull and become Java null.
                        // Columns read without the guard, such as currency, blocks and nextAction,
                        // are treated as required.
                        final String _tmpTicketDescriptionHtml = _cursor.isNull(_cursorIndexOfTicketDescriptionHtml) ? null : _cursor.getString(_cursorIndexOfTicketDescriptionHtml);
                        // Sale dates are boxed Longs so that a NULL column stays null instead of
                        // being read as a number.
                        final Long _tmpSaleDateFrom = _cursor.isNull(_cursorIndexOfSaleDateFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSaleDateFrom));
                        final Long _tmpSaleDateTo = _cursor.isNull(_cursorIndexOfSaleDateTo) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSaleDateTo));
                        // Booleans are stored as integers: 0 reads as false and any other value as
                        // true, so 1 and 2 both give true. ProductInsertionAdapter writes them
                        // back as 1 or 0.
                        final boolean _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous) != 0;
                        final boolean _tmpUnsaleable = _cursor.getInt(_cursorIndexOfUnsaleable) != 0;
                        final String _tmpInstantValidityHint = _cursor.isNull(_cursorIndexOfInstantValidityHint) ? null : _cursor.getString(_cursorIndexOfInstantValidityHint);
                        final String _tmpDivergentPriceHint = _cursor.isNull(_cursorIndexOfDivergentPriceHint) ? null : _cursor.getString(_cursorIndexOfDivergentPriceHint);
                        final boolean _tmpPurchasableViaTimetable = _cursor.getInt(_cursorIndexOfPurchasableViaTimetable) != 0;
                        final String _tmpExternalId = _cursor.isNull(_cursorIndexOfExternalId) ? null : _cursor.getString(_cursorIndexOfExternalId);
                        final boolean _tmpStorableAsFavorite = _cursor.getInt(_cursorIndexOfStorableAsFavorite) != 0;
                        final String _tmpProcessChangeRelation = _cursor.isNull(_cursorIndexOfProcessChangeRelation) ? null : _cursor.getString(_cursorIndexOfProcessChangeRelation);
                        final boolean _tmpNeedsAuthentication = _cursor.getInt(_cursorIndexOfNeedsAuthentication) != 0;
                        final int _tmpSemesterType = _cursor.getInt(_cursorIndexOfSemesterType);
                        final String _tmpStartingPrice = _cursor.isNull(_cursorIndexOfStartingPrice) ? null : _cursor.getString(_cursorIndexOfStartingPrice);
                        final String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        final String _tmpBlocks = _cursor.getString(_cursorIndexOfBlocks);
                        final String _tmpNextAction = _cursor.getString(_cursorIndexOfNextAction);
                        final boolean _tmpTicketSecurityEnabled = _cursor.getInt(_cursorIndexOfTicketSecurityEnabled) != 0;
                        final boolean _tmpTicketSecurityFallback = _cursor.getInt(_cursorIndexOfTicketSecurityFallback) != 0;
                        _result = new BaseProductEntity(_tmpProductIdentifier, _tmpTicketName, _tmpTicketMatchingName, _tmpTicketDescription,
                                _tmpTicketDescriptionHtml, _tmpSaleDateFrom, _tmpSaleDateTo, _tmpAnonymous, _tmpUnsaleable,
                                _tmpInstantValidityHint, _tmpDivergentPriceHint, _tmpPurchasableViaTimetable, _tmpExternalId,
                                _tmpStorableAsFavorite, _tmpProcessChangeRelation, _tmpNeedsAuthentication, _tmpSemesterType,
                                _tmpStartingPrice, _tmpCurrency, _tmpBlocks, _tmpNextAction, _tmpTicketSecurityEnabled,
                                _tmpTicketSecurityFallback);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and then releasing the statement in finally happens
                    // whether mapping succeeds or a column lookup throws; a one-shot query has no
                    // later use for the statement.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getByIdentifiers(ArrayList<String> productIdentifiers, Continuation<? super List<BaseProductEntity>> continuation) {
        // The IN list grows with the input: for three identifiers, appendPlaceholders adds ?,?,?
        // before the closing parenthesis, keeping SQL and argument count in step. An empty list
        // gives IN () with nothing bound; SQLite matches no row for that, so the result is empty.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM product WHERE product_identifier IN (");
        final int _inputSize = productIdentifiers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        // Bind positions start at 1, so the first identifier goes to position 1 and the last to
        // position _inputSize, in the list's iteration order.
        int _argIndex = 1;
        for (String _item : productIdentifiers) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BaseProductEntity>>() {
            @Override
            public final List<BaseProductEntity> call() {
                // An identifier with no stored row simply has no entry in the result. An
                // identifier repeated in the input still matches its stored row only once, since
                // IN tests membership.
                final Cursor _cursor = DBUtil.query(ProductDao.getDb(ProductDao.this), _statement, false);
                try {
                    return ProductDao.readProductList(_cursor);
                } finally {
                    // Both cursor and statement are released here because this query runs exactly
                    // once.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<BaseProductEntity>> observeByIdentifiers(ArrayList<String> productIdentifiers) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM product WHERE product_identifier IN (");
        final int _inputSize = productIdentifiers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : productIdentifiers) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        return CoroutinesRoom.createFlow(__db, false, new String[]{"product"}, new Callable<List<BaseProductEntity>>() {
            @Override
            public final List<BaseProductEntity> call() {
                final Cursor _cursor = DBUtil.query(ProductDao.getDb(ProductDao.this), _statement, false);
                try {
                    return ProductDao.readProductList(_cursor);
                } finally {
                    // Only the cursor is closed per run; the statement is executed again on the
                    // next change and released in finalize below.
                    _cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public final Object getPurchasableByMatchingName(final String ticketMatchingName, final long date, final Continuation<? super List<BaseProductEntity>> continuation) {
        // A row qualifies when all of these hold: its matching name equals the argument,
        // unsaleable is 0, purchasableViaTimetable is nonzero, and date lies in the sale window. A
        // NULL bound leaves that side of the window open. With saleDateFrom 100 and saleDateTo
        // 200, a date of 150 or 200 matches, since both comparisons are inclusive, while 201 does
        // not. With both bounds NULL, any date matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE ticketMatchingName = ? AND unsaleable = 0 AND purchasableViaTimetable AND (saleDateFrom IS NULL OR saleDateFrom <= ?) AND (saleDateTo IS NULL OR saleDateTo >= ?)", 3);
        _statement.bindString(1, ticketMatchingName);
        // Here date goes to position 2, the saleDateFrom placeholder.
        _statement.bindLong(2, date);
        // Position 3, the saleDateTo placeholder, receives the same date, so both bounds
        // compare against one instant.
        _statement.bindLong(3, date);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                final Cursor _cursor = DBUtil.query(ProductDao.getDb(ProductDao.this), _statement, false);
                try {
                    final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketMatchingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketMatchingName");
                    final int _cursorIndexOfTicketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDescription");
                    final int _cursorIndexOfTicketDescriptionHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDescriptionHtml");
                    final int _cursorIndexOfSaleDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDateFrom");
                    final int _cursorIndexOfSaleDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDateTo");
                    final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
                    final int _cursorIndexOfUnsaleable = CursorUtil.getColumnIndexOrThrow(_cursor, "unsaleable");
                    final int _cursorIndexOfInstantValidityHint = CursorUtil.getColumnIndexOrThrow(_cursor, "instantValidityHint");
                    final int _cursorIndexOfDivergentPriceHint = CursorUtil.getColumnIndexOrThrow(_cursor, "divergentPriceHint");
                    final int _cursorIndexOfPurchasableViaTimetable = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasableViaTimetable");
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                    final int _cursorIndexOfStorableAsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "storableAsFavorite");
                    final int _cursorIndexOfProcessChangeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "processChangeRelation");
                    final int _cursorIndexOfNeedsAuthentication = CursorUtil.getColumnIndexOrThrow(_cursor, "needsAuthentication");
                    final int _cursorIndexOfSemesterType = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterType");
                    final int _cursorIndexOfStartingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPrice");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
                    final int _cursorIndexOfNextAction = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAction");
                    final int _cursorIndexOfTicketSecurityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSecurityEnabled");
                    final int _cursorIndexOfTicketSecurityFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSecurityFallback");
                    // The list is presized from getCount. A cursor with no rows gives an empty
                    // list here, unlike getByIdentifier, which gives null.
                    final ArrayList<BaseProductEntity> _result = new ArrayList<>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row one and the loop stops after the last row.
                    while (_cursor.moveToNext()) {
                        final String _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
                        final String _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        final String _tmpTicketMatchingName = _cursor.getString(_cursorIndexOfTicketMatchingName);
                        final String _tmpTicketDescription = _cursor.getString(_cursorIndexOfTicketDescription);
                        final String _tmpTicketDescriptionHtml = _cursor.isNull(_cursorIndexOfTicketDescriptionHtml) ? null : _cursor.getString(_cursorIndexOfTicketDescriptionHtml);
                        final Long _tmpSaleDateFrom = _cursor.isNull(_cursorIndexOfSaleDateFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSaleDateFrom));
                        final Long _tmpSaleDateTo = _cursor.isNull(_cursorIndexOfSaleDateTo) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSaleDateTo));
                        final boolean _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous) != 0;
                        final boolean _tmpUnsaleable = _cursor.getInt(_cursorIndexOfUnsaleable) != 0;
                        final String _tmpInstantValidityHint = _cursor.isNull(_cursorIndexOfInstantValidityHint) ? null : _cursor.getString(_cursorIndexOfInstantValidityHint);
                        final String _tmpDivergentPriceHint = _cursor.isNull(_cursorIndexOfDivergentPriceHint) ? null : _cursor.getString(_cursorIndexOfDivergentPriceHint);
                        final boolean _tmpPurchasableViaTimetable = _cursor.getInt(_cursorIndexOfPurchasableViaTimetable) != 0;
                        final String _tmpExternalId = _cursor.isNull(_cursorIndexOfExternalId) ? null : _cursor.getString(_cursorIndexOfExternalId);
                        final boolean _tmpStorableAsFavorite = _cursor.getInt(_cursorIndexOfStorableAsFavorite) != 0;
                        final String _tmpProcessChangeRelation = _cursor.isNull(_cursorIndexOfProcessChangeRelation) ? null : _cursor.getString(_cursorIndexOfProcessChangeRelation);
                        final boolean _tmpNeedsAuthentication = _cursor.getInt(_cursorIndexOfNeedsAuthentication) != 0;
                        final int _tmpSemesterType = _cursor.getInt(_cursorIndexOfSemesterType);
                        final String _tmpStartingPrice = _cursor.isNull(_cursorIndexOfStartingPrice) ? null : _cursor.getString(_cursorIndexOfStartingPrice);
                        final String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        final String _tmpBlocks = _cursor.getString(_cursorIndexOfBlocks);
                        final String _tmpNextAction = _cursor.getString(_cursorIndexOfNextAction);
                        final boolean _tmpTicketSecurityEnabled = _cursor.getInt(_cursorIndexOfTicketSecurityEnabled) != 0;
                        final boolean _tmpTicketSecurityFallback = _cursor.getInt(_cursorIndexOfTicketSecurityFallback) != 0;
                        _result.add(new BaseProductEntity(_tmpProductIdentifier, _tmpTicketName, _tmpTicketMatchingName, _tmpTicketDescription,
                                _tmpTicketDescriptionHtml, _tmpSaleDateFrom, _tmpSaleDateTo, _tmpAnonymous, _tmpUnsaleable,
                                _tmpInstantValidityHint, _tmpDivergentPriceHint, _tmpPurchasableViaTimetable, _tmpExternalId,
                                _tmpStorableAsFavorite, _tmpProcessChangeRelation, _tmpNeedsAuthentication, _tmpSemesterType,
                                _tmpStartingPrice, _tmpCurrency, _tmpBlocks, _tmpNextAction, _tmpTicketSecurityEnabled,
                                _tmpTicketSecurityFallback));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The insert uses INSERT OR ABORT, so a constraint violation on any entity throws out of
     * insertAll(entities). setTransactionSuccessful() is then skipped and endTransaction() still runs.
     */
    @Override
    public final Object insertAll(final List<BaseProductEntity> entities, final Continuation<? super Unit> continuation) {
        // The true inTransaction flag makes CoroutinesRoom.execute treat the Callable as a write;
        // the explicit begin and end calls inside bracket the whole batch.
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                ProductDao.getDb(ProductDao.this).beginTransaction();
                try {
                    // Every entity goes through one adapter call inside one transaction. Rows
                    // inserted before a failing row are rolled back with it, because
                    // endTransaction runs without setTransactionSuccessful having been called.
                    ProductDao.getInsertionAdapterOfBaseProductEntity(ProductDao.this).insertAll(entities);
                    ProductDao.getDb(ProductDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProductDao.getDb(ProductDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object replaceAll(final ArrayList ticketList, final Continuation continuation) {
        // The lambda calls the ProductQueries implementation with the continuation that
        // withTransaction supplies. Database work that implementation does on this db therefore
        // shares a single transaction and commits or rolls back together.
        return RoomDatabaseKt.withTransaction(__db, (Function1<Continuation<? super Unit>, Object>) __cont -> ProductDao.super.replaceAll(ticketList, __cont), continuation);
    }

    /**
     * Shared row mapper for getAll, getByIdentifiers and observeByIdentifiers. It expects a cursor
     * not yet advanced, reads every remaining row, and leaves closing to the caller's finally.
     * getByIdentifier and getPurchasableByMatchingName repeat the same mapping inline, so a column
     * change must be made in all three places.
     */
    public static ArrayList<BaseProductEntity> readProductList(final Cursor _cursor) {
        // getColumnIndexOrThrow throws when the result lacks a column, so a renamed column fails
        // the whole read rather than producing partly filled entities.
        final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
        final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
        final int _cursorIndexOfTicketMatchingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketMatchingName");
        final int _cursorIndexOfTicketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDescription");
        final int _cursorIndexOfTicketDescriptionHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketDescriptionHtml");
        final int _cursorIndexOfSaleDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDateFrom");
        final int _cursorIndexOfSaleDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDateTo");
        final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
        final int _cursorIndexOfUnsaleable = CursorUtil.getColumnIndexOrThrow(_cursor, "unsaleable");
        final int _cursorIndexOfInstantValidityHint = CursorUtil.getColumnIndexOrThrow(_cursor, "instantValidityHint");
        final int _cursorIndexOfDivergentPriceHint = CursorUtil.getColumnIndexOrThrow(_cursor, "divergentPriceHint");
        final int _cursorIndexOfPurchasableViaTimetable = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasableViaTimetable");
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
        final int _cursorIndexOfStorableAsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "storableAsFavorite");
        final int _cursorIndexOfProcessChangeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "processChangeRelation");
        final int _cursorIndexOfNeedsAuthentication = CursorUtil.getColumnIndexOrThrow(_cursor, "needsAuthentication");
        final int _cursorIndexOfSemesterType = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterType");
        final int _cursorIndexOfStartingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPrice");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
        final int _cursorIndexOfNextAction = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAction");
        final int _cursorIndexOfTicketSecurityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSecurityEnabled");
        final int _cursorIndexOfTicketSecurityFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSecurityFallback");
        final ArrayList<BaseProductEntity> _result = new ArrayList<>(_cursor.getCount());
        // Rows are appended in cursor order; none of the callers' SQL has an ORDER BY, so that
        // order is whatever SQLite returns.
        while (_cursor.moveToNext()) {
            final String _tmpProductIdentifier = _cursor.getString(_cursorIndexOfProductIdentifier);
            final String _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
            final String _tmpTicketMatchingName = _cursor.getString(_cursorIndexOfTicketMatchingName);
            final String _tmpTicketDescription = _cursor.getString(_cursorIndexOfTicketDescription);
            final String _tmpTicketDescriptionHtml = _cursor.isNull(_cursorIndexOfTicketDescriptionHtml) ? null : _cursor.getString(_cursorIndexOfTicketDescriptionHtml);
            final Long _tmpSaleDateFrom = _cursor.isNull(_cursorIndexOfSaleDateFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSaleDateFrom));
            final Long _tmpSaleDateTo = _cursor.isNull(_cursorIndexOfSaleDateTo) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSaleDateTo));
            final boolean _tmpAnonymous = _cursor.getInt(_cursorIndexOfAnonymous) != 0;
            final boolean _tmpUnsaleable = _cursor.getInt(_cursorIndexOfUnsaleable) != 0;
            final String _tmpInstantValidityHint = _cursor.isNull(_cursorIndexOfInstantValidityHint) ? null : _cursor.getString(_cursorIndexOfInstantValidityHint);
            final String _tmpDivergentPriceHint = _cursor.isNull(_cursorIndexOfDivergentPriceHint) ? null : _cursor.getString(_cursorIndexOfDivergentPriceHint);
            final boolean _tmpPurchasableViaTimetable = _cursor.getInt(_cursorIndexOfPurchasableViaTimetable) != 0;
            final String _tmpExternalId = _cursor.isNull(_cursorIndexOfExternalId) ? null : _cursor.getString(_cursorIndexOfExternalId);
            final boolean _tmpStorableAsFavorite = _cursor.getInt(_cursorIndexOfStorableAsFavorite) != 0;
            final String _tmpProcessChangeRelation = _cursor.isNull(_cursorIndexOfProcessChangeRelation) ? null : _cursor.getString(_cursorIndexOfProcessChangeRelation);
            final boolean _tmpNeedsAuthentication = _cursor.getInt(_cursorIndexOfNeedsAuthentication) != 0;
            // semesterType is copied as the stored integer, with no null guard and no conversion.
            final int _tmpSemesterType = _cursor.getInt(_cursorIndexOfSemesterType);
            final String _tmpStartingPrice = _cursor.isNull(_cursorIndexOfStartingPrice) ? null : _cursor.getString(_cursorIndexOfStartingPrice);
            final String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpBlocks = _cursor.getString(_cursorIndexOfBlocks);
            final String _tmpNextAction = _cursor.getString(_cursorIndexOfNextAction);
            final boolean _tmpTicketSecurityEnabled = _cursor.getInt(_cursorIndexOfTicketSecurityEnabled) != 0;
            final boolean _tmpTicketSecurityFallback = _cursor.getInt(_cursorIndexOfTicketSecurityFallback) != 0;
            // The 23 constructor arguments follow the table's column order. Swapping two arguments
            // of the same type, such as two Strings, would compile but put data in the wrong
            // field.
            _result.add(new BaseProductEntity(_tmpProductIdentifier, _tmpTicketName, _tmpTicketMatchingName, _tmpTicketDescription,
                    _tmpTicketDescriptionHtml, _tmpSaleDateFrom, _tmpSaleDateTo, _tmpAnonymous, _tmpUnsaleable,
                    _tmpInstantValidityHint, _tmpDivergentPriceHint, _tmpPurchasableViaTimetable, _tmpExternalId,
                    _tmpStorableAsFavorite, _tmpProcessChangeRelation, _tmpNeedsAuthentication, _tmpSemesterType,
                    _tmpStartingPrice, _tmpCurrency, _tmpBlocks, _tmpNextAction, _tmpTicketSecurityEnabled,
                    _tmpTicketSecurityFallback));
        }
        return _result;
    }
}
