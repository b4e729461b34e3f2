/*
 * Runs a Room query for activity-recognition rows and pairs each row with an activity list, all
 * inside one database transaction. A first pass over the cursor maps each distinct id to an empty
 * list and hands that map to the dao's attachDetectedActivities; the cursor is then rewound and a
 * second pass builds one ActivityRecognitionWithActivities per row, taking its list from the same
 * map. The inner finally closes the cursor and releases the query, and the outer finally always
 * ends the transaction.
 */
package app.core;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

class RecordingQuery implements Callable {
    public final RoomSQLiteQuery recordingId;
    public final ActivityRecognitionDaoImpl dao;

    public RecordingQuery(ActivityRecognitionDaoImpl activityRecognitionDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = activityRecognitionDaoImpl;
        this.recordingId = sqlQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        RoomDatabase database = this.dao.database;
        // Both the main query and the related lookup in attachDetectedActivities run inside this
        // one transaction.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.recordingId, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                LongSparseArray longSparseMap = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(idIndex);
                    // Only the first row of each id gets an empty list.
                    if (longSparseMap.containsKey(key)) {
                        continue;
                    }
                    longSparseMap.put(key, new ArrayList<>());
                }
                // Rewind to before the first row so the second loop sees every row again.
                cursor.moveToPosition(-1);
                this.dao.attachDetectedActivities(longSparseMap);
                // Sized to the row count, since each row yields exactly one result or an
                // exception.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    String userId = cursor.getString(userIdIndex);
                    String recordingIdValue = cursor.getString(recordingIdIndex);
                    // A null timestamp column becomes null here and leads to the
                    // IllegalStateException below, because each entity needs an Instant.
                    Long timestamp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                    Instant instant = InstantConverter.fromTimestamp(timestamp);
                    if (instant != null) {
                        // uploaded is stored as an int and any nonzero value reads as true, e.g. 2
                        // gives true; the list comes from the id map, with null as the default
                        // when the id is absent.
                        arrayList.add(new ActivityRecognitionWithActivities(new ActivityRecognitionEntity(id, userId, recordingIdValue, instant, cursor.getInt(uploadedIndex) != 0), (ArrayList) longSparseMap.get(cursor.getLong(idIndex), null)));
                    } else {
                        // Throwing here skips setTransactionSuccessful, so endTransaction rolls
                        // the transaction back.
                        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                    }
                }
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                // Releasing returns the RoomSQLiteQuery to Room's shared pool, so the query object
                // is not to be used after this call.
                this.recordingId.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
