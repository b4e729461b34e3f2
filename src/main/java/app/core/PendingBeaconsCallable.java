/*
 * Maps every row of a Room query to an IBeaconEvent2 list in cursor order. It then closes the
 * cursor and releases the statement whether the read succeeded or threw.
 */
package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads the ibeacons rows of the given query and releases the query afterwards.
 */
class PendingBeaconsCallable implements Callable<List<IBeaconEvent2>> {
    public final IBeaconDao dao;
    public final RoomSQLiteQuery _statement;

    PendingBeaconsCallable(IBeaconDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public final List<IBeaconEvent2> call() {
        // Runs the statement on the DAO's database; no cancellation signal is passed, so the query
        // cannot be cancelled from here.
        Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
            int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            int _cursorIndexOfDataMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMajor");
            int _cursorIndexOfDataMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMinor");
            int _cursorIndexOfElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedRealTime");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfProcessingTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "processingTimeOffset");
            int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
            int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
            int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            // Sized from the row count, so the list never grows while rows are added.
            List<IBeaconEvent2> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The timestamp column is read as a long, or as null for SQL NULL, and passed to
                // InstantConverter.fromMillis.
                Instant _timestamp = InstantConverter.fromMillis(_cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp)));
                // A null Instant aborts the whole read with IllegalStateException and drops rows
                // already mapped; the finally block still frees the cursor and statement.
                if (_timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                // uploaded is stored as an integer: 0 maps to false, and any other value, such as
                // 1, maps to true; the string columns can yield null.
                _result.add(new IBeaconEvent2(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfRecordingId),
                        _cursor.getString(_cursorIndexOfUuid), _cursor.getInt(_cursorIndexOfDataMajor), _cursor.getInt(_cursorIndexOfDataMinor),
                        _cursor.getLong(_cursorIndexOfElapsedRealTime), _timestamp, _cursor.getLong(_cursorIndexOfProcessingTimeOffset),
                        _cursor.getInt(_cursorIndexOfRssi), _cursor.getString(_cursorIndexOfDeviceAddress), _cursor.getInt(_cursorIndexOfUploaded) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            this._statement.release();
        }
    }
}
