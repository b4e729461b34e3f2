/*
 * A Room callable that runs the query against TripDaoImpl's database and maps each row to a
 * TripEntity. Column indexes are looked up once before the rows are read. Nullable columns are
 * checked with isNull before reading, and the cursor is closed in a finally block. The query
 * itself is released only in finalize, so one instance can run the query more than once.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketQueryCallable3 implements Callable {
    public final TripDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TicketQueryCallable3(TripDaoImpl tripDao, RoomSQLiteQuery roomQuery) {
        this.dao = tripDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false);
        ArrayList list;
        try {
            // Each lookup throws if the column is absent from the result, so a schema mismatch
            // fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int validFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_from");
            int validToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_to");
            int validityTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_text");
            int ticketsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tickets");
            // The list is sized to the row count. An empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                // Only description, valid_from, valid_to and validity_text are checked for NULL.
                // The id, name and tickets columns are read directly.
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                // The value is boxed so that a NULL column stays null and does not turn into 0.
                Long validFrom = cursor.isNull(validFromIndex) ? null : Long.valueOf(cursor.getLong(validFromIndex));
                Long validTo = cursor.isNull(validToIndex) ? null : Long.valueOf(cursor.getLong(validToIndex));
                String validityText = cursor.isNull(validityTextIndex) ? null : cursor.getString(validityTextIndex);
                String tickets = cursor.getString(ticketsIndex);
                list.add(new TripEntity(id, name, description, validFrom, validTo, validityText, tickets));
            }
        } finally {
            // The cursor is closed even when a row fails to map.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // release() hands the query back to Room's shared pool. Because it happens in finalize,
        // the query stays held until this callable is collected.
        this.query.release();
    }
}
