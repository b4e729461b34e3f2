/*
 * Persists and reads Location rows of location_table through a Room database, using one insertion,
 * one deletion and one update adapter that the constructor builds and the entity writes reuse.
 * Every write, whether an entity write or a bulk DELETE or UPDATE statement, runs in its own
 * transaction through CoroutinesRoom on Room's transaction executor, and a failure before
 * setTransactionSuccessful rolls the whole statement back. Reads come in three shapes. Blocking
 * methods query on the calling thread, suspending methods run on Room's query executor and can be
 * cancelled, and LiveData re-runs its query whenever location_table is invalidated. Every read
 * that returns Location objects maps each cursor row through one shared mapper, so the column
 * lists in the adapters and the mapper must stay in step.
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

import com.siemens.mobility.sensor.persistence.entity.sensors.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for location_table, written in the shape of Room's generated DAOs: writes run in their own
 * transaction, suspending reads on Room's executor, LiveData reads re-run when the table changes.
 */
public final class LocationDao_Impl implements LocationDao {
  /**
   * Database that owns the connection, the transactions and the invalidation tracker; every
   * adapter and query in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; both insert overloads use its INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  /**
   * Deletes by timestamp alone, so delete(Location) uses only the entity's timestamp.
   */
  private final EntityDeletionOrUpdateAdapter<Location> __deletionAdapterOfLocation;

  /**
   * Rewrites every column of the row whose timestamp matches the entity's own timestamp.
   */
  private final EntityDeletionOrUpdateAdapter<Location> __updateAdapterOfLocation;

  /**
   * Builds the three adapters against the given database. They hold only SQL text and binding
   * logic, so no statement runs until a write method calls them.
   */
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that breaks a uniqueness constraint replaces the old row
        // instead of making the insert fail. The sixteen placeholders line up with the bind
        // indexes 1 to 16 below.
        return "INSERT OR REPLACE INTO `location_table` (`timestamp`,`received_at`,`timezone`,`elapsed_realtime_nanos`,`latitude`,`longitude`,`altitude`,`bearing`,`horizontal_accuracy`,`vertical_accuracy`,`speed`,`battery_level`,`measurement_method`,`is_deletable`,`is_filtered`,`os_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Location value) {
        // Indexes follow the column order of the INSERT text. Moving a column there means
        // renumbering every bind here and in the update adapter.
        statement.bindLong(1, value.getTimestamp());
        // receivedAt, timezone, batteryLevel and measurementMethod are boxed and may be null, so
        // each gets an explicit bindNull. The primitive getters are bound directly.
        if (value.getReceivedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getReceivedAt());
        }
        if (value.getTimezone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTimezone());
        }
        statement.bindLong(4, value.getElapsedRealtimeNanos());
        statement.bindDouble(5, value.getLatitude());
        statement.bindDouble(6, value.getLongitude());
        statement.bindDouble(7, value.getAltitude());
        statement.bindDouble(8, value.getBearing());
        statement.bindDouble(9, value.getHorizontalAccuracy());
        statement.bindDouble(10, value.getVerticalAccuracy());
        statement.bindDouble(11, value.getSpeed());
        if (value.getBatteryLevel() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getBatteryLevel());
        }
        if (value.getMeasurementMethod() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getMeasurementMethod());
        }
        // Booleans are stored as 1 or 0; the cursor mapper reads any nonzero value back as true.
        statement.bindLong(14, value.isDeletable() ? 1 : 0);
        statement.bindLong(15, value.isFiltered() ? 1 : 0);
        statement.bindLong(16, value.getOsVersion());
      }
    };
    // Matching on timestamp removes every row that shares the entity's timestamp, whatever its
    // other fields hold.
    this.__deletionAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `location_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Location value) {
        statement.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. The caller then never reaches
        // setTransactionSuccessful, so the transaction rolls back. The WHERE placeholder is the
        // seventeenth parameter.
        return "UPDATE OR ABORT `location_table` SET `timestamp` = ?,`received_at` = ?,`timezone` = ?,`elapsed_realtime_nanos` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`bearing` = ?,`horizontal_accuracy` = ?,`vertical_accuracy` = ?,`speed` = ?,`battery_level` = ?,`measurement_method` = ?,`is_deletable` = ?,`is_filtered` = ?,`os_version` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Location value) {
        statement.bindLong(1, value.getTimestamp());
        if (value.getReceivedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getReceivedAt());
        }
        if (value.getTimezone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTimezone());
        }
        statement.bindLong(4, value.getElapsedRealtimeNanos());
        statement.bindDouble(5, value.getLatitude());
        statement.bindDouble(6, value.getLongitude());
        statement.bindDouble(7, value.getAltitude());
        statement.bindDouble(8, value.getBearing());
        statement.bindDouble(9, value.getHorizontalAccuracy());
        statement.bindDouble(10, value.getVerticalAccuracy());
        statement.bindDouble(11, value.getSpeed());
        if (value.getBatteryLevel() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getBatteryLevel());
        }
        if (value.getMeasurementMethod() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getMeasurementMethod());
        }
        statement.bindLong(14, value.isDeletable() ? 1 : 0);
        statement.bindLong(15, value.isFiltered() ? 1 : 0);
        statement.bindLong(16, value.getOsVersion());
        // The WHERE clause is bound from the same getter as parameter 1, so an update can never
        // move a row to a different timestamp. To change a timestamp, delete the old row and
        // insert a new one.
        statement.bindLong(17, value.getTimestamp());
      }
    };
  }

  /**
   * Hands the row id produced by the insert back through the continuation as a Long. The true flag
   * makes CoroutinesRoom run the callable on Room's transaction executor.
   */
  @Override
  public Object insert(final Location entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the insert and its commit one unit. endTransaction in the
        // finally block commits only if setTransactionSuccessful was reached; otherwise it rolls
        // back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLocation.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction, so an exception on any element rolls back the
   * elements already written. An empty list commits an empty transaction, and no ids are returned.
   */
  @Override
  public Object insert(final List<? extends Location> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocation.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes every column of the stored row whose timestamp equals the entity's. If no row matches,
   * nothing changes and no error is raised, because the affected-row count from handle is dropped.
   */
  @Override
  public Object update(final Location entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLocation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the rows matching the entity's timestamp; a missing row is not an error.
   */
  @Override
  public Object delete(final Location entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLocation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Maps the cursor's current row to a Location, so the cursor must already sit on a valid row.
   * Columns are looked up by name, so their order in a SELECT does not matter. A query that omits
   * any of these columns makes getColumnIndexOrThrow throw IllegalArgumentException.
   */
  private Location __entityFromCursor(Cursor c) {
    int i;
    final long _tmpTimestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
    i = c.getColumnIndexOrThrow("received_at");
    // The isNull check keeps a stored NULL as null; getLong alone would turn it into 0.
    final Long _tmpReceivedAt = c.isNull(i) ? null : c.getLong(i);
    i = c.getColumnIndexOrThrow("timezone");
    final String _tmpTimezone = c.isNull(i) ? null : c.getString(i);
    final long _tmpElapsedRealtimeNanos = c.getLong(c.getColumnIndexOrThrow("elapsed_realtime_nanos"));
    final double _tmpLatitude = c.getDouble(c.getColumnIndexOrThrow("latitude"));
    final double _tmpLongitude = c.getDouble(c.getColumnIndexOrThrow("longitude"));
    final double _tmpAltitude = c.getDouble(c.getColumnIndexOrThrow("altitude"));
    final float _tmpBearing = c.getFloat(c.getColumnIndexOrThrow("bearing"));
    final float _tmpHorizontalAccuracy = c.getFloat(c.getColumnIndexOrThrow("horizontal_accuracy"));
    final float _tmpVerticalAccuracy = c.getFloat(c.getColumnIndexOrThrow("vertical_accuracy"));
    final float _tmpSpeed = c.getFloat(c.getColumnIndexOrThrow("speed"));
    i = c.getColumnIndexOrThrow("battery_level");
    final Integer _tmpBatteryLevel = c.isNull(i) ? null : c.getInt(i);
    i = c.getColumnIndexOrThrow("measurement_method");
    final Integer _tmpMeasurementMethod = c.isNull(i) ? null : c.getInt(i);
    // Any nonzero stored value maps to true, matching the 1 or 0 the adapters write.
    final boolean _tmpIsDeletable = c.getInt(c.getColumnIndexOrThrow("is_deletable")) != 0;
    final boolean _tmpIsFiltered = c.getInt(c.getColumnIndexOrThrow("is_filtered")) != 0;
    final int _tmpOsVersion = c.getInt(c.getColumnIndexOrThrow("os_version"));
    // The argument order must match the Location constructor's parameter order, which is also the
    // column order the adapters use.
    return new Location(_tmpTimestamp, _tmpReceivedAt, _tmpTimezone, _tmpElapsedRealtimeNanos, _tmpLatitude, _tmpLongitude, _tmpAltitude, _tmpBearing, _tmpHorizontalAccuracy, _tmpVerticalAccuracy, _tmpSpeed, _tmpBatteryLevel, _tmpMeasurementMethod, _tmpIsDeletable, _tmpIsFiltered, _tmpOsVersion);
  }

  /**
   * Blocking read of every row, newest timestamp first. An empty table yields an empty list, never
   * null.
   */
  @Override
  public List<Location> getAllLocations() {
    final String _sql = "SELECT * FROM location_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room throws here if the current thread is inside a suspending transaction, which blocking
    // DAO calls may not join.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getCount sizes the list up front, so adding every row never has to grow it.
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released even when mapping throws. release
      // returns the RoomSQLiteQuery to Room's pool, so _stmt must not be used after this.
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Returns LiveData that runs the query on Room's executor while it is observed and re-runs it
   * after each committed change to location_table. Rows come newest first.
   */
  @Override
  public LiveData<List<Location>> getAllLocationsLive() {
    final String _sql = "SELECT * FROM location_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The false flag runs the query outside a transaction. The table array names what the
    // invalidation tracker watches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"location_table"}, false, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        // The same statement serves every re-run, so it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected, because the
      // LiveData may query again at any time before that.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  /**
   * Blocking read of rows whose timestamp lies in a closed range and whose is_filtered equals the
   * given int, newest first. The first argument, to, binds as the lower bound and from as the
   * upper bound. For example, to = 100 and from = 200 returns timestamps 100 through 200
   * inclusive, while to = 200 and from = 100 returns nothing.
   */
  @Override
  public List<Location> getFilteredLocations(final long to, final long from, final int isFiltered) {
    final String _sql = "SELECT * FROM location_table WHERE location_table.timestamp >= ? AND location_table.timestamp <= ? AND is_filtered = ? ORDER BY location_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    _stmt.bindLong(_argIndex++, isFiltered);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Uses the same closed range, with to as the lower and from as the upper bound, but drops rows
   * whose measurement_method is 500. SQL treats NULL != 500 as unknown, so rows with a null
   * measurement_method are left out as well.
   */
  @Override
  public List<Location> getLocations(final long to, final long from) {
    final String _sql = "SELECT * FROM location_table WHERE location_table.timestamp >= ? AND location_table.timestamp <= ? AND location_table.measurement_method != 500 ORDER BY location_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Closed timestamp range, with to as the lower and from as the upper bound, limited to rows
   * whose is_deletable equals the flag. Pass 1 or 0, since the column holds exactly what the
   * adapters wrote.
   */
  @Override
  public List<Location> getLocations(final long to, final long from, final int isDeletable) {
    final String _sql = "SELECT * FROM location_table WHERE location_table.timestamp >= ? AND location_table.timestamp <= ? AND is_deletable = ? ORDER BY location_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    _stmt.bindLong(_argIndex++, isDeletable);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Narrows the range query by both flags. The four binds follow the placeholder order: to, from,
   * isDeletable, isFiltered.
   */
  @Override
  public List<Location> getLocations(final long to, final long from, final int isDeletable, final int isFiltered) {
    final String _sql = "SELECT * FROM location_table WHERE location_table.timestamp >= ? AND location_table.timestamp <= ? AND is_deletable = ? AND is_filtered = ? ORDER BY location_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    _stmt.bindLong(_argIndex++, isDeletable);
    _stmt.bindLong(_argIndex++, isFiltered);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Suspending read of rows strictly older than olderThan that match both flags, newest first; a
   * row at exactly olderThan is excluded. The false flag runs it on Room's query executor rather
   * than the transaction executor.
   */
  @Override
  public Object getLocations(final long olderThan, final int isDeletable, final int isFiltered, final Continuation<? super List<Location>> $completion) {
    final String _sql = "SELECT * FROM location_table WHERE timestamp < ? AND is_deletable = ? AND is_filtered = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    _stmt.bindLong(_argIndex++, isDeletable);
    _stmt.bindLong(_argIndex++, isFiltered);
    // The cancellation signal lets cancelling the calling coroutine cancel the running query. This
    // statement runs only once, so it is released in the finally block right after the cursor
    // closes.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns rows strictly older than olderThan with the given is_deletable value, newest first.
   * For example, olderThan = 1000 returns a row at 999 but not one at 1000.
   */
  @Override
  public Object getLocations(final long olderThan, final int isDeletable, final Continuation<? super List<Location>> $completion) {
    final String _sql = "SELECT * FROM location_table WHERE timestamp < ? AND is_deletable = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row strictly older than olderThan, newest first, with no flag filter. When
   * nothing matches, the result is an empty list.
   */
  @Override
  public Object getLocations(final long olderThan, final Continuation<? super List<Location>> $completion) {
    final String _sql = "SELECT * FROM location_table WHERE timestamp < ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  /**
   * Live variant of the range query that drops rows whose measurement_method is 500 or null. The
   * binds follow the SQL, so to fills the >= placeholder and from fills the <= placeholder.
   * getLocationsLive(200, 100) therefore covers timestamps 100 through 200, while
   * getLocationsLive(100, 200) matches nothing.
   */
  @Override
  public LiveData<List<Location>> getLocationsLive(final long from, final long to) {
    final String _sql = "SELECT * FROM location_table WHERE location_table.timestamp >= ? AND location_table.timestamp <= ? AND location_table.measurement_method != 500 ORDER BY location_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    return __db.getInvalidationTracker().createLiveData(new String[]{"location_table"}, false, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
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

  /**
   * Suspending lookup of the single newest row strictly before olderThan. LIMIT 1 keeps only that
   * row, and an empty match gives null rather than throwing.
   */
  @Override
  public Object getNearestTemporalLocation(final long olderThan, final Continuation<? super Location> $completion) {
    final String _sql = "SELECT * FROM location_table WHERE timestamp < ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // moveToFirst returns false on an empty cursor, which is how the null result arises.
          final Location _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  /**
   * LiveData of the newest row. It emits null while the table is empty, and emits again after any
   * change to location_table, even one that leaves the newest row the same.
   */
  @Override
  public LiveData<Location> getLatestLocationLive() {
    final String _sql = "SELECT * FROM location_table ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"location_table"}, false, new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Location _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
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

  /**
   * LiveData of the newest limit rows, newest first. SQLite treats a LIMIT of 0 as no rows and a
   * negative LIMIT as no upper bound.
   */
  @Override
  public LiveData<List<Location>> getLatestLocationsLive(final int limit) {
    final String _sql = "SELECT * FROM location_table ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once, when the LiveData is created. To change it, call the method again
    // to get a new LiveData.
    _stmt.bindLong(_argIndex++, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"location_table"}, false, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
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

  /**
   * Blocking read of the newest row, or null when the table is empty.
   */
  @Override
  public Location getLatestLocation() {
    final String _sql = "SELECT * FROM location_table  ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final Location _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Suspending read of the newest row strictly before from, or null if there is none. The SQL has
   * no LIMIT, so the cursor holds every older row. Only the first is mapped, and the DESC order
   * makes it the newest.
   */
  @Override
  public Object getLatestLocation(final long from, final Continuation<? super Location> $completion) {
    final String _sql = "SELECT * FROM location_table WHERE timestamp < ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, from);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Location _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of the newest row whose is_deletable equals the flag, or null if none matches.
   */
  @Override
  public Location getLatestLocation(final int isDeletable) {
    final String _sql = "SELECT * FROM location_table WHERE is_deletable = ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, isDeletable);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final Location _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Returns the newest row strictly before from with the given is_deletable value, or null. The
   * binds follow the SQL, so isDeletable fills the first placeholder and from the second.
   */
  @Override
  public Object getLatestLocation(final int isDeletable, final long from, final Continuation<? super Location> $completion) {
    final String _sql = "SELECT * FROM location_table WHERE is_deletable = ? AND  timestamp < ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, isDeletable);
    _stmt.bindLong(_argIndex++, from);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Location _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose timestamp equals the given value, in one transaction on Room's
   * transaction executor. No match is not an error, and the affected count is dropped.
   */
  @Override
  public Object delete(final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM location_table WHERE timestamp = ?";
        // The statement is compiled fresh on each call inside the callable and closed in the
        // finally block after the transaction ends.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, timestamp);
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

  /**
   * Empties location_table in one transaction; the live queries over the table re-run once it
   * commits.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM location_table";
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

  /**
   * Deletes rows strictly older than olderThan and returns how many were removed. For example,
   * with rows at 900, 1000 and 1100, olderThan = 1000 deletes only the row at 900 and returns 1.
   */
  @Override
  public Object deleteOlderThan(final long olderThan, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final String _sql = "DELETE FROM location_table WHERE timestamp < ? ";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, olderThan);
        __db.beginTransaction();
        try {
          // executeUpdateDelete gives the changed-row count, and that count is the value handed
          // back through the continuation.
          final int _count = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _count;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  /**
   * Sets both flags on every row in the table, because the UPDATE has no WHERE clause.
   */
  @Override
  public Object updateDeletableStatus(final int isDeletable, final int isFiltered, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE location_table SET is_deletable = ?, is_filtered = ?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
        _stmt.bindLong(_argIndex++, isFiltered);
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

  /**
   * Sets is_deletable on every row and leaves is_filtered unchanged.
   */
  @Override
  public Object updateDeletableStatus(final int isDeletable, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE location_table SET is_deletable = ? ";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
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

  /**
   * Sets both flags on the rows whose timestamp appears in the list. The IN list gets one
   * placeholder per element, so the SQL text depends on the list size and is compiled on each
   * call.
   */
  @Override
  public Object updateDeletableStatus(final int isDeletable, final int isFiltered, final List<Long> timestamps, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("UPDATE location_table SET is_deletable = ");
        _sb.append("?");
        _sb.append(", is_filtered = ");
        _sb.append("?");
        _sb.append(" WHERE timestamp IN (");
        // For the three timestamps 10, 20 and 30 this produces "WHERE timestamp IN (?,?,?)". The
        // binds then fill slots 1 and 2 with the flags and slots 3 to 5 with the timestamps.
        StringUtil.appendPlaceholders(_sb, timestamps.size());
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
        _stmt.bindLong(_argIndex++, isFiltered);
        // bindLong unboxes each element, so a null entry throws NullPointerException before the
        // transaction starts.
        for (Long _item : timestamps) {
          _stmt.bindLong(_argIndex++, _item);
        }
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

  /**
   * Works like the two-flag list form above but sets only is_deletable. The flag fills slot 1 and
   * the timestamps start at slot 2.
   */
  @Override
  public Object updateDeletableStatus(final int isDeletable, final List<Long> timestamps, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("UPDATE location_table SET is_deletable = ");
        _sb.append("?");
        _sb.append(" WHERE timestamp IN (");
        StringUtil.appendPlaceholders(_sb, timestamps.size());
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
        for (Long _item : timestamps) {
          _stmt.bindLong(_argIndex++, _item);
        }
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

  /**
   * Sets is_deletable on rows strictly older than from; a row at exactly from keeps its value.
   */
  @Override
  public Object updateDeletableStatus(final int isDeletable, final long from, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE location_table SET is_deletable = ? WHERE timestamp < ?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
        _stmt.bindLong(_argIndex++, from);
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

  /**
   * Sets is_deletable on a half-open timestamp range. The binds follow the SQL order, so to
   * becomes the inclusive lower bound and from the exclusive upper bound. For example, to = 100
   * and from = 200 updates rows at 100 through 199.
   */
  @Override
  public Object updateDeletableStatus(final int isDeletable, final long from, final long to, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "UPDATE location_table SET is_deletable = ? WHERE timestamp >= ? AND timestamp < ?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
        _stmt.bindLong(_argIndex++, to);
        _stmt.bindLong(_argIndex++, from);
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

  /**
   * LiveData of how many rows have is_deletable = 0, refreshed after each change to
   * location_table.
   */
  @Override
  public LiveData<Integer> getNonDeletableLocationsCountLive() {
    final String _sql = "SELECT count(*) FROM location_table WHERE is_deletable = 0";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"location_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // count(*) returns one row even on an empty table, so this yields 0 there. The null
          // branch covers a missing row or a null first column.
          final Integer _result = _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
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

  /**
   * One-shot suspending read of every row whose is_deletable equals the flag, newest first. The
   * result does not follow later changes to the table.
   */
  @Override
  public Object getAllLocationsLive(final int isDeletable, final Continuation<? super List<Location>> $completion) {
    final String _sql = "SELECT * FROM location_table WHERE is_deletable = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so no type converters are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
