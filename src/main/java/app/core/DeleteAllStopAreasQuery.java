/*
 * A reusable Room statement that deletes every row of stop_areas; StopAreaDao.clear acquires and
 * releases it.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class DeleteAllStopAreasQuery extends SharedSQLiteStatement {
    public DeleteAllStopAreasQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM stop_areas";
    }
}
