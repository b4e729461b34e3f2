/*
 * Runs one prepared Room query against the DAO's database and maps every row of the cursor to a
 * BeaconEventEntity. It returns the rows as an ArrayList in cursor order. Column positions are
 * resolved once by name, and the timestamp goes through the DAO's Instant converter. The cursor
 * and the query are released when call finishes, whether it succeeds or throws.
 */
package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class BeaconRecordLoader implements Callable {
    public final BeaconDao_Impl dao;
    public final RoomSQLiteQuery query;

    public BeaconRecordLoader(BeaconDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        BeaconDao_Impl dao = this.dao;
        RoomDatabase database = dao.__db;
        RoomSQLiteQuery sqlQuery = query;
        // Opens the cursor that the finally block below must close.
        Cursor cursor = DBUtil.query(database, sqlQuery, false);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int recordingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
            int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int rssiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
            int elapsedRealTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "elapsedRealTime");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int processingTimeOffsetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "processingTimeOffset");
            int noTimeSyncColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noTimeSync");
            int deviceAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceAddress");
            // Presized to the row count, so the list need not grow while rows are added.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String userId = cursor.getString(userIdColumn);
                String recordingId = cursor.getString(recordingIdColumn);
                byte[] data = cursor.getBlob(dataColumn);
                int rssi = cursor.getInt(rssiColumn);
                long elapsedRealTime = cursor.getLong(elapsedRealTimeColumn);
                // Only the timestamp column is null-checked before reading; a SQL NULL is handed
                // to the converter as a null Long.
                Long raw = cursor.isNull(timestampColumn) ? null : Long.valueOf(cursor.getLong(timestampColumn));
                // Dereferences the converter, so a null converter fails here with
                // NullPointerException, even though the conversion below is a static call.
                dao.converter.getClass();
                Instant timestamp = InstantConverter.toInstant(raw);
                // A timestamp that converts to null aborts the whole call with
                // IllegalStateException. No partial list is returned, and the finally block still
                // runs.
                if (timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                long processingTimeOffset = cursor.getLong(processingTimeOffsetColumn);
                // Booleans are stored as integers; any non-zero value reads as true.
                boolean noTimeSync = cursor.getInt(noTimeSyncColumn) != 0;
                String deviceAddress = cursor.getString(deviceAddressColumn);
                result.add(new BeaconEventEntity(id, userId, recordingId, data, rssi, elapsedRealTime, timestamp, processingTimeOffset, noTimeSync, deviceAddress));
            }
            return result;
        } finally {
            // Runs even when mapping throws. Because release hands the query object back to Room,
            // call should run at most once per loader.
            cursor.close();
            sqlQuery.release();
        }
    }
}
