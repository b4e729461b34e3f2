package app.core;

import androidx.room.SharedSQLiteStatement;

/**
 * This statement empties vehicle_field_devices and is used by deleteAllVehicles.
 */
class VehicleDeviceDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM vehicle_field_devices";
    }
    public VehicleDeviceDeleteQuery(d08 database) {
        super(database);
    }
}
