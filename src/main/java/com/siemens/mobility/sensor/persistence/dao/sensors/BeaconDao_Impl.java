/*
 * Stores and reads Beacon rows in the SQLite table beacon_table through Room. The constructor
 * binds three entity adapters (insert, delete, update) and two reusable DELETE statements to the
 * given RoomDatabase. Each write method hands a Callable to CoroutinesRoom.execute, which runs it
 * inside a transaction and delivers the result through the Continuation. The two read methods
 * return LiveData that re-runs a SELECT whenever beacon_table changes, and maps each cursor row
 * into a Beacon. Delete and update match rows by timestamp alone, and insert overwrites a
 * conflicting row instead of failing.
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

import com.siemens.mobility.sensor.persistence.entity.sensors.Beacon;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BeaconDao_Impl implements BeaconDao {
  /**
   * Every adapter, shared statement, transaction and invalidation tracker in this class is tied to
   * this one database instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eight columns, and its INSERT OR REPLACE means that inserting a Beacon whose key
   * already exists replaces the stored row instead of throwing.
   */
  private final EntityInsertionAdapter<Beacon> __insertionAdapterOfBeacon;

  /**
   * Matches only on timestamp, so the other fields of the Beacon passed to delete play no part in
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Beacon> __deletionAdapterOfBeacon;

  /**
   * Binds the timestamp both as the new value and as the WHERE key, so an update can never move a
   * row to a different timestamp.
   */
  private final EntityDeletionOrUpdateAdapter<Beacon> __updateAdapterOfBeacon;

  /**
   * A single compiled statement reused across calls; each acquire must be paired with a release,
   * which the methods do in finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BeaconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeacon = new EntityInsertionAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `beacon_table` (`timestamp`,`timezone`,`elapsed_real_time`,`no_time_sync`,`data`,`rssi`,`device_address`,`is_deletable`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        // Parameter indexes 1 to 8 follow the column order in createQuery above; reordering one
        // without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getTimestamp());
        // Nullable fields go through bindNull explicitly, because the bind calls take non-null
        // values and the column must end up as SQL NULL.
        if (value.getTimezone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimezone());
        }
        stmt.bindLong(3, value.getElapsedRealTime());
        final int _tmp;
        // Booleans are stored as the integers 1 and 0; the readers below treat any nonzero value
        // as true.
        _tmp = value.getNoTimeSync() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getData());
        }
        stmt.bindLong(6, value.getRssi());
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceAddress());
        }
        final int _tmp_1;
        _tmp_1 = value.isDeletable() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfBeacon = new EntityDeletionOrUpdateAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `beacon_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfBeacon = new EntityDeletionOrUpdateAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `beacon_table` SET `timestamp` = ?,`timezone` = ?,`elapsed_real_time` = ?,`no_time_sync` = ?,`data` = ?,`rssi` = ?,`device_address` = ?,`is_deletable` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.getTimezone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimezone());
        }
        stmt.bindLong(3, value.getElapsedRealTime());
        final int _tmp;
        _tmp = value.getNoTimeSync() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getData());
        }
        stmt.bindLong(6, value.getRssi());
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceAddress());
        }
        final int _tmp_1;
        _tmp_1 = value.isDeletable() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // Parameter 9 feeds the WHERE clause with the same timestamp as parameter 1, so only the
        // row already holding that timestamp changes; if no row has it, nothing is updated and no
        // error is raised.
        stmt.bindLong(9, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with olderThan = 1000, a row at 999 is deleted while a row at
        // 1000 is kept.
        final String _query = "DELETE FROM beacon_table WHERE timestamp < ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM beacon_table";
        return _query;
      }
    };
  }

  /**
   * Empty because every Beacon field maps directly to an SQLite type (long, text, integer or blob)
   * without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the Callable in a transaction context off the caller's
    // thread, and the Continuation resumes with Unit when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it goes back to the shared slot even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this call, endTransaction rolls the delete back.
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
  public Object deleteOlderThan(final long olderThan,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        // Bound before the transaction starts; the single parameter is the timestamp cut-off.
        _stmt.bindLong(_argIndex, olderThan);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which becomes the suspend
          // result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Beacon> getLastBeacon() {
    // Newest row by timestamp; on an empty table the LiveData emits null.
    final String _sql = "SELECT * FROM beacon_table ORDER BY timestamp DESC LIMIT 1";
    // The query object is pooled and is kept until the Callable is finalized, because the LiveData
    // may run the same query many times over its life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing beacon_table makes any write to that table re-run call(); false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"beacon_table"}, false, new Callable<Beacon>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Beacon call() throws Exception {
        // Columns are then looked up by name, so the column order that SELECT * returns does not
        // matter; a missing column throws instead of reading the wrong field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_real_time");
          final int _cursorIndexOfNoTimeSync = CursorUtil.getColumnIndexOrThrow(_cursor, "no_time_sync");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
          final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_address");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deletable");
          final Beacon _result;
          // Only the first row is read, which the LIMIT 1 already guarantees is the newest.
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
            final boolean _tmpNoTimeSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNoTimeSync);
            // Any nonzero integer maps to true, matching the 1/0 written by the adapters.
            _tmpNoTimeSync = _tmp != 0;
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            final int _tmpRssi;
            _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
            final String _tmpDeviceAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
              _tmpDeviceAddress = null;
            } else {
              _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
            }
            final boolean _tmpIsDeletable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_1 != 0;
            // The constructor argument order must match the Beacon constructor; fields of the same
            // type, such as the two longs, would be silently swapped if the order changed.
            _result = new Beacon(_tmpTimestamp,_tmpTimezone,_tmpElapsedRealTime,_tmpNoTimeSync,_tmpData,_tmpRssi,_tmpDeviceAddress,_tmpIsDeletable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<Beacon>> getLastBeacons(final int limit) {
    // The limit is bound once when the LiveData is created, so a different limit needs a new call;
    // by SQLite rules a negative limit returns all rows.
    final String _sql = "SELECT * FROM beacon_table ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[] {"beacon_table"}, false, new Callable<List<Beacon>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Beacon> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_real_time");
          final int _cursorIndexOfNoTimeSync = CursorUtil.getColumnIndexOrThrow(_cursor, "no_time_sync");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
          final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_address");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deletable");
          // Sized from the cursor's row count, so the list needs no growth while it is filled; an
          // empty table yields an empty list, not null.
          final List<Beacon> _result = new ArrayList<Beacon>(_cursor.getCount());
          // Rows arrive newest first, and the list keeps that order.
          while(_cursor.moveToNext()) {
            final Beacon _item;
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
            final boolean _tmpNoTimeSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNoTimeSync);
            _tmpNoTimeSync = _tmp != 0;
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            final int _tmpRssi;
            _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
            final String _tmpDeviceAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
              _tmpDeviceAddress = null;
            } else {
              _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
            }
            final boolean _tmpIsDeletable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_1 != 0;
            _item = new Beacon(_tmpTimestamp,_tmpTimezone,_tmpElapsedRealTime,_tmpNoTimeSync,_tmpData,_tmpRssi,_tmpDeviceAddress,_tmpIsDeletable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object delete(final Beacon entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of deleted rows, but it is discarded here, so deleting a
          // Beacon that is not stored completes without error.
          __deletionAdapterOfBeacon.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Beacon entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row; because of OR REPLACE, re-inserting an existing
          // key deletes the old row and yields the rowid of its replacement.
          final Long _result = __insertionAdapterOfBeacon.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Beacon entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the adapter whose WHERE clause is the entity's own timestamp, so the caller must
          // pass a Beacon that was read or inserted with that timestamp.
          __updateAdapterOfBeacon.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends Beacon> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any row fails, the rows already
          // written in this call are rolled back as well.
          __insertionAdapterOfBeacon.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
