/*
 * Runs a Room query on the DAO's database and turns column 0 of each row into a UUID, failing the
 * whole call if any row yields no UUID.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

class UuidQueryCallable implements Callable<List<UUID>> {
    public final FieldDeviceDao dao;
    public final RoomSQLiteQuery query;

    public UuidQueryCallable(final FieldDeviceDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room when this callable is finalized, so the query must not be
        // reused after that.
        this.query.release();
    }

    @Override
    public final List<UUID> call() {
        final FieldDeviceDao dao = this.dao;
        final Cursor cursor = DBUtil.query(dao.database, this.query, false);
        final ArrayList<UUID> list;
        try {
            // The row count sizes the list, so it is not resized while rows are added.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A SQL NULL is passed to the converter as null. If the converter returns null,
                // the IllegalStateException below fails the whole result.
                final String value = cursor.isNull(0) ? null : cursor.getString(0);
                dao.uuidConverter.getClass();
                final UUID uuid = UuidConverter.toUuid(value);
                if (uuid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                list.add(uuid);
            }
        } finally {
            // The cursor is closed even when a conversion throws.
            cursor.close();
        }
        return list;
    }
}
