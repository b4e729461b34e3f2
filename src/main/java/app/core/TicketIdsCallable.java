/*
 * Room query task that runs the given query on the DAO's database and returns the first column of
 * every row as a list of strings, in cursor order.
 */
package app.core;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.concurrent.Callable;

class TicketIdsCallable implements Callable {
    public final TicketDao dao;
    public final RoomSQLiteQuery query;

    public TicketIdsCallable(TicketDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // The list is sized to the row count up front; the finally block closes the cursor
            // even when reading a row throws.
            ArrayList<String> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // The query is released back to Room only on finalization, not at the end of call, so the
        // same callable can run call more than once.
        query.release();
    }
}
