/*
 * Pooled statement that marks one auth row as confirmed by id; AuthDao.countBefore binds the id
 * and runs it.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfirmAuthQuery extends SharedSQLiteStatement {
    public ConfirmAuthQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE auth SET isConfirmed = 1 WHERE id = ?";
    }
}
