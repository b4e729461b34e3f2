/*
 * Room-backed access to the resource table, exposing PaymentRepository as suspend functions. Reads
 * build a RoomSQLiteQuery and run a Callable through CoroutinesRoom.execute outside a transaction
 * with a fresh CancellationSignal. Each cursor row is mapped into a ResourceEntity, and the query
 * is released afterwards. Writes run inside a transaction, using the shared delete statement or a
 * TransactionCallable. Both helper statements are built on the same RoomDatabase that every call
 * uses.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;

public final class ResourceDaoImpl implements PaymentRepository {
    public final RoomDatabase database;
    /**
     * The insert-or-replace adapter and the delete-all statement are created once and reused
     * across calls.
     */
    public final EntityInsertionAdapter<ResourceEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public ResourceDaoImpl(RoomDatabase roomDatabase) {
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.database = roomDatabase;
        this.insertionAdapter = new ResourceInsertionAdapter(roomDatabase);
        this.deleteAdapter = new ResourceDeleteAllStatement(roomDatabase);
    }

    /**
     * Deletes every row of the resource table and resumes with Unit. The shared statement is run
     * inside a transaction and released in the outer finally, so a failing delete still returns
     * it.
     */
    @Override // app.core.PaymentRepository
    public final Object getCart(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                SupportSQLiteStatement statement = ResourceDaoImpl.this.deleteAdapter.acquire();
                Unit result;
                try {
                    ResourceDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ResourceDaoImpl.this.database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        // Ending without setTransactionSuccessful rolls the delete back when
                        // executeUpdateDelete throws.
                        ResourceDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    ResourceDaoImpl.this.deleteAdapter.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Returns every row as a list, or an empty list for an empty table. The list is presized to
     * the cursor count. Columns are found by name, so the column order of SELECT * does not
     * matter, and getColumnIndexOrThrow fails if a column is missing.
     */
    @Override // app.core.PaymentRepository
    public final Object getItems(Continuation<? super List<ResourceEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resource", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<ResourceEntity> call() {
                Cursor cursor = DBUtil.query(ResourceDaoImpl.this.database, query, false);
                try {
                    int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                    int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int resourceHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource_hash");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // ResourceEntity takes size first, then identifier, hash, mime type, url
                        // and resource hash, which differs from the column order.
                        arrayList.add(new ResourceEntity(cursor.getInt(sizeIndex), cursor.getString(identifierIndex), cursor.getString(hashIndex), cursor.getString(mimeTypeIndex), cursor.getString(urlIndex), cursor.getString(resourceHashIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even when mapping throws;
                    // releasing hands the query back to Room's pool, so it serves a single
                    // execution.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.core.PaymentRepository
    public final Object saveItems(ArrayList arrayList, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new TransactionCallable(this, arrayList), continuation);
    }

    @Override // app.core.PaymentRepository
    public final Object getItemsByType(String str, Continuation<? super List<ResourceEntity>> continuation) {
        // Binds the argument to the single placeholder at index 1 and returns the rows whose
        // resource_hash equals it, or an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resource WHERE resource_hash = ?", 1);
        query.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<ResourceEntity> call() {
                Cursor cursor = DBUtil.query(ResourceDaoImpl.this.database, query, false);
                try {
                    int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                    int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int resourceHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource_hash");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ResourceEntity(cursor.getInt(sizeIndex), cursor.getString(identifierIndex), cursor.getString(hashIndex), cursor.getString(mimeTypeIndex), cursor.getString(urlIndex), cursor.getString(resourceHashIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.core.PaymentRepository
    public final Object getPaymentId(Continuation<? super String> continuation) {
        // Returns one resource_hash: the first row of the grouped result, or null when the table
        // is empty or that value is NULL. With several distinct hashes only one comes back, and
        // without ORDER BY the query does not fix which one.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT resource_hash FROM resource GROUP BY resource_hash", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override // java.util.concurrent.Callable
            public final String call() {
                Cursor cursor = DBUtil.query(ResourceDaoImpl.this.database, query, false);
                try {
                    return cursor.moveToFirst() ? (cursor.isNull(0) ? null : cursor.getString(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.core.PaymentRepository
    public final Object getItemById(String str, Continuation<? super ResourceEntity> continuation) {
        // Looks up by identifier; LIMIT 1 with moveToFirst yields the first match, or null when
        // none exists.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resource WHERE identifier= ? LIMIT 1", 1);
        query.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override // java.util.concurrent.Callable
            public final ResourceEntity call() {
                Cursor cursor = DBUtil.query(ResourceDaoImpl.this.database, query, false);
                try {
                    int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                    int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int resourceHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource_hash");
                    ResourceEntity resourceEntity = null;
                    if (cursor.moveToFirst()) {
                        resourceEntity = new ResourceEntity(cursor.getInt(sizeIndex), cursor.getString(identifierIndex), cursor.getString(hashIndex), cursor.getString(mimeTypeIndex), cursor.getString(urlIndex), cursor.getString(resourceHashIndex));
                    }
                    return resourceEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
