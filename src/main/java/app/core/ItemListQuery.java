/*
 * Callable that runs a prepared query on a TicketUserDao2's database and maps each row into a
 * TicketUserEntity from its id, data and icon columns.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class ItemListQuery implements Callable {
    final TicketUserDao2 dao;
    final RoomSQLiteQuery statement;

    public ItemListQuery(TicketUserDao2 dao, RoomSQLiteQuery acquire) {
        this.dao = dao;
        this.statement = acquire;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursorQuery = DBUtil.query(TicketUserDao2.getDatabase(this.dao), this.statement, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "data");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "icon");
            // Sized to the row count; a query with no rows returns an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // icon is stored as an integer and reads as true when non-zero.
                arrayList.add(new TicketUserEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3) != 0));
            }
            cursorQuery.close();
            return arrayList;
        } catch (Throwable throwable) {
            cursorQuery.close();
            throw throwable;
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.statement.release();
    }
}
