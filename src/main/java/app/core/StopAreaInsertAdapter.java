/*
 * Binds one StopAreaDto per row to the positional INSERT for stop_areas; StopAreaDao.save drives
 * it for a whole batch. The id column is not in the column list and is never bound.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection unchecked
 */
final class StopAreaInsertAdapter extends androidx.room.EntityInsertionAdapter {
    private final StopAreaDao dao;

    StopAreaInsertAdapter(StopAreaDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; in save, that
        // exception then rolls back the whole batch.
        return "INSERT OR ABORT INTO `stop_areas` (`name`,`type`,`parentId`,`importId`,`externalId`,`center_latitude`,`center_longitude`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        StopAreaDto stopArea = (StopAreaDto) o;
        // Bind indices 1 to 7 follow the column list: name, type, parentId, importId, externalId,
        // latitude, longitude.
        statement.bindString(1, stopArea.getName());
        StopAreaType type = stopArea.getType();
        // getClass throws if the DAO's converter field is null; the stored value itself comes from
        // type.getCode().
        dao.typeConverter.getClass();
        Intrinsics.checkNotNullParameter(type, "entityProperty");
        statement.bindLong(2, type.getCode());

        // A null parentId must be bound with bindNull, because bindString does not accept null.
        if (stopArea.getParentId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, stopArea.getParentId());
        }

        StopAreaId stopAreaId = stopArea.getStopAreaId();
        statement.bindString(4, stopAreaId.getImportId());
        statement.bindString(5, stopAreaId.getExternalId());

        GeoCoordinates coordinates = stopArea.getCenter();
        statement.bindDouble(6, coordinates.getLat());
        statement.bindDouble(7, coordinates.getLon());
    }
}
