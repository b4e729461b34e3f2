/*
 * Supplies the SQL that deletes every favorite row, run by FavoriteDao through acquire and
 * release.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FavoriteDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM favorite";
    }

    public FavoriteDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
