package app.core;

/**
 * This statement empties vehicle_field_devices and is used by deleteAllVehicles.
 */
class VehicleDeviceDeleteQuery extends DeleteAdapter {
    @Override
    public final String c() {
        return "DELETE FROM vehicle_field_devices";
    }
    public VehicleDeviceDeleteQuery(d08 database) {
        super(database);
    }
}
