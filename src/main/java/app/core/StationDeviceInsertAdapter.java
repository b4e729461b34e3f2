/*
 * Room insertion adapter that writes StationFieldDeviceEntity rows into station_field_devices
 * through a twelve-placeholder INSERT OR ABORT statement. bind fills the placeholders from the
 * entity for each row. A null IBeaconIdentity becomes four NULL beacon columns, which
 * FieldDeviceDao's reads turn back into a null identity.
 */
package app.core;

import java.util.UUID;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class StationDeviceInsertAdapter extends androidx.room.EntityInsertionAdapter<StationFieldDeviceEntity> {
    public final FieldDeviceDao dao;

    public StationDeviceInsertAdapter(FieldDeviceDao this_, RoomDatabase database) {
        super(database);
        this.dao = this_;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than as a literal 0; any other id goes in
        // as given, and a conflicting row aborts the statement.
        return "INSERT OR ABORT INTO `station_field_devices` (`id`,`beaconId`,`macAddress`,`stationId`,`stationType`,`stationName`,`iBeacon_uuid1`,`iBeacon_uuid2`,`iBeacon_major`,`iBeacon_minor`,`center_latitude`,`center_longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, StationFieldDeviceEntity entity) {
        // Placeholders are bound by position, so the indexes must follow the column order in
        // createQuery.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.beaconId);
        statement.bindString(3, entity.macAddress);
        statement.bindString(4, entity.stationId);
        statement.bindString(5, entity.stationType);
        statement.bindString(6, entity.stationName);
        final IBeaconIdentity beacon = entity.iBeaconIdentity;
        if (beacon != null) {
            UUID uuid1 = beacon.getUuid1();
            // A null UUID inside a present identity is written as NULL, which FieldDeviceDao's
            // reads reject with IllegalStateException.
            String _tmp = uuid1 != null ? uuid1.toString() : null;
            if (_tmp == null) {statement.bindNull(7);} else {statement.bindString(7, _tmp);}
            UUID uuid2 = beacon.getUuid2();
            String _tmp_1 = uuid2 != null ? uuid2.toString() : null;
            if (_tmp_1 == null) {statement.bindNull(8);} else {statement.bindString(8, _tmp_1);}
            statement.bindLong(9, beacon.getMajor());
            statement.bindLong(10, beacon.getMinor());
        } else {
            // All four beacon columns are nulled together, which is what the reads treat as "no
            // beacon".
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
        }
        final GeoCoordinates center = entity.center;
        // center is read without a null check, so every station entity must carry coordinates.
        statement.bindDouble(11, center.getLat());
        statement.bindDouble(12, center.getLon());
    }
}
