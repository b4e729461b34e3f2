/*
 * Runs a prepared Room query on the favorites DAO's database and maps every cursor row into a
 * BaseFavoriteEntity, returning them as a list. As a Callable, the query runs on whatever thread
 * invokes call. The query is released when this object is finalized.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class FavoritesLoader implements Callable {
    public final FavoriteDao dao;
    public final RoomSQLiteQuery query;

    public FavoritesLoader(FavoriteDao favoriteDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = favoriteDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Column indices are resolved by name once, before the loop; a missing column throws
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int productIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
            int productRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_ref");
            int productPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_path");
            int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_field_summary");
            int nextActionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action_type");
            int nextActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action");
            // The list is presized to the row count, so an empty result gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, name and product_identifier are read without a null check, while the five
                // columns below map SQL NULL to Java null explicitly.
                int i = cursor.getInt(idIndex);
                String string = cursor.getString(nameIndex);
                String string2 = cursor.getString(productIdentifierIndex);
                String string3 = cursor.isNull(productRefIndex) ? null : cursor.getString(productRefIndex);
                String string4 = cursor.isNull(productPathIndex) ? null : cursor.getString(productPathIndex);
                String string5 = cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex);
                String string6 = cursor.isNull(nextActionTypeIndex) ? null : cursor.getString(nextActionTypeIndex);
                String string7 = cursor.isNull(nextActionIndex) ? null : cursor.getString(nextActionIndex);
                arrayList.add(new BaseFavoriteEntity(i, string, string2, string3, string4, string5, string6, string7));
            }
            return arrayList;
        } finally {
            // Closes the cursor even when a column lookup or a row read throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only at finalization, so call may run more than once while this
        // loader is reachable.
        this.query.release();
    }
}
