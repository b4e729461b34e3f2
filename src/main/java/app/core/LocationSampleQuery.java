/*
 * Runs a prepared Room query on the DAO's database and maps each returned row to a GeoPosition,
 * returning them in a list. Column positions are looked up by name once before the loop, so a
 * missing column throws before any row is read. Nullable columns are tested with isNull and become
 * null boxes, while the timestamp must convert to a non-null Instant or the whole call fails. The
 * cursor is closed and the query released in a finally block, whether or not mapping succeeds.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

class LocationSampleQuery implements Callable {
    public final RoomSQLiteQuery querySpec;
    public final GeoPositionDaoImpl repository;

    public LocationSampleQuery(GeoPositionDaoImpl dao, RoomSQLiteQuery query) {
        repository = dao;
        querySpec = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery querySpec = this.querySpec;
        GeoPositionDaoImpl repository;
        boolean isNull;
        Long timestampMillis;
        Double altitude;
        Float velocity;
        Float horizontalAccuracy;
        String provider;
        // The cursor opened here belongs to this method and is closed in the finally block below.
        Cursor cursor = DBUtil.query((repository = this.repository).__db, querySpec, false);
        ArrayList accum;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int altitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
            int velocityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "velocity");
            int horizontalAccuracyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horizontalAccuracy");
            int providerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
            // The list is sized to the cursor's row count. An empty result gives an empty list,
            // not null.
            accum = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String userId = cursor.getString(userIdIndex);
                String recordingId = cursor.getString(recordingIdIndex);
                // timeStamp is read as a nullable Long and handed to InstantConverter. If that
                // yields null, the row cannot be mapped and the exception below aborts the whole
                // query.
                isNull = cursor.isNull(timestampIndex);
                timestampMillis = isNull ? null : cursor.getLong(timestampIndex);
                Instant timestamp = InstantConverter.toInstant(timestampMillis);
                if (timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                isNull = cursor.isNull(altitudeIndex);
                altitude = isNull ? null : Double.valueOf(cursor.getDouble(altitudeIndex));
                isNull = cursor.isNull(velocityIndex);
                velocity = isNull ? null : Float.valueOf(cursor.getFloat(velocityIndex));
                isNull = cursor.isNull(horizontalAccuracyIndex);
                horizontalAccuracy = isNull ? null : Float.valueOf(cursor.getFloat(horizontalAccuracyIndex));
                isNull = cursor.isNull(providerIndex);
                provider = isNull ? null : cursor.getString(providerIndex);
                // isNull is reused here to hold the uploaded flag. Any nonzero integer counts as
                // true, so 0 maps to false and both 1 and 2 map to true.
                isNull = cursor.getInt(uploadedIndex) != 0;
                GeoPosition position = new GeoPosition(id, userId, recordingId, timestamp, latitude, longitude, altitude, velocity, horizontalAccuracy, provider, isNull);
                accum.add(position);
            }
        } finally {
            // Runs even when a column lookup or a row conversion throws, so the cursor does not
            // stay open. The query is released after the cursor is closed and must not be reused
            // after this call.
            cursor.close();
            querySpec.release();
        }
        return accum;
    }
}
