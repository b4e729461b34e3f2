/*
 * Tells Room how to insert one IBeaconEvent2 into ibeacons. The SQL names twelve columns and bind
 * fills placeholders 1 to 12 in that same order, so a column added to one must be added to the
 * other at the same position.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class IBeaconInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final IBeaconDao dao;

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 is never stored as a key. OR ABORT makes a
        // constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `ibeacons` (`id`,`userId`,`recordingId`,`uuid`,`dataMajor`,`dataMinor`,`elapsedRealTime`,`timestamp`,`processingTimeOffset`,`rssi`,`deviceAddress`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        IBeaconEvent2 entity = (IBeaconEvent2) o;
        statement.bindLong(1, entity.eventId);
        statement.bindString(2, entity.userId);
        statement.bindString(3, entity.recordingId);
        statement.bindString(4, entity.uuid);
        statement.bindLong(5, entity.dataMajor);
        statement.bindLong(6, entity.dataMinor);
        statement.bindLong(7, entity.elapsedRealTime);
        Long millis = InstantConverter.toMillis(entity.timestamp);
        if (millis == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, millis);
        }
        statement.bindLong(9, entity.processingTimeOffset);
        statement.bindLong(10, entity.rssi);
        statement.bindString(11, entity.deviceAddress);
        statement.bindLong(12, (long) (entity.uploaded ? 1 : 0));
    }

    public IBeaconInsertAdapter(IBeaconDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }
}
