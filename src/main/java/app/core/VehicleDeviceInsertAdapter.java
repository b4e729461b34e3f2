package app.core;

import java.util.UUID;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Works like the station adapter without the station fields and center; placeholders 1 to 8 follow
 * the column list in c().
 */
class VehicleDeviceInsertAdapter extends androidx.room.EntityInsertionAdapter<VehicleFieldDeviceEntity> {
    public final FieldDeviceDao dao;

    public VehicleDeviceInsertAdapter(FieldDeviceDao this_, RoomDatabase database) {
        super(database);
        this.dao = this_;
    }

    @Override
    public final String c() {
        // An id of 0 is stored as NULL through nullif so that SQLite assigns the key. OR ABORT
        // makes a conflicting row fail.
        return "INSERT OR ABORT INTO `vehicle_field_devices` (`id`,`beaconId`,`macAddress`,`vehicleId`,`iBeacon_uuid1`,`iBeacon_uuid2`,`iBeacon_major`,`iBeacon_minor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, VehicleFieldDeviceEntity entity) {
        statement.E(entity.id, 1);
        statement.r(2, entity.beaconId);
        statement.r(3, entity.macAddress);
        statement.r(4, entity.vehicleId);
        final IBeaconIdentity beacon = entity.iBeaconIdentity;
        // A null beacon writes NULL to columns 5 to 8, which the DAO reads back as a null
        // identity.
        if (beacon != null) {
            UUID uuid1 = beacon.getUuid1();
            String _tmp = uuid1 != null ? uuid1.toString() : null;
            if (_tmp == null) {statement.i0(5);} else {statement.r(5, _tmp);}
            UUID uuid2 = beacon.getUuid2();
            String _tmp_1 = uuid2 != null ? uuid2.toString() : null;
            if (_tmp_1 == null) {statement.i0(6);} else {statement.r(6, _tmp_1);}
            statement.E(beacon.getMajor(), 7);
            statement.E(beacon.getMinor(), 8);
        } else {
            statement.i0(5);
            statement.i0(6);
            statement.i0(7);
            statement.i0(8);
        }
    }
}
