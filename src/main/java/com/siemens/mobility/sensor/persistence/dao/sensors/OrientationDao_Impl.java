/*
 * Stores and reads Orientation rows in orientation_table through Room, using the timestamp column
 * to pick rows for update and delete. Each write method hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the work is done; the Callable opens its
 * own transaction around the statement. The two reads return LiveData that re-queries whenever
 * orientation_table is invalidated. Insert and update bind the same ten columns in the same order,
 * and both reads turn rows into entities through one private cursor mapper. The constructor builds
 * the adapters once against the same database, and every call reuses them.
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

import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for orientation_table, written in the shape of Room's generated DAOs: writes run in their own
 * transaction, suspending reads on Room's executor, LiveData reads re-run when the table changes.
 */
public final class OrientationDao_Impl implements OrientationDao {
  /**
   * Database that all adapters, compiled statements and the invalidation tracker are bound to; it
   * is set once by the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Its SQL is INSERT OR REPLACE, so a row that conflicts on a unique constraint is replaced
   * rather than raising an error.
   */
  private final EntityInsertionAdapter<Orientation> __insertionAdapterOfOrientation;

  private final EntityDeletionOrUpdateAdapter<Orientation> __deletionAdapterOfOrientation;

  /**
   * Its SQL is UPDATE OR ABORT, so a constraint conflict aborts the statement and throws, which
   * skips setTransactionSuccessful in update().
   */
  private final EntityDeletionOrUpdateAdapter<Orientation> __updateAdapterOfOrientation;

  public OrientationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrientation = new EntityInsertionAdapter<Orientation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `orientation_table` (`timestamp`,`timezone`,`uptime_nanos`,`accuracy`,`rotation_x`,`rotation_y`,`rotation_z`,`scalar`,`heading_accuracy`,`is_deletable`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Orientation value) {
        // Positions 1 to 10 follow the column list in createQuery; changing one order without the
        // other would store values in the wrong columns.
        statement.bindLong(1, value.getTimestamp());
        // Timezone is the only value here that can be null, so it alone gets an explicit bindNull.
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getUptimeNanos());
        statement.bindLong(4, value.getAccuracy());
        statement.bindDouble(5, value.getRotationX());
        statement.bindDouble(6, value.getRotationY());
        statement.bindDouble(7, value.getRotationZ());
        statement.bindDouble(8, value.getScalar());
        statement.bindDouble(9, value.getHeadingAccuracy());
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and
        // __entityFromCursor reads any nonzero value back as true.
        statement.bindLong(10, value.isDeletable() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfOrientation = new EntityDeletionOrUpdateAdapter<Orientation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `orientation_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Orientation value) {
        // Only the timestamp selects the row, so the entity's other fields are ignored, and a
        // timestamp with no matching row deletes nothing.
        statement.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfOrientation = new EntityDeletionOrUpdateAdapter<Orientation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `orientation_table` SET `timestamp` = ?,`timezone` = ?,`uptime_nanos` = ?,`accuracy` = ?,`rotation_x` = ?,`rotation_y` = ?,`rotation_z` = ?,`scalar` = ?,`heading_accuracy` = ?,`is_deletable` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Orientation value) {
        statement.bindLong(1, value.getTimestamp());
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getUptimeNanos());
        statement.bindLong(4, value.getAccuracy());
        statement.bindDouble(5, value.getRotationX());
        statement.bindDouble(6, value.getRotationY());
        statement.bindDouble(7, value.getRotationZ());
        statement.bindDouble(8, value.getScalar());
        statement.bindDouble(9, value.getHeadingAccuracy());
        statement.bindLong(10, value.isDeletable() ? 1 : 0);
        // Parameter 11 is the WHERE key and equals parameter 1, so an update rewrites a row in
        // place but can never move it to a new timestamp.
        statement.bindLong(11, value.getTimestamp());
      }
    };
  }

  @Override
  public Object insert(final Orientation entity, final Continuation<? super Long> $completion) {
    // The true argument tells Room that this work runs in a transaction, and the Callable's return
    // value resumes the suspended caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite rowid of the inserted or replacing row.
          final Long _result = __insertionAdapterOfOrientation.insertAndReturnId(entity);
          // If an exception skips this call, endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends Orientation> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failure partway through stores none
          // of it; an empty list commits nothing.
          __insertionAdapterOfOrientation.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Orientation entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is dropped, so an entity whose timestamp matches no
          // row updates nothing and raises no error.
          __updateAdapterOfOrientation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Orientation entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOrientation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Columns are found by name rather than position, so the mapper works with SELECT *;
   * getColumnIndexOrThrow throws if a column is missing from the result.
   */
  private Orientation __entityFromCursor(Cursor c) {
    int i;
    final long _tmpTimestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
    i = c.getColumnIndexOrThrow("timezone");
    // A NULL timezone stays null rather than being read as a string.
    final String _tmpTimezone = c.isNull(i) ? null : c.getString(i);
    final long _tmpUptimeNanos = c.getLong(c.getColumnIndexOrThrow("uptime_nanos"));
    final int _tmpAccuracy = c.getInt(c.getColumnIndexOrThrow("accuracy"));
    final float _tmpRotationX = c.getFloat(c.getColumnIndexOrThrow("rotation_x"));
    final float _tmpRotationY = c.getFloat(c.getColumnIndexOrThrow("rotation_y"));
    final float _tmpRotationZ = c.getFloat(c.getColumnIndexOrThrow("rotation_z"));
    final float _tmpScalar = c.getFloat(c.getColumnIndexOrThrow("scalar"));
    final float _tmpHeadingAccuracy = c.getFloat(c.getColumnIndexOrThrow("heading_accuracy"));
    final boolean _tmpIsDeletable = c.getInt(c.getColumnIndexOrThrow("is_deletable")) != 0;
    return new Orientation(_tmpTimestamp, _tmpTimezone, _tmpUptimeNanos, _tmpAccuracy, _tmpRotationX, _tmpRotationY, _tmpRotationZ, _tmpScalar, _tmpHeadingAccuracy, _tmpIsDeletable);
  }

  @Override
  public LiveData<Orientation> getLastOrientation() {
    final String _sql = "SELECT * FROM orientation_table ORDER BY timestamp DESC LIMIT 1";
    // The statement takes no arguments because LIMIT 1 is written into the SQL text.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The false argument means the query is not run inside a transaction. While the LiveData is
    // observed, call() runs again on each invalidation of orientation_table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orientation_table"}, false, new Callable<Orientation>() {
      @Override
      public Orientation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // An empty table yields null, so observers must handle a null value.
          final Orientation _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to RoomSQLiteQuery's pool only when this Callable is
      // garbage-collected, because every re-run of the query needs it.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public LiveData<List<Orientation>> getLastOrientations(final int limit) {
    final String _sql = "SELECT * FROM orientation_table ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, so a different limit needs a new call and a new LiveData. For
    // example, a limit of 5 on 12 rows gives the 5 newest rows, newest first. In SQLite a negative
    // LIMIT means no upper bound.
    _stmt.bindLong(_argIndex++, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"orientation_table"}, false, new Callable<List<Orientation>>() {
      @Override
      public List<Orientation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // getCount sizes the list to the number of rows returned before any row is read.
          final List<Orientation> _result = new ArrayList<Orientation>(_cursor.getCount());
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
        final String _sql = "DELETE FROM orientation_table";
        // The statement is compiled inside the Callable, so each call gets its own statement and
        // closes it in the finally block.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          // deleteAll returns Unit, so callers learn only that it finished, not how many rows were
          // removed.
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
        // The comparison is strictly less-than, so a row whose timestamp equals olderThan is kept.
        // For example, olderThan 1000 removes timestamp 999 but not 1000.
        final String _sql = "DELETE FROM orientation_table WHERE timestamp < ? ";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, olderThan);
        __db.beginTransaction();
        try {
          final int _count = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The number of removed rows is the Integer passed back to the suspended caller.
          return _count;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  /**
   * The list is empty because the mapper reads and binds every column as a primitive or String, so
   * no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
