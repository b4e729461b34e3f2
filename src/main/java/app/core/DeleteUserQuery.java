/*
 * Shared statement deleting a user's activity_recognitions rows at or after a timestamp; binds
 * userId, then timestamp.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUserQuery extends SharedSQLiteStatement
{

    public DeleteUserQuery(RoomDatabase db)
    {
        super(db);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE FROM activity_recognitions WHERE userId = ? AND timestamp >= ?";
    }
}
