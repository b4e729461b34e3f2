/*
 * Gives Room access to the top_seller table. It can read all rows, read one row by id, insert a
 * list, delete every row, and offer a flow of the three highest-weight rows. Each suspending call
 * passes a Callable to CoroutinesRoom.execute. That Callable opens a cursor or statement, maps
 * columns to TopSeller objects, and releases the query or statement in finally blocks. The insert
 * and delete adapters are built once in the constructor and reused by every call.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;

public final class TopSellerDaoImpl implements ServiceInterface {
    /**
     * Shared full-table delete statement; deleteAll acquires it and releases it around each run.
     */
    public final SharedSQLiteStatement __deleteAdapterOfTopSeller;
    /**
     * Binds TopSeller rows into the insert statement; built once for each DAO.
     */
    public final EntityInsertionAdapter<TopSeller> __insertionAdapterOfTopSeller;
    public final RoomDatabase __db;

    public TopSellerDaoImpl(RoomDatabase roomDatabase) {
        RoomDatabase roomDatabase2 = roomDatabase;

        __db = roomDatabase2;
        // Checked before the adapters are built, since both are built on the database.
        Intrinsics.checkNotNullParameter(roomDatabase2, "database");
        __insertionAdapterOfTopSeller = new TopSellerInsertionAdapter(roomDatabase2);
        __deleteAdapterOfTopSeller = new TopSellerDeleteAdapter(roomDatabase2);
    }

    @Override
    public final Object getAll(Continuation<? super List<TopSeller>> continuation) {
        // The query has no placeholders, hence the argument count of 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM top_seller", 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // false runs the read outside a transaction.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<TopSeller>>() {
            @Override
            public List<TopSeller> call() {
                Cursor cursor = DBUtil.query(TopSellerDaoImpl.this.__db, acquire, false);
                try {
                    // Column positions are looked up by name once, before the row loop; a missing
                    // column throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int productIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int parameterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parameter");
                    int parameterHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parameter_hash");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int nextActionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action_type");
                    int nextActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action");
                    // The list is sized to the row count up front; an empty table gives an empty
                    // list, never null.
                    final ArrayList<TopSeller> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String productIdentifier = cursor.getString(productIdentifierIndex);
                        String description;
                        // description is the only column tested for SQL NULL; the other text
                        // columns are read straight with getString.
                        if (cursor.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = cursor.getString(descriptionIndex);
                        }
                        String parameter = cursor.getString(parameterIndex);
                        String parameterHash = cursor.getString(parameterHashIndex);
                        String weight = cursor.getString(weightIndex);
                        String nextActionType = cursor.getString(nextActionTypeIndex);
                        String nextAction = cursor.getString(nextActionIndex);
                        result.add(new TopSeller(id,
                                name,
                                productIdentifier,
                                description,
                                parameter,
                                parameterHash,
                                weight,
                                nextActionType,
                                nextAction));
                    }
                    return result;
                } finally {
                    // Closing the cursor and releasing the query run even when mapping throws, so
                    // the query goes back to Room's pool.
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(final ArrayList list, Continuation continuation) {
        // true runs the insert inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, new InsertAllCallable(this, list), continuation);
    }

    @Override
    public final Flow<List<TopSeller>> observeAll() {
        // Rows come highest weight first, and the limit is a bound parameter rather than part of
        // the SQL text.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM top_seller ORDER BY weight DESC LIMIT ?", 1);
        // Binds 3, so each emission holds at most three rows.
        acquire.bindLong(1, 3);
        // Lists the tables the flow watches; a change to top_seller makes Room run the query again
        // and emit.
        String[] strArr = new String[]{"top_seller"};
        return CoroutinesRoom.createFlow(this.__db, false, strArr, new ProductQueryCallable(this, acquire));
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // true runs the delete inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The outer finally hands the shared statement back for reuse even when the delete
                // fails.
                SupportSQLiteStatement acquire = TopSellerDaoImpl.this.__deleteAdapterOfTopSeller.acquire();
                RoomDatabase db = TopSellerDaoImpl.this.__db;
                try {
                    // The delete commits only because setTransactionSuccessful runs after it; if
                    // executeUpdateDelete throws, endTransaction ends without that mark and
                    // nothing commits.
                    db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        Unit result = Unit.INSTANCE;

                        return result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    TopSellerDaoImpl.this.__deleteAdapterOfTopSeller.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getById(int i, Continuation<? super TopSeller> continuation) {
        // LIMIT 1 returns at most one row, even if several rows share the id.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM top_seller WHERE id = ? LIMIT 1", 1);
        // Binds the id to the only placeholder.
        acquire.bindLong(1, i);
        CancellationSignal cancellationSignal = new CancellationSignal();

        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<TopSeller>() {
            @Override
            public TopSeller call() {
                Cursor cursor = DBUtil.query(TopSellerDaoImpl.this.__db, acquire, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int productIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int parameterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parameter");
                    int parameterHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parameter_hash");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int nextActionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action_type");
                    int nextActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action");
                    // Stays null when no row matches, so an unknown id gives the caller null.
                    TopSeller result = null;
                    // moveToFirst is false on an empty cursor, which skips mapping.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String productIdentifier = cursor.getString(productIdentifierIndex);
                        // description is the only field that may come back null.
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String parameter = cursor.getString(parameterIndex);
                        String parameterHash = cursor.getString(parameterHashIndex);
                        String weight = cursor.getString(weightIndex);
                        String nextActionType = cursor.getString(nextActionTypeIndex);
                        String nextAction = cursor.getString(nextActionIndex);

                        result = new TopSeller(id,
                                name,
                                productIdentifier,
                                description,
                                parameter,
                                parameterHash,
                                weight,
                                nextActionType,
                                nextAction);
                    }
                    return result;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
