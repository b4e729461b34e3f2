/*
 * Callable that runs a Room query and maps each cursor row to an InvocationEventEntity. Column
 * indexes are looked up once by name, then each row is read in cursor order.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class CursorCallable implements Callable<List<InvocationEventEntity>> {
    public final InvocationDao __db;
    public final RoomSQLiteQuery _statement;

    /**
     * Holds the statement for repeated calls. Each call() runs the same query again.
     */
    public CursorCallable(InvocationDao invocationDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.__db = invocationDao;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public final List<InvocationEventEntity> call() {
        Cursor query = DBUtil.query(this.__db.database, this._statement, false);
        try {
            // Each lookup throws if the result set has no column with that name, before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "kind");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "method");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "args");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "result");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "exception");
            // Presized to the cursor's row count.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Only the exception column is null-checked and may produce null. The other string
                // columns are read with getString directly.
                arrayList.add(new InvocationEventEntity(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            // The cursor is closed whether mapping finishes or throws.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only when this object is finalized, so it stays valid for
        // every call() before then.
        this._statement.release();
    }
}
