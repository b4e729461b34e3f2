/*
 * Supplies the shared SQL that deletes one favorite by id. The caller binds the id at index 1.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FavoriteDeleteByIdQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM favorite WHERE id = ?";
    }

    public FavoriteDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }
}
