/*
 * Room insertion adapter that writes VehicleFieldDeviceEntity rows into vehicle_field_devices
 * through an eight-placeholder INSERT OR ABORT statement. bind fills the placeholders from the
 * entity for each row. A null IBeaconIdentity becomes four NULL beacon columns, which the DAO's
 * vehicle lookup reads back as a null identity.
 */
package app.core;

import java.util.UUID;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class VehicleDeviceInsertAdapter extends androidx.room.EntityInsertionAdapter<VehicleFieldDeviceEntity> {
    public final FieldDeviceDao dao;

    public VehicleDeviceInsertAdapter(FieldDeviceDao this_, RoomDatabase database) {
        super(database);
        this.dao = this_;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL; a conflicting row aborts the statement, and the
        // DAO's surrounding transaction then rolls back the batch.
        return "INSERT OR ABORT INTO `vehicle_field_devices` (`id`,`beaconId`,`macAddress`,`vehicleId`,`iBeacon_uuid1`,`iBeacon_uuid2`,`iBeacon_major`,`iBeacon_minor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, VehicleFieldDeviceEntity entity) {
        // Positions 1 to 8 must follow the column order in createQuery.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.beaconId);
        statement.bindString(3, entity.macAddress);
        statement.bindString(4, entity.vehicleId);
        final IBeaconIdentity beacon = entity.iBeaconIdentity;
        if (beacon != null) {
            UUID uuid1 = beacon.getUuid1();
            String _tmp = uuid1 != null ? uuid1.toString() : null;
            // A present identity with a null UUID is written as NULL, which
            // findVehicleByMacAddress later rejects with IllegalStateException.
            if (_tmp == null) {statement.bindNull(5);} else {statement.bindString(5, _tmp);}
            UUID uuid2 = beacon.getUuid2();
            String _tmp_1 = uuid2 != null ? uuid2.toString() : null;
            if (_tmp_1 == null) {statement.bindNull(6);} else {statement.bindString(6, _tmp_1);}
            statement.bindLong(7, beacon.getMajor());
            statement.bindLong(8, beacon.getMinor());
        } else {
            // All four beacon columns are nulled together so that reads recognise a device without
            // a beacon.
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
        }
    }
}
