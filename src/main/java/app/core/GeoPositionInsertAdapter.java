/*
 * Binds a GeoPosition to an eleven-column INSERT OR ABORT into geo_positions and is used by the
 * DAO's insert methods. Bind indexes 1 to 11 follow the column order in createQuery, so adding or
 * reordering a column means changing both together.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class GeoPositionInsertAdapter extends EntityInsertionAdapter {
    public final GeoPositionDaoImpl dao;

    public GeoPositionInsertAdapter(GeoPositionDaoImpl geoPositionDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = geoPositionDaoImpl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, while any other id is written as given.
        // A row that violates a constraint aborts the statement.
        return "INSERT OR ABORT INTO `geo_positions` (`id`,`userId`,`recordingId`,`timeStamp`,`latitude`,`longitude`,`altitude`,`velocity`,`horizontalAccuracy`,`provider`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        GeoPosition geoPosition = (GeoPosition) value;
        statement.bindLong(1, geoPosition.id);
        statement.bindString(2, geoPosition.userId);
        statement.bindString(3, geoPosition.recordingId);
        // Uses the DAO's converter, so stored timestamps match the values the DAO's queries bind
        // and read back.
        Long l = dao.__instantConverter.toLong(geoPosition.timeStamp);
        if (l == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, l.longValue());
        }
        statement.bindDouble(5, geoPosition.latitude);
        statement.bindDouble(6, geoPosition.longitude);
        Double altitude = geoPosition.altitude;
        if (altitude == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, altitude);
        }
        Float velocity = geoPosition.velocity;
        if (velocity == null) {
            statement.bindNull(8);
        } else {
            // The Float is widened to double for binding.
            statement.bindDouble(8, velocity.floatValue());
        }
        Float horizontalAccuracy = geoPosition.horizontalAccuracy;
        if (horizontalAccuracy == null) {
            statement.bindNull(9);
        } else {
            statement.bindDouble(9, horizontalAccuracy.floatValue());
        }
        String provider = geoPosition.provider;
        if (provider == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, provider);
        }
        // Stored as 1 or 0, the values that the DAO's uploaded filters compare against.
        statement.bindLong(11, geoPosition.uploaded ? 1L : 0L);
    }
}
