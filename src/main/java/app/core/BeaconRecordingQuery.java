/*
 * Loads activity recognition records with their related detected activities inside one database
 * transaction. The cursor is read twice. The first pass gathers the distinct record ids into a
 * LongSparseArray of empty lists. The DAO then fills those lists in place. The second pass builds
 * one entity per row and pairs it with the list for its id. The transaction is marked successful
 * only after every row has been mapped, and the cursor and query are always released.
 */
package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class BeaconRecordingQuery implements Callable {
    public final ActivityRecognitionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BeaconRecordingQuery(ActivityRecognitionDaoImpl beaconActivityRecordingDao_Impl, RoomSQLiteQuery roomsql) {
        this.dao = beaconActivityRecordingDao_Impl;
        this.query = roomsql;
    }

    @Override
    public final ArrayList<ActivityRecognitionWithActivities> call() {
        RoomSQLiteQuery roomsql = this.query;
        ActivityRecognitionDaoImpl beaconActivityRecordingDao_Impl = this.dao;
        RoomDatabase roomdatabase = beaconActivityRecordingDao_Impl.database;
        // The transaction makes the main rows and the attached rows come from one consistent read.
        // endTransaction in the outer finally ends it whether or not setTransactionSuccessful was
        // reached.
        roomdatabase.beginTransaction();
        try {
            Cursor cursorQuery = DBUtil.query(roomdatabase, roomsql, true);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "recordingId");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uploaded");
                // Keys are record ids and each value is a list waiting to be filled. An id that
                // appears in several rows gets a single list.
                LongSparseArray longSparseArray = new LongSparseArray<>();
                // First pass: collect every record id so related rows can be attached in one go
                while (cursorQuery.moveToNext()) {
                    long j = cursorQuery.getLong(columnIndexOrThrow);
                    if (!longSparseArray.containsKey(j)) {
                        longSparseArray.put(j, new ArrayList<>());
                    }
                }
                // This rewinds to before the first row so the second loop starts at the beginning.
                // Without it, the second loop would see no rows.
                cursorQuery.moveToPosition(-1);
                // The DAO fills the lists already in the array. It does not return new ones.
                beaconActivityRecordingDao_Impl.attachDetectedActivities(longSparseArray);
                // The result is pre-sized to the row count because each row yields exactly one
                // result.
                ArrayList<ActivityRecognitionWithActivities> arrayList = new ArrayList<>(cursorQuery.getCount());
                while (cursorQuery.moveToNext()) {
                    long j2 = cursorQuery.getLong(columnIndexOrThrow);
                    String string = cursorQuery.getString(columnIndexOrThrow2);
                    String string2 = cursorQuery.getString(columnIndexOrThrow3);
                    // A null timestamp is passed to the converter as null. If the converter
                    // returns null, the call throws and the transaction is not marked successful.
                    Long lValueOf = cursorQuery.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow4));
                    beaconActivityRecordingDao_Impl.converters.getClass();
                    Instant instant = InstantConverter.fromTimestamp(lValueOf);
                    if (instant == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                    }
                    ActivityRecognitionEntity activitySample = new ActivityRecognitionEntity(j2, string, string2, instant, cursorQuery.getInt(columnIndexOrThrow5) != 0);
                    // The list is looked up by the same id used in the first pass, so rows that
                    // share an id share one list instance.
                    ArrayList arrayList2 = (ArrayList) longSparseArray.get(cursorQuery.getLong(columnIndexOrThrow), null);
                    arrayList.add(new ActivityRecognitionWithActivities(activitySample, arrayList2));
                }
                roomdatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursorQuery.close();
                // The cursor is closed and the query released whether mapping succeeded or threw.
                roomsql.release();
            }
        } finally {
            roomdatabase.endTransaction();
        }
    }
}
