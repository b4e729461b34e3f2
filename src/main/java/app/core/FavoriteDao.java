/*
 * Reads and writes rows of the favorite table through Room. Suspend results go through
 * CoroutinesRoom.execute, and a Flow comes from createFlow. Writes bind their arguments to one of
 * four shared statements or to the insertion adapter; all of these are built once in the
 * constructor from the same database, and writes pass true for the transaction flag. Reads acquire
 * a new RoomSQLiteQuery on each call and pass false. findById maps its cursor row inline, while
 * the other reads hand the query to loader classes.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

/**
 * Data access for the favorite table. Every write runs the same sequence: statement, then setTransactionSuccessful(),
 * with endTransaction() in a finally block, all inside a callable passed to CoroutinesRoom.execute.
 */
public final class FavoriteDao implements FavoriteStore {
    public final RoomDatabase database;
    /**
     * Binds a BaseFavoriteEntity into the INSERT statement that insert runs.
     */
    public final EntityInsertionAdapter<BaseFavoriteEntity> insertAdapter;
    /**
     * Each shared statement holds one SQL string. acquire() hands out a statement to bind and run,
     * and it is handed back through release() after use.
     */
    public final SharedSQLiteStatement deleteAllQuery;
    public final SharedSQLiteStatement deleteByIdQuery;
    public final SharedSQLiteStatement updateQuery;
    public final SharedSQLiteStatement updateNameQuery;

    public FavoriteDao(RoomDatabase database) {
        this.database = database;
        // A null database throws here, after the field is assigned but before any statement object
        // is built.
        Intrinsics.checkNotNullParameter(database, "database");
        this.insertAdapter = new FavoriteInsertAdapter(database);
        this.deleteAllQuery = new FavoriteDeleteAllQuery(database);
        this.deleteByIdQuery = new FavoriteDeleteByIdQuery(database);
        this.updateQuery = new FavoriteUpdateQuery(database);
        this.updateNameQuery = new FavoriteNameUpdateQuery(database);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public Unit call() {
                // A statement taken with acquire() must always go back through release(). The outer finally
                // guarantees this even when execution throws.
                SupportSQLiteStatement statementA = FavoriteDao.this.deleteAllQuery.acquire();
                Unit unit;
                try {
                    // setTransactionSuccessful() is reached only when the statement ran without throwing, while endTransaction() runs
                    // on every path. Keep this order.
                    FavoriteDao.this.database.beginTransaction();
                    try {
                        statementA.executeUpdateDelete();
                        FavoriteDao.this.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        FavoriteDao.this.database.endTransaction();
                    }
                } finally {
                    FavoriteDao.this.deleteAllQuery.release(statementA);
                }
                return unit;
            }
        };
        // Passing true marks the call as transactional for Room, in addition to the transaction
        // the callable opens itself.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Flow<List<BaseFavoriteEntity>> observeFavorites() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite", 0);
        // Listing the favorite table makes the flow run the loader again whenever that table
        // changes.
        final String[] tables = {"favorite"};
        final FavoritesLoader loader = new FavoritesLoader(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tables, loader);
    }

    @Override
    public final Object findById(int key, Continuation<? super BaseFavoriteEntity> continuation) {
        // LIMIT 1 returns at most one row, and the key is bound to the only placeholder at index
        // 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, key);
        // The cancellation signal lets Room stop the running query when the calling coroutine is
        // cancelled.
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        Callable<BaseFavoriteEntity> callable = new Callable<BaseFavoriteEntity>() {
            @Override
            public final BaseFavoriteEntity call() {
                Cursor cursor = DBUtil.query(database, query, false);

                try {
                    // Columns are found by name, so a missing column throws instead of reading the
                    // wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int productIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
                    int productRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_ref");
                    int productPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_path");
                    int favoriteFieldSummaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_field_summary");
                    int nextActionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action_type");
                    int nextActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action");

                    BaseFavoriteEntity entity = null;
                    // With no matching row, entity stays null and the caller receives null for an
                    // unknown id.
                    if (cursor.moveToFirst()) {
                        int favoriteId = cursor.getInt(idIndex);
                        // name and product_identifier are read without a null check, while each
                        // remaining text column maps SQL NULL to null.
                        String favoriteName = cursor.getString(nameIndex);
                        String productIdentifier = cursor.getString(productIdentifierIndex);
                        String productRef = cursor.isNull(productRefIndex) ? null : cursor.getString(productRefIndex);
                        String productPath = cursor.isNull(productPathIndex) ? null : cursor.getString(productPathIndex);
                        String favoriteFieldSummary = cursor.isNull(favoriteFieldSummaryIndex) ? null : cursor.getString(favoriteFieldSummaryIndex);
                        String nextActionType = cursor.isNull(nextActionTypeIndex) ? null : cursor.getString(nextActionTypeIndex);
                        String nextAction = cursor.isNull(nextActionIndex) ? null : cursor.getString(nextActionIndex);

                        entity = new BaseFavoriteEntity(
                                favoriteId,
                                favoriteName,
                                productIdentifier,
                                productRef,
                                productPath,
                                favoriteFieldSummary,
                                nextActionType,
                                nextAction
                        );
                    }
                    return entity;
                } finally {
                    // The cursor is closed and the query is released on every path, including when
                    // mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        };

        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<BaseFavoriteEntity>> loaderDecorator) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite", 0);
        final CancellationSignal signal = new CancellationSignal();
        ProductListLoader loader = new ProductListLoader(this, query);
        return CoroutinesRoom.execute(this.database, false, signal, loader, loaderDecorator);
    }

    @Override
    public final Object findByName(String name, Continuation<? super BaseFavoriteEntity> loaderDecorator) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE name = ? LIMIT 1", 1);
        // The name is matched by exact SQL equality. If several rows share it, LIMIT 1 returns
        // only one of them.
        query.bindString(1, name);
        final CancellationSignal signal = new CancellationSignal();
        FavoriteByNameLoader loader = new FavoriteByNameLoader(this, query);

        return CoroutinesRoom.execute(database, false, signal, loader, loaderDecorator);
    }

    @Override
    public final Object deleteByIds(ArrayList<String> list, Continuation<? super Unit> continuation) {
        // The task receives the ids as strings and, like the other writes, runs with the
        // transaction flag true.
        DeleteFavoritesTask task = new DeleteFavoritesTask(this, list);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object insert(BaseFavoriteEntity entity, Continuation<? super Unit> continuation) {
        Callable callable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                FavoriteDao favoriteDao = FavoriteDao.this;
                RoomDatabase db = favoriteDao.database;
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the insert back.
                db.beginTransaction();
                try {
                    EntityInsertionAdapter insertAdapter = favoriteDao.insertAdapter;
                    // Runs INSERT OR ABORT, so an id already in the table makes the insert fail,
                    // while an id of 0 is inserted as NULL.
                    insertAdapter.insert(entity);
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
    public final Object deleteById(int key, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statementA = FavoriteDao.this.deleteByIdQuery.acquire();
                // Index 1 matches the single placeholder in the WHERE clause.
                statementA.bindLong(1, key);

                Unit unit;
                try {
                    FavoriteDao.this.database.beginTransaction();

                    try {
                        statementA.executeUpdateDelete();
                        FavoriteDao.this.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        FavoriteDao.this.database.endTransaction();
                    }
                } finally {
                    FavoriteDao.this.deleteByIdQuery.release(statementA);
                }
                return unit;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object updateName(final int key, final String name, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statementA = FavoriteDao.this.updateNameQuery.acquire();
                // The binding order follows the SQL: the new name at 1, then the id at 2.
                statementA.bindString(1, name);
                statementA.bindLong(2, key);

                Unit unit;
                try {
                    FavoriteDao.this.database.beginTransaction();

                    try {
                        statementA.executeUpdateDelete();
                        FavoriteDao.this.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        FavoriteDao.this.database.endTransaction();
                    }
                } finally {
                    FavoriteDao.this.updateNameQuery.release(statementA);
                }
                return unit;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object update(
            final int key, final String name, final String productIdentifier, final String favoriteFieldSummary,
            final String nextActionType, final String nextAction, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statementA = FavoriteDao.this.updateQuery.acquire();
                // Indices 1 to 6 follow the SQL order name, product_identifier,
                // favorite_field_summary, next_action_type, next_action, then id in the WHERE
                // clause. product_ref and product_path are left unchanged.
                statementA.bindString(1, name);
                statementA.bindString(2, productIdentifier);
                statementA.bindString(3, favoriteFieldSummary);
                String actionType = nextActionType;
                // A null action type or action is written as SQL NULL, clearing that column.
                if (actionType == null) {
                    statementA.bindNull(4);
                } else {
                    statementA.bindString(4, actionType);
                }
                String action = nextAction;
                if (action == null) {
                    statementA.bindNull(5);
                } else {
                    statementA.bindString(5, action);
                }
                statementA.bindLong(6, key);

                Unit unit;
                try {
                    FavoriteDao.this.database.beginTransaction();

                    try {
                        statementA.executeUpdateDelete();
                        FavoriteDao.this.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        FavoriteDao.this.database.endTransaction();
                    }
                } finally {
                    FavoriteDao.this.updateQuery.release(statementA);
                }
                return unit;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
