/*
 * Runs a Room query against the database held by a LocationDaoImpl and maps each result row into a
 * LocationEntity, returning them as a list. Column positions are looked up by name once, and then
 * every row is read by index. The cursor is closed whether the mapping finishes or throws.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class RoomQueryCallable implements Callable {

    public final LocationDaoImpl database;

	public final RoomSQLiteQuery query;

    public RoomQueryCallable(LocationDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.database.roomDatabase, query, false);
		try {
            // Any missing column throws IllegalArgumentException before a single row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int regionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int completeNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "complete_name");
            int latColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            // The list is presized to the row count; an empty result gives an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                int type = cursor.getInt(typeColumn);
                String name = cursor.getString(nameColumn);
                // Only region is null-checked; the other columns are read directly from the
                // cursor.
                String region = cursor.isNull(regionColumn) ? null : cursor.getString(regionColumn);
                arrayList.add(new LocationEntity(
					cursor.getFloat(latColumn),
					cursor.getFloat(lonColumn),
					type,
					cursor.getLong(timeColumn),
					id,
					name,
					region,
					cursor.getString(completeNameColumn)
				));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only when this callable is finalized, not at the end of call, so
        // the same query stays usable for repeated calls.
        this.query.release();
    }
}
