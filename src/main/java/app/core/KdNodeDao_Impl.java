/*
 * All three delete operations go through one private helper. The helper compiles the given SQL,
 * binds the import id when there is one, and runs the statement in a transaction through
 * CoroutinesRoom, so callers suspend instead of blocking. saveEntry follows the same suspending
 * pattern for its upsert, while findEntry is a plain blocking lookup.
 */
package app.core;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of the kd_node table (SyncRepository, read and written by
 * SqlStationTreeStore): one serialized stop-area tree node per external id and import id.
 * deleteByKey removes one import's nodes (before it is regenerated), fetchByKey every other
 * import's (after a new tree was stored), syncAll all of them.
 */
public final class KdNodeDao_Impl implements SyncRepository {
    private final RoomDatabase __db;
    /**
     * Writes rows with INSERT OR REPLACE, so a row that clashes with an existing key replaces it
     * instead of raising a constraint error.
     */
    private final EntityInsertionAdapter<KdNodeEntity> __insertionAdapter;

    public KdNodeDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapter = new EntityInsertionAdapter<KdNodeEntity>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `kd_node` (`stopAreaExternalId`,`stopAreaImportId`,`serializedKDNode`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, KdNodeEntity entity) {
                // Binding order must match the column list in createQuery: external id, import id,
                // then the serialized node.
                statement.bindString(1, entity.stopAreaExternalId);
                statement.bindString(2, entity.stopAreaImportId);
                statement.bindString(3, entity.serializedKDNode);
            }
        };
    }

    private Object delete(final String sql, final String importId, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the block as a transaction on its own executor, so the
        // caller's thread is not blocked.
        return CoroutinesRoom.execute(__db, true, () -> {
            SupportSQLiteStatement statement = __db.compileStatement(sql);
            // Only syncAll passes null, since its SQL has no placeholder to bind.
            if (importId != null) {
                statement.bindString(1, importId);
            }
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object syncAll(Continuation<? super Unit> continuation) {
        return delete("DELETE FROM `kd_node`", null, continuation);
    }

    @Override
    public Object deleteByKey(String importId, Continuation<? super Unit> continuation) {
        return delete("DELETE FROM `kd_node` WHERE `stopAreaImportId` = ?", importId, continuation);
    }

    @Override
    public Object fetchByKey(String importId, Continuation<? super Unit> continuation) {
        // The != keeps only importId's rows: with imports A, B and C stored, passing B deletes the
        // rows of A and C.
        return delete("DELETE FROM `kd_node` WHERE `stopAreaImportId` != ?", importId, continuation);
    }

    @Override
    public KdNodeEntity findEntry(String externalId, String importId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `kd_node` WHERE `stopAreaExternalId` = ? AND `stopAreaImportId` = ?", 2);
        query.bindString(1, externalId);
        query.bindString(2, importId);
        // Guards against calling this blocking read from within a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Returns null when no row matches; if several match, only the first is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            return new KdNodeEntity(
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "stopAreaExternalId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "stopAreaImportId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "serializedKDNode")));
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object saveEntry(final KdNodeEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapter.insert(entity);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }
}
