/*
 * Runs a prepared Room query against the DAO's database and maps every row to a
 * CheckInInformation, returning the rows as a list. Column positions are looked up by name once,
 * before the row loop. The cursor is closed in a finally block even when mapping fails, and the
 * query statement is released only when this object is finalized.
 */
package app.core;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class RecordingRowsLoader implements Callable {
    public final CheckInInformationDao dao;
    public final RoomSQLiteQuery statement;

    public RecordingRowsLoader(CheckInInformationDao checkInInformationDao, RoomSQLiteQuery sqlQuery) {
        this.dao = checkInInformationDao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Columns are found by name, so the query may select them in any order; a column that
            // is absent gives -1.
            int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "userId");
            int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "recordingId");
            int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "originStationId");
            int columnIndex5 = CursorUtil.getColumnIndex(cursorQuery, "originStationDisplayName");
            int columnIndex6 = CursorUtil.getColumnIndex(cursorQuery, "checkInTimeStamp");
            int columnIndex7 = CursorUtil.getColumnIndex(cursorQuery, "viewedTravelPermission");
            // Sizes the list to the row count up front.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // A SQL NULL timestamp reaches the converter as null. A null Instant, whether from
                // the column or from the converter, aborts the whole load with
                // IllegalStateException.
                Instant instant = InstantConverter.fromTimestamp(cursorQuery.isNull(columnIndex6) ? null : Long.valueOf(cursorQuery.getLong(columnIndex6)));
                if (instant == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                // viewedTravelPermission is stored as an integer, and any non-zero value maps to
                // true: 1 gives true and 0 gives false.
                arrayList.add(new CheckInInformation(cursorQuery.getLong(columnIndex), cursorQuery.getString(columnIndex2), cursorQuery.getString(columnIndex3), cursorQuery.getString(columnIndex4), cursorQuery.getString(columnIndex5), instant, cursorQuery.getInt(columnIndex7) != 0));
            }
            return arrayList;
        } finally {
            // Frees the cursor whether the mapping finished or threw.
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only at finalization, so it stays usable across repeated call
        // invocations.
        this.statement.release();
    }
}
