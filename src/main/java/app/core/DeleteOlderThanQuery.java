/*
 * Shared statement that removes a user's check-in rows older than a cutoff, while keeping the row
 * with the given id.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteOlderThanQuery extends SharedSQLiteStatement {
    public DeleteOlderThanQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM check_in_information WHERE userId = ? AND checkInTimeStamp < ? AND id != ?";
    }
}
