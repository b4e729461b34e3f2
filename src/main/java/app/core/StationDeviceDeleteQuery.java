/*
 * Shared Room statement that deletes every row of station_field_devices; FieldDeviceDao acquires
 * and releases it around each delete.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class StationDeviceDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM station_field_devices";
    }
    public StationDeviceDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
