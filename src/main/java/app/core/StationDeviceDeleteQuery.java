package app.core;

/**
 * This statement empties station_field_devices and is used by deleteAllStations.
 */
class StationDeviceDeleteQuery extends DeleteAdapter {
    @Override
    public final String c() {
        return "DELETE FROM station_field_devices";
    }
    public StationDeviceDeleteQuery(d08 database) {
        super(database);
    }
}
