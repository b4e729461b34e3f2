/*
 * Reusable Room statement that deletes one user's geo_positions rows stamped at or after a cutoff.
 * Argument 1 is the user id and argument 2 is the converted timestamp.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUserSinceQuery extends SharedSQLiteStatement {
    public DeleteUserSinceQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM geo_positions WHERE userId = ? AND timeStamp >= ?";
    }
}
