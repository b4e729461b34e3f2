/*
 * Stores and reads accelerometer rows in acceleration_table through a RoomDatabase handed in by
 * the caller. The constructor builds three statement adapters once. The insert, update and delete
 * methods run them on Room's transaction executor inside an explicit transaction that commits only
 * when no exception escapes. Reads share __entityFromCursor, which turns a cursor row into an
 * Acceleration by column name. The two LiveData reads keep a pooled query for as long as the
 * LiveData lives and re-run it whenever the table is invalidated. The timestamp column is the row
 * key for replace, update and delete.
 */
package com.siemens.mobility.sensor.persistence.dao.sensors;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for acceleration_table, written in the shape of Room's generated DAOs: writes run in their own
 * transaction, suspending reads on Room's executor, LiveData reads re-run when the table changes.
 */
public final class AccelerationDao_Impl implements AccelerationDao {
  /**
   * Database that owns every statement, transaction and invalidation notification used here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Acceleration> __insertionAdapterOfAcceleration;

  private final EntityDeletionOrUpdateAdapter<Acceleration> __deletionAdapterOfAcceleration;

  private final EntityDeletionOrUpdateAdapter<Acceleration> __updateAdapterOfAcceleration;

  public AccelerationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcceleration = new EntityInsertionAdapter<Acceleration>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with an existing timestamp key overwrite that row
        // instead of failing. The column order here fixes bind indexes 1 to 8 below.
        return "INSERT OR REPLACE INTO `acceleration_table` (`timestamp`,`timezone`,`uptime_nanos`,`accuracy`,`acceleration_x`,`acceleration_y`,`acceleration_z`,`is_deletable`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Acceleration value) {
        statement.bindLong(1, value.getTimestamp());
        // A null timezone is stored as SQL NULL, and __entityFromCursor turns it back into null.
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getUptimeNanos());
        statement.bindLong(4, value.getAccuracy());
        statement.bindDouble(5, value.getAccelerationX());
        statement.bindDouble(6, value.getAccelerationY());
        statement.bindDouble(7, value.getAccelerationZ());
        // The flag is stored as 1 or 0 and read back as true for any non-zero value.
        statement.bindLong(8, value.isDeletable() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfAcceleration = new EntityDeletionOrUpdateAdapter<Acceleration>(__db) {
      @Override
      public String createQuery() {
        // Deletes by key only, so the other fields of the passed entity play no part.
        return "DELETE FROM `acceleration_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Acceleration value) {
        statement.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfAcceleration = new EntityDeletionOrUpdateAdapter<Acceleration>(__db) {
      @Override
      public String createQuery() {
        // The ninth placeholder is the WHERE key. Because the SET list writes the same timestamp
        // back, this path never changes a row's key. OR ABORT stops the statement and undoes its
        // changes on a constraint conflict.
        return "UPDATE OR ABORT `acceleration_table` SET `timestamp` = ?,`timezone` = ?,`uptime_nanos` = ?,`accuracy` = ?,`acceleration_x` = ?,`acceleration_y` = ?,`acceleration_z` = ?,`is_deletable` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Acceleration value) {
        statement.bindLong(1, value.getTimestamp());
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getUptimeNanos());
        statement.bindLong(4, value.getAccuracy());
        statement.bindDouble(5, value.getAccelerationX());
        statement.bindDouble(6, value.getAccelerationY());
        statement.bindDouble(7, value.getAccelerationZ());
        statement.bindLong(8, value.isDeletable() ? 1 : 0);
        // The key for WHERE comes from the same entity, so an entity whose timestamp has no row
        // updates nothing.
        statement.bindLong(9, value.getTimestamp());
      }
    };
  }

  @Override
  public Object insert(final Acceleration entity, final Continuation<? super Long> $completion) {
    // The true flag puts the work on the database's transaction executor. The explicit begin, the
    // success mark and the end in finally roll the insert back if it throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the stored row.
          final Long _result = __insertionAdapterOfAcceleration.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends Acceleration> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so one failing row leaves none of them stored.
          __insertionAdapterOfAcceleration.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Acceleration entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAcceleration.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Acceleration entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAcceleration.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Columns are found by name, so a SELECT * decodes whatever the table's column order is, and a
   * missing column throws IllegalArgumentException. The argument order must match the Acceleration
   * constructor.
   */
  private Acceleration __entityFromCursor(Cursor c) {
    int i;
    final long _tmpTimestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
    i = c.getColumnIndexOrThrow("timezone");
    final String _tmpTimezone = c.isNull(i) ? null : c.getString(i);
    final long _tmpUptimeNanos = c.getLong(c.getColumnIndexOrThrow("uptime_nanos"));
    final int _tmpAccuracy = c.getInt(c.getColumnIndexOrThrow("accuracy"));
    final float _tmpAccelerationX = c.getFloat(c.getColumnIndexOrThrow("acceleration_x"));
    final float _tmpAccelerationY = c.getFloat(c.getColumnIndexOrThrow("acceleration_y"));
    final float _tmpAccelerationZ = c.getFloat(c.getColumnIndexOrThrow("acceleration_z"));
    final boolean _tmpIsDeletable = c.getInt(c.getColumnIndexOrThrow("is_deletable")) != 0;
    return new Acceleration(_tmpTimestamp, _tmpTimezone, _tmpUptimeNanos, _tmpAccuracy, _tmpAccelerationX, _tmpAccelerationY, _tmpAccelerationZ, _tmpIsDeletable);
  }

  @Override
  public LiveData<Acceleration> getLastAcceleration() {
    final String _sql = "SELECT * FROM acceleration_table ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The LiveData re-runs the callable each time acceleration_table changes while it is observed;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"acceleration_table"}, false, new Callable<Acceleration>() {
      @Override
      public Acceleration call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // An empty table yields null rather than an exception.
          final Acceleration _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is reused on every re-run, so it goes back to the pool only when the
        // callable itself is collected.
        _stmt.release();
      }
    });
  }

  @Override
  public LiveData<List<Acceleration>> getLastAccelerations(final int limit) {
    final String _sql = "SELECT * FROM acceleration_table ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, so a different limit needs a new LiveData. Example: with five
    // rows and limit 3, the three newest come back.
    _stmt.bindLong(_argIndex++, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"acceleration_table"}, false, new Callable<List<Acceleration>>() {
      @Override
      public List<Acceleration> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // Pre-sizes the list to the cursor's row count.
          final List<Acceleration> _result = new ArrayList<Acceleration>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM acceleration_table";
        // The statement is compiled per call and closed after the transaction ends, whether it
        // committed or not.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          final int _count = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final long olderThan, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Strictly less than: with olderThan 1000, a row at 999 is deleted and one at 1000 is
        // kept.
        final String _sql = "DELETE FROM acceleration_table WHERE timestamp < ? ";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, olderThan);
        __db.beginTransaction();
        try {
          final int _count = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The affected row count becomes the coroutine's result.
          return _count;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  /**
   * Every column maps to a primitive or a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
