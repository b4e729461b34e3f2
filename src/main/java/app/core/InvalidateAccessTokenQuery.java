/*
 * Pooled statement that flags one auth row's access token as invalidated, selected by id;
 * AuthDao.removeBefore binds that id and runs it.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class InvalidateAccessTokenQuery extends SharedSQLiteStatement {
    public InvalidateAccessTokenQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE auth SET accessTokenInvalidated = 1 WHERE id = ?";
    }
}
