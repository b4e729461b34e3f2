/*
 * Runs a prepared Room query on the database held by FavoriteDao and maps each result row to a
 * BaseFavoriteEntity, returning them all as a list. As a Callable, it leaves the choice of thread
 * to its caller. call() releases the query in its finally block, so one instance serves a single
 * call.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

class ProductListLoader implements Callable {
    public final FavoriteDao database;
    public final RoomSQLiteQuery query;

    public ProductListLoader(FavoriteDao favoriteDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = favoriteDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        FavoriteDao favoriteDao = this.database;
        RoomDatabase roomDatabase = favoriteDao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Each column index is resolved by name once, before the loop. A missing column throws
            // at this point, and the finally block still closes the cursor and releases the query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "product_identifier");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "product_ref");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "product_path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "favorite_field_summary");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "next_action_type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "next_action");
            // The list is presized to the row count. A query with no rows returns an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id, name and product_identifier are read directly. The other five columns map
                // SQL NULL to null, so those entity fields can be null.
                arrayList.add(new BaseFavoriteEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            // This runs on success and on failure alike, freeing the cursor and then handing the
            // query back to Room.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
