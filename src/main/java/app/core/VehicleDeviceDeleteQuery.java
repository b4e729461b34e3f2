/*
 * Shared Room statement that deletes every row of vehicle_field_devices; FieldDeviceDao acquires
 * and releases it around each delete.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class VehicleDeviceDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM vehicle_field_devices";
    }
    public VehicleDeviceDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
