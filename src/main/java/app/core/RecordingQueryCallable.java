/*
 * Callable that runs a prepared Room query and maps every result row to a CiCoAction, converting
 * stored numbers into an Instant, an ActionType, an ActionName and a SignalOrigin. Column
 * positions are looked up once by name before the rows are read. The cursor and the query are
 * released at the end on every path.
 */
package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

class RecordingQueryCallable implements Callable<List<CiCoAction>> {
    public final CiCoActionDao_Impl dao;
    public final RoomSQLiteQuery request;

    public RecordingQueryCallable(CiCoActionDao_Impl dao, RoomSQLiteQuery request) {
        this.dao = dao;
        this.request = request;
    }

    @Override
    public List<CiCoAction> call() {
        CiCoActionDao_Impl recording = this.dao;
        RoomDatabase database = recording.database;
        Cursor cursor = DBUtil.query(database, request, false);
        List<CiCoAction> entries;
        try {
            // Each lookup throws if the column is absent, so a schema mismatch fails before any
            // row is read.
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int recordingIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
            int timestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int actionTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionType");
            int actionNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionName");
            int latitudeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int stationIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
            int manualStationSelectionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manualStationSelection");
            int stationSignalOriginColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationSignalOrigin");
            // Sized to the row count so the list does not need to grow; an empty result yields an
            // empty list, not null.
            entries = new ArrayList<CiCoAction>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumnIndex);
                String userId = cursor.getString(userIdColumnIndex);
                String recordingId = cursor.getString(recordingIdColumnIndex);
                // A null timestamp reaches the converter as null. If the converter returns null,
                // the row is rejected with an IllegalStateException rather than becoming an action
                // with no time.
                Long valOf = cursor.isNull(timestampColumnIndex) ? null : cursor.getLong(timestampColumnIndex);
                recording.instantConverter.getClass();
                Instant instant = InstantConverter.toInstant(valOf);
                if (instant == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                int actionTypeValue = cursor.getInt(actionTypeColumnIndex);
                ActionType[] values = ActionType.VALUES;
                int length = values.length;
                // unknown codes fall back to CHECK_IN
                ActionType actionType = ActionType.CHECK_IN;
                // The first value whose code equals the stored int wins.
                for (int index = 0; index < length; ++index) {
                    ActionType actionTypeTemp = values[index];
                    if (actionTypeTemp.code == actionTypeValue) {
                        actionType = actionTypeTemp;
                        break;
                    }
                }
                int actionNameValue = cursor.getInt(actionNameColumnIndex);
                ActionName.Companion.getClass();
                ActionName actionName = ActionName.Companion.fromCode(actionNameValue);
                // Nullable columns are checked with isNull first, because getDouble and getInt may
                // return 0 for NULL and would turn a missing coordinate into 0.0.
                Double latitude = cursor.isNull(latitudeColumnIndex) ? null : Double.valueOf(cursor.getDouble(latitudeColumnIndex));
                Double longitude = cursor.isNull(longitudeColumnIndex) ? null : Double.valueOf(cursor.getDouble(longitudeColumnIndex));
                String stationId = cursor.isNull(stationIdColumnIndex) ? null : cursor.getString(stationIdColumnIndex);
                // Stored as an integer; any nonzero value, such as 1 or -1, reads as true.
                boolean manualStationSelection = cursor.getInt(manualStationSelectionColumnIndex) != 0;
                Integer originId = cursor.isNull(stationSignalOriginColumnIndex) ? null : Integer.valueOf(cursor.getInt(stationSignalOriginColumnIndex));
                recording.signalOriginConverter.getClass();
                SignalOrigin signalOrigin = SignalOriginConverter.toSignalOrigin(originId);

                entries.add(new CiCoAction(id, userId, recordingId, instant, actionType, actionName, latitude, longitude, stationId, manualStationSelection, signalOrigin));
            }
        } finally {
            // Runs even when mapping a row throws, so the cursor is closed and the query released
            // on every path.
            cursor.close();
            request.release();
        }
        return entries;
    }
}
