/*
 * Supplies the shared SQL that renames one favorite. Callers bind the new name at index 1 and the
 * id at index 2.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FavoriteNameUpdateQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE favorite SET name = ? WHERE id = ?";
    }

    public FavoriteNameUpdateQuery(RoomDatabase database) {
        super(database);
    }
}
