package app.core;

import androidx.room.RoomSQLiteQuery;

/**
 * The pending ibeacons rows before a given time; read like PendingBeaconsCallable.
 */
final class PendingBeaconsBeforeCallable extends PendingBeaconsCallable {

    PendingBeaconsBeforeCallable(IBeaconDao dao, RoomSQLiteQuery statement) {
        super(dao, statement);
    }
}
