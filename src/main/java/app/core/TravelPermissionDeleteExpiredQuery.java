/*
 * Supplies a reusable SQL statement that deletes travel permissions whose validity ended before a
 * given timestamp.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TravelPermissionDeleteExpiredQuery extends SharedSQLiteStatement {
    public TravelPermissionDeleteExpiredQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The comparison is strict. A row whose validUntil equals the bound value is kept, and
        // rows with NULL validUntil never match.
        return "DELETE FROM travel_permissions WHERE validUntil < ?";
    }
}
