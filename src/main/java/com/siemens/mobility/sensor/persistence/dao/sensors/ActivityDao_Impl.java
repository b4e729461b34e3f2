/*
 * Stores and queries activity-recognition rows in activity_table. Each row has a timestamp key, an
 * integer confidence per activity type, a timezone, an elapsed-realtime value, an OS version and
 * an is_deletable flag. Writes run on Room's transaction executor inside an explicit transaction
 * that commits only if nothing throws. One-shot reads run with a cancellation signal and release
 * their pooled query in finally. LiveData reads hold their query until the callable is collected
 * and re-run on every change to the table. Row-returning queries are decoded by
 * __entityFromCursor, while the single timestamp, count and average queries read column 0 and give
 * null when it is absent.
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

import com.siemens.mobility.sensor.persistence.entity.sensors.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for activity_table, written in the shape of Room's generated DAOs: writes run in their own
 * transaction, suspending reads on Room's executor, LiveData reads re-run when the table changes.
 */
public final class ActivityDao_Impl implements ActivityDao {
  /**
   * Database that owns all statements, transactions and invalidation notifications used here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Activity> __insertionAdapterOfActivity;

  private final EntityDeletionOrUpdateAdapter<Activity> __deletionAdapterOfActivity;

  private final EntityDeletionOrUpdateAdapter<Activity> __updateAdapterOfActivity;

  public ActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivity = new EntityInsertionAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns an insert with an existing timestamp into an overwrite of that row. The
        // column list fixes bind indexes 1 to 13 below, and the bind calls must follow it.
        return "INSERT OR REPLACE INTO `activity_table` (`timestamp`,`timezone`,`elapsed_realtime_millis`,`in_vehicle`,`on_bicycle`,`on_foot`,`running`,`still`,`tilting`,`unknown`,`walking`,`is_deletable`,`os_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Activity value) {
        statement.bindLong(1, value.getTimestamp());
        // A null timezone is stored as SQL NULL and read back as null.
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getElapsedRealtimeMillis());
        // The eight activity confidences are stored as integers; still and tilting are the columns
        // the filter and average queries below read.
        statement.bindLong(4, value.getInVehicle());
        statement.bindLong(5, value.getOnBicycle());
        statement.bindLong(6, value.getOnFoot());
        statement.bindLong(7, value.getRunning());
        statement.bindLong(8, value.getStill());
        statement.bindLong(9, value.getTilting());
        statement.bindLong(10, value.getUnknown());
        statement.bindLong(11, value.getWalking());
        // Stored as 1 or 0, the same values callers pass as the int isDeletable argument of the
        // filtering queries.
        statement.bindLong(12, value.isDeletable() ? 1 : 0);
        statement.bindLong(13, value.getOsVersion());
      }
    };
    this.__deletionAdapterOfActivity = new EntityDeletionOrUpdateAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key only; the entity's other fields play no part.
        return "DELETE FROM `activity_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Activity value) {
        statement.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfActivity = new EntityDeletionOrUpdateAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // The fourteenth placeholder is the WHERE key. SET writes the same timestamp back, so an
        // update never moves a row to another key. OR ABORT stops the statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `activity_table` SET `timestamp` = ?,`timezone` = ?,`elapsed_realtime_millis` = ?,`in_vehicle` = ?,`on_bicycle` = ?,`on_foot` = ?,`running` = ?,`still` = ?,`tilting` = ?,`unknown` = ?,`walking` = ?,`is_deletable` = ?,`os_version` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Activity value) {
        statement.bindLong(1, value.getTimestamp());
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getElapsedRealtimeMillis());
        statement.bindLong(4, value.getInVehicle());
        statement.bindLong(5, value.getOnBicycle());
        statement.bindLong(6, value.getOnFoot());
        statement.bindLong(7, value.getRunning());
        statement.bindLong(8, value.getStill());
        statement.bindLong(9, value.getTilting());
        statement.bindLong(10, value.getUnknown());
        statement.bindLong(11, value.getWalking());
        statement.bindLong(12, value.isDeletable() ? 1 : 0);
        statement.bindLong(13, value.getOsVersion());
        statement.bindLong(14, value.getTimestamp());
      }
    };
  }

  @Override
  public Object insert(final Activity entity, final Continuation<? super Long> $completion) {
    // true selects the transaction executor. setTransactionSuccessful before endTransaction is
    // what commits, so an exception from the adapter rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives the SQLite row id of the stored row.
          final Long _result = __insertionAdapterOfActivity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends Activity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows of the list commit together or not at all.
          __insertionAdapterOfActivity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Activity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows are matched by timestamp; an entity without a matching row changes nothing and
          // raises no error.
          __updateAdapterOfActivity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Activity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfActivity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Looks columns up by name, so SELECT * results decode regardless of column order, and an absent
   * column throws IllegalArgumentException. is_deletable becomes true for any non-zero value, and
   * the argument order has to match the Activity constructor.
   */
  private Activity __entityFromCursor(Cursor c) {
    int i;
    final long _tmpTimestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
    i = c.getColumnIndexOrThrow("timezone");
    final String _tmpTimezone = c.isNull(i) ? null : c.getString(i);
    final long _tmpElapsedRealtimeMillis = c.getLong(c.getColumnIndexOrThrow("elapsed_realtime_millis"));
    final int _tmpInVehicle = c.getInt(c.getColumnIndexOrThrow("in_vehicle"));
    final int _tmpOnBicycle = c.getInt(c.getColumnIndexOrThrow("on_bicycle"));
    final int _tmpOnFoot = c.getInt(c.getColumnIndexOrThrow("on_foot"));
    final int _tmpRunning = c.getInt(c.getColumnIndexOrThrow("running"));
    final int _tmpStill = c.getInt(c.getColumnIndexOrThrow("still"));
    final int _tmpTilting = c.getInt(c.getColumnIndexOrThrow("tilting"));
    final int _tmpUnknown = c.getInt(c.getColumnIndexOrThrow("unknown"));
    final int _tmpWalking = c.getInt(c.getColumnIndexOrThrow("walking"));
    final boolean _tmpIsDeletable = c.getInt(c.getColumnIndexOrThrow("is_deletable")) != 0;
    final int _tmpOsVersion = c.getInt(c.getColumnIndexOrThrow("os_version"));
    return new Activity(_tmpTimestamp, _tmpTimezone, _tmpElapsedRealtimeMillis, _tmpInVehicle, _tmpOnBicycle, _tmpOnFoot, _tmpRunning, _tmpStill, _tmpTilting, _tmpUnknown, _tmpWalking, _tmpIsDeletable, _tmpOsVersion);
  }

  @Override
  public Object getActivities(final long olderThan, final Continuation<? super List<Activity>> $completion) {
    // Rows strictly older than olderThan, newest first; a row at exactly olderThan is left out.
    final String _sql = "SELECT * FROM activity_table WHERE timestamp < ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    // false keeps the read out of a transaction; the cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot queries hand their pooled statement back right after use, unlike the LiveData
          // queries, which keep it until finalize.
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getActivities(final long to, final long from, final Continuation<? super List<Activity>> $completion) {
    // Both bounds are inclusive and to is the lower one. With to 100 and from 200, rows at 100
    // through 200 are returned, while a to greater than from returns an empty list.
    final String _sql = "SELECT * FROM activity_table WHERE activity_table.timestamp >= ? AND activity_table.timestamp <= ? ORDER BY activity_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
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

  @Override
  public Object getAverageStillConfidenceAndCount(final long to, final long olderThan, final Continuation<? super ActivityDao.AverageStillConfidenceAndCount> $completion) {
    // The outer AVG skips rows whose tilting confidence is 100, while the sub-select counts every
    // row in the same inclusive range. Example: rows with still 80, 40 and 10, the last with
    // tilting 100, give an average of 60.0 and a count of 3.
    final String _sql = "SELECT AVG(activity_table.still) AS avgStillConfidence, (SELECT COUNT(*) FROM activity_table WHERE activity_table.timestamp >= ? AND activity_table.timestamp <= ?) AS activityCount FROM activity_table WHERE activity_table.timestamp >= ? AND activity_table.timestamp <= ? AND NOT tilting=100 ORDER BY activity_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The four placeholders take the range twice: first for the count sub-select, then for the
    // average.
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, olderThan);
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, olderThan);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<ActivityDao.AverageStillConfidenceAndCount>() {
      @Override
      public ActivityDao.AverageStillConfidenceAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final ActivityDao.AverageStillConfidenceAndCount _result;
          // An aggregate without GROUP BY always returns one row, so a result is built even for an
          // empty range.
          if (_cursor.moveToFirst()) {
            final int _iAvg = _cursor.getColumnIndexOrThrow("avgStillConfidence");
            // With no non-tilting row in range, AVG is SQL NULL, which becomes a null average next
            // to the real count.
            _result = new ActivityDao.AverageStillConfidenceAndCount(_cursor.isNull(_iAvg) ? null : _cursor.getDouble(_iAvg), _cursor.getInt(_cursor.getColumnIndexOrThrow("activityCount")));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllActivities(final Continuation<? super List<Activity>> $completion) {
    final String _sql = "SELECT * FROM activity_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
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

  @Override
  public Object getAllActivities(final int isDeletable, final Continuation<? super List<Activity>> $completion) {
    // Compares the stored 1/0 flag with the given int, so pass 1 for deletable rows and 0 for the
    // others.
    final String _sql = "SELECT * FROM activity_table WHERE is_deletable = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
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

  @Override
  public LiveData<List<Activity>> getAllActivitiesLive() {
    final String _sql = "SELECT * FROM activity_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Re-runs the full-table read whenever activity_table is invalidated while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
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
  public Object getActivities(final long olderThan, final int isDeletable, final Continuation<? super List<Activity>> $completion) {
    // Combines the strict age cut of getActivities(olderThan) with the flag filter; a row must
    // meet both.
    final String _sql = "SELECT * FROM activity_table WHERE timestamp < ? AND is_deletable = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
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

  @Override
  public Object getActivities(final long to, final long from, final int isDeletable, final Continuation<? super List<Activity>> $completion) {
    // Same inclusive range as getActivities(to, from), with to as the lower bound, narrowed to the
    // given flag.
    final String _sql = "SELECT * FROM activity_table WHERE activity_table.timestamp >= ? AND activity_table.timestamp <= ? AND is_deletable = ? ORDER BY activity_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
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

  @Override
  public Object getLatestActivity(final long from, final Continuation<? super Activity> $completion) {
    // The query has no LIMIT. Only the first row of the cursor, the newest one older than from, is
    // decoded, and null comes back when no row is older.
    final String _sql = "SELECT * FROM activity_table WHERE timestamp < ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, from);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Activity _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestActivityStationaryTime(final int confidence, final Continuation<? super Long> $completion) {
    // Gives the timestamp of the newest row whose still confidence reaches confidence. Example:
    // rows at 100 (still 90) and 200 (still 50) with confidence 75 give 100.
    final String _sql = "SELECT timestamp FROM activity_table WHERE still >= ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, confidence);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // No matching row, or a NULL in column 0, yields null instead of a number.
          final Long _result = _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestActivity(final Continuation<? super Activity> $completion) {
    // Newest row of the whole table, or null when it is empty.
    final String _sql = "SELECT * FROM activity_table  ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Activity _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Activity>> getLatestActivitiesLive(final int limit) {
    final String _sql = "SELECT * FROM activity_table ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so the LiveData keeps this limit for its whole life.
    _stmt.bindLong(_argIndex++, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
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
  public LiveData<Activity> getLatestActivityLive() {
    final String _sql = "SELECT * FROM activity_table ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Emits null while the table is empty and the newest row after each change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Activity _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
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
  public Object getNearestTemporalActivity(final long olderThan, final Continuation<? super Activity> $completion) {
    // Same row as getLatestActivity(from), with LIMIT 1 so the cursor holds at most one row.
    final String _sql = "SELECT * FROM activity_table WHERE timestamp < ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Activity _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNearestTemporalActivityStationaryTimeAfter(final long lastStationary, final int confidence, final long buffer, final Continuation<? super Long> $completion) {
    // Finds the earliest row strictly after lastStationary plus buffer whose still confidence is
    // at least confidence; the sum is formed in SQL. Example: lastStationary 10000 and buffer 5000
    // skip every row up to and including 15000.
    final String _sql = "SELECT timestamp FROM activity_table WHERE timestamp  > (? + ? )  AND still >= ? ORDER BY timestamp ASC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the placeholders in the SQL (lastStationary, buffer, confidence), not the
    // method's parameter order.
    _stmt.bindLong(_argIndex++, lastStationary);
    _stmt.bindLong(_argIndex++, buffer);
    _stmt.bindLong(_argIndex++, confidence);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Long _result = _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Integer> getNonDeletableActivitiesCountLive() {
    // count(*) always gives one row, so the LiveData emits 0 rather than null on an empty table.
    final String _sql = "SELECT count(*) FROM activity_table WHERE is_deletable = 0";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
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

  @Override
  public Object getLatestActivity(final int isDeletable, final long from, final Continuation<? super Activity> $completion) {
    // isDeletable is bound first because it comes first in the SQL. Only the newest matching row
    // strictly older than from is returned.
    final String _sql = "SELECT * FROM activity_table WHERE is_deletable = ? AND  timestamp < ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, isDeletable);
    _stmt.bindLong(_argIndex++, from);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Activity _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestActivity(final int isDeletable, final Continuation<? super Activity> $completion) {
    // Newest row carrying the given flag, or null when none does.
    final String _sql = "SELECT * FROM activity_table WHERE is_deletable = ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Activity _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeletableStatus(final int isDeletable, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No WHERE clause, so every row of the table gets the flag.
        final String _sql = "UPDATE activity_table SET is_deletable = ? ";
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
          // The compiled statement is closed after the transaction ends, whether it committed or
          // not.
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeletableStatus(final int isDeletable, final long from, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sets the flag on rows strictly older than from.
        final String _sql = "UPDATE activity_table SET is_deletable = ? WHERE timestamp < ?";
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

  @Override
  public Object updateDeletableStatus(final int isDeletable, final long to, final long from, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Half-open range: to is included and from is not. Example: to 100 and from 200 update
        // rows 100 through 199.
        final String _sql = "UPDATE activity_table SET is_deletable = ? WHERE timestamp >= ? AND timestamp < ?";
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

  @Override
  public Object updateDeletableStatus(final int isDeletable, final List<Long> timestamps, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("UPDATE activity_table SET is_deletable = ");
        _sb.append("?");
        _sb.append(" WHERE timestamp IN (");
        // Adds one comma-separated placeholder per list element. Example: three timestamps give
        // "UPDATE activity_table SET is_deletable = ? WHERE timestamp IN (?,?,?)", with the flag
        // at index 1 and the timestamps at 2 to 4.
        StringUtil.appendPlaceholders(_sb, timestamps.size());
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
        for (Long _item : timestamps) {
          // Each Long is unboxed for bindLong, so a null element throws NullPointerException
          // before the transaction starts.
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

  @Override
  public Object getNearestTemporalActivityInMotionTimeAfter(final long lastInMotion, final int confidence, final Continuation<? super Long> $completion) {
    // Earliest row after lastInMotion whose still confidence is below confidence and whose tilting
    // confidence is not 100; a row at exactly lastInMotion is skipped.
    final String _sql = "SELECT timestamp FROM activity_table WHERE  timestamp > ?  AND still < ? AND NOT tilting=100 ORDER BY timestamp ASC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, lastInMotion);
    _stmt.bindLong(_argIndex++, confidence);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Long _result = _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAverageStillValue(final long startTime, final long endTime, final Continuation<? super Double> $completion) {
    // BETWEEN includes both ends, and rows with tilting 100 are left out of the average. Example:
    // still values 80 and 60 at 1000 and 2000, with startTime 1000 and endTime 2000, give 70.0.
    final String _sql = "SELECT AVG(still) FROM activity_table WHERE timestamp BETWEEN ? AND ? AND NOT tilting=100 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, startTime);
    _stmt.bindLong(_argIndex++, endTime);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // No qualifying row makes AVG NULL, which is returned as null.
          final Double _result = _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getDouble(0) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Removes every row regardless of is_deletable.
        final String _sql = "DELETE FROM activity_table";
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
        // Strict cut: olderThan 1000 deletes a row at 999 and keeps one at 1000, and the flag is
        // not checked.
        final String _sql = "DELETE FROM activity_table WHERE timestamp < ? ";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, olderThan);
        __db.beginTransaction();
        try {
          final int _count = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returns the number of rows removed.
          return _count;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  /**
   * No column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
