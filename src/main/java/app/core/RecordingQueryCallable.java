package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class RecordingQueryCallable implements Callable<List<RecordingEntry>> {
    public final RecordingDao_Impl dao;
    public final d18 request;

    public RecordingQueryCallable(RecordingDao_Impl dao, d18 request) {
        this.dao = dao;
        this.request = request;
    }

    @Override
    public List<RecordingEntry> call() {
        RecordingDao_Impl recording = this.dao;
        d08 database = recording.database;
        Cursor cursor = jy1.b(database, request, false);
        List<RecordingEntry> entries;
        try {
            int idColumnIndex = nt1.b(cursor, "");
            int userIdColumnIndex = nt1.b(cursor, "userId");
            int recordingIdColumnIndex = nt1.b(cursor, "recordingId");
            int timestampColumnIndex = nt1.b(cursor, "timestamp");
            int actionTypeColumnIndex = nt1.b(cursor, "actionType");
            int actionNameColumnIndex = nt1.b(cursor, "actionName");
            int latitudeColumnIndex = nt1.b(cursor, "latitude");
            int longitudeColumnIndex = nt1.b(cursor, "longitude");
            int stationIdColumnIndex = nt1.b(cursor, "stationId");
            int manualStationSelectionColumnIndex = nt1.b(cursor, "manualStationSelection");
            int stationSignalOriginColumnIndex = nt1.b(cursor, "stationSignalOrigin");
            entries = new ArrayList<RecordingEntry>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumnIndex);
                String userId = cursor.getString(userIdColumnIndex);
                String recordingId = cursor.getString(recordingIdColumnIndex);
                Long valOf = cursor.isNull(timestampColumnIndex) ? null : cursor.getLong(timestampColumnIndex);
                recording.instantConverter.getClass();
                Instant instant = InstantConverter.toInstant(valOf);
                if (instant == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                int actionTypeValue = cursor.getInt(actionTypeColumnIndex);
                recording.actionTypeConverter.getClass();
                ActionType[] values = ActionType.VALUES;
                int length = values.length;
                // unknown codes fall back to CHECK_IN
                ActionType actionType = ActionType.CHECK_IN;
                for (int index = 0; index < length; ++index) {
                    ActionType actionTypeTemp = values[index];
                    if (actionTypeTemp.code == actionTypeValue) {
                        actionType = actionTypeTemp;
                        break;
                    }
                }
                int actionNameValue = cursor.getInt(actionNameColumnIndex);
                recording.actionNameConverter.getClass();
                CheckOutAction.Companion.getClass();
                CheckOutAction actionName = ((CheckOutAction.Companion) null).fromCode(actionNameValue);
                Double latitude = cursor.isNull(latitudeColumnIndex) ? null : Double.valueOf(cursor.getDouble(latitudeColumnIndex));
                Double longitude = cursor.isNull(longitudeColumnIndex) ? null : Double.valueOf(cursor.getDouble(longitudeColumnIndex));
                String stationId = cursor.isNull(stationIdColumnIndex) ? null : cursor.getString(stationIdColumnIndex);
                boolean manualStationSelection = cursor.getInt(manualStationSelectionColumnIndex) != 0;
                Integer originId = cursor.isNull(stationSignalOriginColumnIndex) ? null : Integer.valueOf(cursor.getInt(stationSignalOriginColumnIndex));
                recording.signalOriginConverter.getClass();
                SignalOrigin signalOrigin = SignalOriginConverter.toSignalOrigin(originId);

                entries.add(new RecordingEntry(id, userId, recordingId, instant, actionType, actionName, latitude, longitude, stationId, manualStationSelection, signalOrigin));
            }
        } finally {
            cursor.close();
            request.f();
        }
        return entries;
    }
}
