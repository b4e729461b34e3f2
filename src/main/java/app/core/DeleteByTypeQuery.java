/*
 * Pooled statement that deletes auth rows of one type; AuthDao.prepare binds the type's integer
 * value to its placeholder.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByTypeQuery extends SharedSQLiteStatement {
    public DeleteByTypeQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM auth WHERE type = ?";
    }
}
