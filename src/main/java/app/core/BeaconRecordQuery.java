/*
 * Runs a Room query on the DAO's database and turns every cursor row into a BeaconEventEntity,
 * returning them in an ArrayList. call reads both the database and the timestamp converter from
 * the held BeaconDao_Impl. The finally block closes the cursor and releases the query on success
 * and on failure, so the query goes back to Room after this single read.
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

class BeaconRecordQuery implements Callable {
    public final BeaconDao_Impl dao;
    public final RoomSQLiteQuery query;

    public BeaconRecordQuery(BeaconDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        BeaconDao_Impl dao = this.dao;
        RoomDatabase database = dao.__db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Each column index is resolved by name once, before the loop, so each row is then
            // read by position.
            int column = CursorUtil.getColumnIndex(cursor, "id");
            int column1 = CursorUtil.getColumnIndex(cursor, "userId");
            int column2 = CursorUtil.getColumnIndex(cursor, "recordingId");
            int column3 = CursorUtil.getColumnIndex(cursor, "data");
            int column4 = CursorUtil.getColumnIndex(cursor, "rssi");
            int column5 = CursorUtil.getColumnIndex(cursor, "elapsedRealTime");
            int column6 = CursorUtil.getColumnIndex(cursor, "timestamp");
            int column7 = CursorUtil.getColumnIndex(cursor, "processingTimeOffset");
            int column8 = CursorUtil.getColumnIndex(cursor, "noTimeSync");
            int column9 = CursorUtil.getColumnIndex(cursor, "deviceAddress");
            // Sizing the list to the row count means it never has to grow while rows are copied.
            ArrayList<BeaconEventEntity> list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                long id = cursor.getLong(column);
                String userId = cursor.getString(column1);
                String recordingId = cursor.getString(column2);
                byte[] data = cursor.getBlob(column3);
                int rssi = cursor.getInt(column4);
                long elapsedRealTime = cursor.getLong(column5);
                // A NULL timestamp column becomes a null Long rather than 0, so the converter can
                // tell that the value is missing.
                Long timestampMillis = cursor.isNull(column6) ? null : Long.valueOf(cursor.getLong(column6));
                // Calling getClass on the converter throws a NullPointerException if the DAO has
                // no converter.
                dao.converter.getClass();
                Instant timestamp = InstantConverter.toInstant(timestampMillis);
                // The entity needs a non-null Instant, so one NULL timestamp aborts the whole read
                // with IllegalStateException; the finally block still closes the cursor.
                if(timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL \'java.time.Instant\', but it was NULL.");
                }
                long processingTimeOffset = cursor.getLong(column7);
                int noTimeSyncValue = cursor.getInt(column8);
                // The flag is stored as an integer: 0 maps to false and any other value, such as 1
                // or -1, maps to true.
                boolean noTimeSync = true;
                if(noTimeSyncValue == 0) {
                    noTimeSync = false;
                }
                String deviceAddress = cursor.getString(column9);
                list.add(new BeaconEventEntity(id, userId, recordingId, data, rssi, elapsedRealTime, timestamp, processingTimeOffset, noTimeSync, deviceAddress));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }
}
