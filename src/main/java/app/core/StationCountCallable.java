/*
 * Callable that runs a Room query and returns the first column of the first row as a Long, or 0
 * when the query returns no rows. The cursor is closed on every path.
 */
package app.core;

import android.database.Cursor;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

class StationCountCallable implements Callable<Long> {
    public final FieldDeviceDao dao;
    public final RoomSQLiteQuery query;

    public StationCountCallable(final FieldDeviceDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Long call() {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }
}
