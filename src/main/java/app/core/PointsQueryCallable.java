/*
 * Runs a Room query on the DAO's database and turns each row into GeoCoordinates built from the
 * doubles in columns 0 and 1, returning them as an ArrayList. The query is released in finalize,
 * not after call.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

class PointsQueryCallable implements Callable {

    public final RoomSQLiteQuery query;

    public final GeoPositionDaoImpl database;

    public PointsQueryCallable(GeoPositionDaoImpl dao, RoomSQLiteQuery query) {
        this.database = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false);
        try {
            // The list is presized to the row count, and the cursor is closed in finally even if
            // reading a column throws.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new GeoCoordinates(cursor.getDouble(0), cursor.getDouble(1)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
