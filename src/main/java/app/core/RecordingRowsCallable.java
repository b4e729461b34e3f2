/*
 * Runs a Room query for recorded beacon rows and turns each row into an IBeaconEvent2, in cursor
 * order. Column positions are looked up once by name before the rows are read. The timestamp is
 * converted through the dao's InstantConverter and must not come out null. The cursor is closed
 * and the statement released whether the read succeeds or throws.
 */
package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class RecordingRowsCallable implements Callable {
  public final IBeaconDao dao;

  public final RoomSQLiteQuery statement;

  public RecordingRowsCallable(IBeaconDao dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    // Uses the dao's own database handle, so this runs against the same database the dao was built
    // with.
    Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false);
    try {
      // getColumnIndexOrThrow fails with IllegalArgumentException if the result lacks any of these
      // columns. The call then ends before any row is read.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
      int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMajor");
      int _cursorIndexOfMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "dataMinor");
      int _cursorIndexOfElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedRealTime");
      int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      int _cursorIndexOfProcessingTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "processingTimeOffset");
      int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      // The list is presized to the row count, which the loop always fills exactly unless a row
      // throws.
      ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        long _tmpId = _cursor.getLong(_cursorIndexOfId);
        String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        String _tmpRecordingId = _cursor.getString(_cursorIndexOfRecordingId);
        String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        int _tmpMajor = _cursor.getInt(_cursorIndexOfMajor);
        int _tmpMinor = _cursor.getInt(_cursorIndexOfMinor);
        long _tmpElapsedRealTime = _cursor.getLong(_cursorIndexOfElapsedRealTime);
        // A SQL NULL timestamp stays a null Long instead of being read as 0, so the converter sees
        // the difference.
        Long _tmp = null;
        if (!_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
        }
        // The getClass result is discarded; it only throws if the dao's converter is null. The
        // conversion itself is a static call.
        this.dao.instantConverter.getClass();
        Instant _tmp_1 = InstantConverter.toInstant(_tmp);
        // Example: if the converter returns null for a row, no list is returned at all. The whole
        // call fails with IllegalStateException, and rows already read are dropped.
        if (_tmp_1 != null) {
          long _tmpProcessingTimeOffset = _cursor.getLong(_cursorIndexOfProcessingTimeOffset);
          int _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
          String _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          boolean _tmpUploaded = true;
          // The uploaded flag is stored as an integer: 0 reads as false, and any other value, such
          // as 1 or 2, reads as true.
          if (_cursor.getInt(_cursorIndexOfUploaded) == 0) {
            _tmpUploaded = false;
          }
          _result.add(new IBeaconEvent2(_tmpId, _tmpUserId, _tmpRecordingId, _tmpUuid, _tmpMajor, _tmpMinor, _tmpElapsedRealTime, _tmp_1, _tmpProcessingTimeOffset, _tmpRssi, _tmpDeviceAddress, _tmpUploaded));
        } else {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
      }
      return _result;
    } finally {
      // Releasing the statement in finally means this callable must be called at most once. A
      // second call would run a statement already handed back.
      _cursor.close();
      this.statement.release();
    }
  }
}
