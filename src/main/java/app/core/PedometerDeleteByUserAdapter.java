/*
 * Shared Room statement that deletes a user's pedometer rows starting at or after a bound time.
 * Parameter 1 is userId and parameter 2 is the start bound.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PedometerDeleteByUserAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM pedometer_data WHERE userId = ? AND startDate >= ?";
    }

    public PedometerDeleteByUserAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
