/*
 * Persists iBeacon readings in the SQLite table ibeacon_table through Room and reads them back as
 * LiveData. Each write method wraps one prepared adapter or shared statement in its own
 * transaction and runs it through CoroutinesRoom.execute, so callers suspend until the write
 * commits or throws. The four statement objects are built once in the constructor and reused by
 * every call. The two queries map each cursor row column by column into a new IBeacon and rerun
 * whenever ibeacon_table changes.
 */
package com.siemens.mobility.sensor.persistence.dao.sensors;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.siemens.mobility.sensor.persistence.entity.sensors.IBeacon;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class IBeaconDao_Impl implements IBeaconDao {
  /**
   * Database all adapters and queries run against; every transaction begin/end pair in this class
   * is issued on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement reused for single and list inserts; its OR REPLACE clause replaces any
   * existing row that conflicts with the new one instead of failing.
   */
  private final EntityInsertionAdapter<IBeacon> __insertionAdapterOfIBeacon;

  /**
   * Delete and update adapters both find the row by timestamp alone, so two readings with equal
   * timestamps cannot be told apart here.
   */
  private final EntityDeletionOrUpdateAdapter<IBeacon> __deletionAdapterOfIBeacon;

  private final EntityDeletionOrUpdateAdapter<IBeacon> __updateAdapterOfIBeacon;

  /**
   * Unfiltered delete shared between calls; it must be acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IBeaconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIBeacon = new EntityInsertionAdapter<IBeacon>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders in column order; bind fills them by position, so reordering columns
        // here means reordering the bind calls too.
        return "INSERT OR REPLACE INTO `ibeacon_table` (`timestamp`,`timezone`,`elapsed_real_time`,`rssi`,`uuid`,`data_major`,`data_minor`,`visible`,`is_deletable`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IBeacon value) {
        statement.bindLong(1, value.getTimestamp());
        // Timezone and uuid are the only nullable columns; a null value is stored as SQL NULL
        // rather than as a string.
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getElapsedRealTime());
        statement.bindLong(4, value.getRssi());
        if (value.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUuid());
        }
        statement.bindLong(6, value.getDataMajor());
        statement.bindLong(7, value.getDataMinor());
        final int _tmp;
        // Booleans are stored as integers, e.g. visible true and deletable false bind 1 at
        // position 8 and 0 at position 9.
        _tmp = value.getVisible() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeletable() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
      }
    };
    this.__deletionAdapterOfIBeacon = new EntityDeletionOrUpdateAdapter<IBeacon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ibeacon_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IBeacon value) {
        statement.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfIBeacon = new EntityDeletionOrUpdateAdapter<IBeacon>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement with an exception, and the
        // enclosing transaction then rolls back.
        return "UPDATE OR ABORT `ibeacon_table` SET `timestamp` = ?,`timezone` = ?,`elapsed_real_time` = ?,`rssi` = ?,`uuid` = ?,`data_major` = ?,`data_minor` = ?,`visible` = ?,`is_deletable` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IBeacon value) {
        statement.bindLong(1, value.getTimestamp());
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getElapsedRealTime());
        statement.bindLong(4, value.getRssi());
        if (value.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUuid());
        }
        statement.bindLong(6, value.getDataMajor());
        statement.bindLong(7, value.getDataMinor());
        final int _tmp;
        _tmp = value.getVisible() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeletable() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // Position 10 is the WHERE key and reuses the entity's own timestamp, so an update cannot
        // move a row to a new timestamp; a changed timestamp simply matches no row.
        statement.bindLong(10, value.getTimestamp());
      }
    };
    // Clears the whole table with no WHERE clause; it is used only by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ibeacon_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final IBeacon entity, final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable as a transaction; the explicit begin/commit
    // below nests inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted or replacing row, which becomes the
          // coroutine's Long result.
          long _result = __insertionAdapterOfIBeacon.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Reached on success and on failure; without setTransactionSuccessful having run, ending
          // the transaction rolls back the write.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final IBeacon entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is dropped, so deleting a reading whose timestamp is absent
          // completes silently.
          __deletionAdapterOfIBeacon.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final IBeacon entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An update of a missing timestamp likewise changes nothing and reports no error.
          __updateAdapterOfIBeacon.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends IBeacon> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are inserted inside one transaction, so an exception partway through
          // rolls back the earlier inserts of this list too; an empty list commits nothing.
          __insertionAdapterOfIBeacon.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it returns to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<IBeacon> getLastIBeacon() {
    // Newest reading by timestamp; LIMIT 1 means ties on timestamp yield one arbitrary row.
    final String _sql = "SELECT * FROM ibeacon_table ORDER BY timestamp DESC LIMIT 1";
    // Acquired once per call to this method and reused on every re-run of the LiveData query
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list makes Room rerun the callable after any committed write to ibeacon_table;
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ibeacon_table"}, false, new Callable<IBeacon>() {
      @Override
      public IBeacon call() throws Exception {
        // Column indexes are looked up by name on each run, so a query that lacks a column throws
        // instead of reading the wrong field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_real_time");
          final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDataMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "data_major");
          final int _cursorIndexOfDataMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "data_minor");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deletable");
          final IBeacon _result;
          // An empty table yields null, so observers must handle a null value.
          if(_cursor.moveToFirst()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final long _tmpElapsedRealTime;
            _tmpElapsedRealTime = _cursor.getLong(_cursorIndexOfElapsedRealTime);
            final int _tmpRssi;
            _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpDataMajor;
            _tmpDataMajor = _cursor.getInt(_cursorIndexOfDataMajor);
            final int _tmpDataMinor;
            _tmpDataMinor = _cursor.getInt(_cursorIndexOfDataMinor);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            // Any nonzero stored integer reads back as true, not only 1.
            _tmpVisible = _tmp != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_1 != 0;
            _result = new IBeacon(_tmpTimestamp,_tmpTimezone,_tmpElapsedRealTime,_tmpRssi,_tmpUuid,_tmpDataMajor,_tmpDataMinor,_tmpVisible,_tmpIsDeletable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failing row mapping does not leak the cursor.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, tying its
      // lifetime to the LiveData rather than to a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<IBeacon>> getLastIBeacons(final int limit) {
    final String _sql = "SELECT * FROM ibeacon_table ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, so the returned LiveData keeps that limit for good; a
    // different limit needs a new call. Zero yields an empty list and, per SQLite, a negative
    // value removes the limit.
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ibeacon_table"}, false, new Callable<List<IBeacon>>() {
      @Override
      public List<IBeacon> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_real_time");
          final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfDataMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "data_major");
          final int _cursorIndexOfDataMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "data_minor");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deletable");
          // Presized to the row count; an empty result gives an empty list, never null.
          final List<IBeacon> _result = new ArrayList<IBeacon>(_cursor.getCount());
          // Rows arrive newest first, so the list keeps descending timestamp order.
          while(_cursor.moveToNext()) {
            final IBeacon _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final long _tmpElapsedRealTime;
            _tmpElapsedRealTime = _cursor.getLong(_cursorIndexOfElapsedRealTime);
            final int _tmpRssi;
            _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpDataMajor;
            _tmpDataMajor = _cursor.getInt(_cursorIndexOfDataMajor);
            final int _tmpDataMinor;
            _tmpDataMinor = _cursor.getInt(_cursorIndexOfDataMinor);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_1 != 0;
            _item = new IBeacon(_tmpTimestamp,_tmpTimezone,_tmpElapsedRealTime,_tmpRssi,_tmpUuid,_tmpDataMajor,_tmpDataMinor,_tmpVisible,_tmpIsDeletable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed because every column maps directly to a long, int, String or
   * integer-backed boolean.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
