/*
 * Loads every geo-position row from a Room query into a list. Column positions are resolved once
 * by name, and each row becomes a GeoPosition. The cursor is closed and the query released whether
 * mapping succeeds or throws, and the DAO supplies the database.
 */
package app.core;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

class LocationListLoader implements Callable {
    public final GeoPositionDaoImpl source;
    public final RoomSQLiteQuery query;

    public LocationListLoader(GeoPositionDaoImpl source, RoomSQLiteQuery query) {
        this.source = source;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase database = source.__db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList<GeoPosition> positions;
        try {
            // Looks up each column by name once; a column missing from the result throws before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int altitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
            int velocityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "velocity");
            int accuracyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horizontalAccuracy");
            int providerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
            // Presized to the row count, so the list does not resize while rows are added.
            positions = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String userId = cursor.getString(userIdIndex);
                String recordingId = cursor.getString(recordingIdIndex);
                Long timeStampMillis;
                // A NULL timestamp column reaches the converter as null, and a null result from
                // the converter fails the whole load because the timestamp is required here.
                timeStampMillis = cursor.isNull(timeStampIndex) ? null : cursor.getLong(timeStampIndex);
                Instant timeStamp = InstantConverter.toInstant(timeStampMillis);
                if (timeStamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }

                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                // Nullable columns become boxed values, so NULL stays distinct from 0.
                Double altitude = cursor.isNull(altitudeIndex) ? null : cursor.getDouble(altitudeIndex);
                Float velocity = cursor.isNull(velocityIndex) ? null : cursor.getFloat(velocityIndex);
                Float accuracy = cursor.isNull(accuracyIndex) ? null : cursor.getFloat(accuracyIndex);
                String provider = cursor.isNull(providerIndex) ? null : cursor.getString(providerIndex);
                // Stored as an integer: 0 reads as false and any other value, such as 1 or 2, as
                // true.
                boolean uploaded = cursor.getInt(uploadedIndex) != 0;
                positions.add(new GeoPosition(id, userId, recordingId, timeStamp, latitude, longitude, altitude, velocity, accuracy, provider, uploaded));
            }
        } finally {
            // Runs even when a row throws, so the cursor is always closed and the query goes back
            // to Room's pool, after which it belongs to Room again.
            cursor.close();
            query.release();
        }

        return positions;
    }

}
