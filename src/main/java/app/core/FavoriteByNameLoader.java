/*
 * Runs a prepared Room query on the DAO's database and maps only the first row, if any, into a
 * BaseFavoriteEntity. Column positions are looked up by name before the cursor moves, so a missing
 * column fails even when no row matches. The cursor is closed and the query released whatever the
 * outcome.
 */
package app.core;

import android.database.Cursor;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads the first favorite row of the query (FavoriteDao.findByName), or null when none matches.
 */
class FavoriteByNameLoader implements Callable<BaseFavoriteEntity> {
    public final FavoriteDao dao;
    public final RoomSQLiteQuery query;

    public FavoriteByNameLoader(FavoriteDao favoriteDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = favoriteDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final BaseFavoriteEntity call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result has no column
            // of that name.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int productIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
            int productRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_ref");
            int productPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_path");
            int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_field_summary");
            int nextActionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action_type");
            int nextActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_action");
            // An empty result gives null instead of throwing.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // id, name and product_identifier are read without null checks; the five later columns
            // become null when the stored value is NULL.
            return new BaseFavoriteEntity(cursor.getInt(idIndex), cursor.getString(nameIndex), cursor.getString(productIdentifierIndex),
                    cursor.isNull(productRefIndex) ? null : cursor.getString(productRefIndex),
                    cursor.isNull(productPathIndex) ? null : cursor.getString(productPathIndex),
                    cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex),
                    cursor.isNull(nextActionTypeIndex) ? null : cursor.getString(nextActionTypeIndex),
                    cursor.isNull(nextActionIndex) ? null : cursor.getString(nextActionIndex));
        } finally {
            // The cursor is closed first, then release hands the query object back to Room's
            // shared pool, so it must not be used after call returns.
            cursor.close();
            this.query.release();
        }
    }
}
