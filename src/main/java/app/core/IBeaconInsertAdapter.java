package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class IBeaconInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final IBeaconDao dao;

    @Override
    public final String c() {
        // nullif turns an id of 0 into NULL, so an event with id 0 is not inserted with a literal
        // 0 id. OR ABORT makes a conflict fail the statement.
        return "INSERT OR ABORT INTO `ibeacons` (`id`,`userId`,`recordingId`,`uuid`,`dataMajor`,`dataMinor`,`elapsedRealTime`,`timestamp`,`processingTimeOffset`,`rssi`,`deviceAddress`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, Object o) {
        IBeaconEvent2 entity = (IBeaconEvent2) o;
        // Bind indexes 1–12 follow the column list above; reordering one side requires reordering
        // the other.
        statement.E(entity.id, 1);
        statement.r(2, entity.userId);
        statement.r(3, entity.recordingId);
        statement.r(4, entity.uuid);
        statement.E(entity.dataMajor, 5);
        statement.E(entity.dataMinor, 6);
        statement.E(entity.elapsedRealTime, 7);
        Long millis = InstantConverter.toMillis(entity.timestamp);
        if (millis == null) {
            statement.i0(8);
        } else {
            statement.E(millis, 8);
        }
        statement.E(entity.processingTimeOffset, 9);
        statement.E(entity.rssi, 10);
        statement.r(11, entity.deviceAddress);
        // Stored as 1 or 0, matching the read side's nonzero check.
        statement.E((long) (entity.uploaded ? 1 : 0), 12);
    }

    public IBeaconInsertAdapter(IBeaconDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }
}
