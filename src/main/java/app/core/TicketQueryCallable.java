/*
 * Runs a Room query against the trip DAO's database and maps every returned row to a TripEntity.
 * call opens the cursor, looks up the seven column indexes once and reads rows in order. It closes
 * the cursor in finally, even when mapping throws. The query object is released in finalize, so it
 * stays held until this callable is garbage collected.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class TicketQueryCallable implements Callable {
    public final TripDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TicketQueryCallable(TripDaoImpl tripDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = tripDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String string;
        Long lValueOf;
        Long lValueOf2;
        String string2;
        Cursor cursorQuery = DBUtil.query(this.dao.__db, this.query, false);
        try {
            // getColumnIndexOrThrow fails fast if the query result lacks any expected column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "valid_from");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "valid_to");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "validity_text");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tickets");
            // Capacity is presized to the cursor's row count.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                long j = cursorQuery.getLong(columnIndexOrThrow);
                String string3 = cursorQuery.getString(columnIndexOrThrow2);
                // description, valid_from, valid_to and validity_text are checked for NULL first.
                // The dates are boxed Longs, so a missing bound stays null instead of reading as
                // 0.
                if (cursorQuery.isNull(columnIndexOrThrow3)) {
                    string = null;
                } else {
                    string = cursorQuery.getString(columnIndexOrThrow3);
                }
                if (cursorQuery.isNull(columnIndexOrThrow4)) {
                    lValueOf = null;
                } else {
                    lValueOf = Long.valueOf(cursorQuery.getLong(columnIndexOrThrow4));
                }
                if (cursorQuery.isNull(columnIndexOrThrow5)) {
                    lValueOf2 = null;
                } else {
                    lValueOf2 = Long.valueOf(cursorQuery.getLong(columnIndexOrThrow5));
                }
                if (cursorQuery.isNull(columnIndexOrThrow6)) {
                    string2 = null;
                } else {
                    string2 = cursorQuery.getString(columnIndexOrThrow6);
                }
                // id, name and tickets are read without a NULL check.
                arrayList.add(new TripEntity(j, string3, string, lValueOf, lValueOf2, string2, cursorQuery.getString(columnIndexOrThrow7)));
            }
            // Returns an empty list when the query matches no rows.
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
