/*
 * Compiled statement that deletes every row of the trip table. Room reuses it between acquire and
 * release, so deleteAll does not recompile it on each call.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TripDeleteQuery extends SharedSQLiteStatement {
    public TripDeleteQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM trip";
    }
}
