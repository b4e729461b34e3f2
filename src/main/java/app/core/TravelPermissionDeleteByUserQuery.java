/*
 * Supplies a reusable SQL statement that deletes every travel permission belonging to one user id.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TravelPermissionDeleteByUserQuery extends SharedSQLiteStatement {
    public TravelPermissionDeleteByUserQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The single placeholder takes the user id. Rows of other users are untouched.
        return "DELETE FROM travel_permissions WHERE userId = ?";
    }
}
