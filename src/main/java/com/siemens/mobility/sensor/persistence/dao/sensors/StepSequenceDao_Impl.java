/*
 * Maps StepSequence objects to rows of step_sequence_table and back again. The constructor builds
 * three adapters that hold the insert, delete and update SQL, each with a bind method that writes
 * entity fields into positional parameters. __entityFromCursor does the reverse for every read,
 * and both directions pass the status through the one shared Converters instance. Writes bind
 * their arguments and run between beginTransaction and endTransaction inside
 * CoroutinesRoom.execute. Reads bind a RoomSQLiteQuery and walk the cursor in timestamp-descending
 * order, either once for a suspending call or again inside LiveData each time the invalidation
 * tracker reports that the table changed.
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

import com.siemens.mobility.sensor.persistence.database.Converters;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for step_sequence_table, written in the shape of Room's generated DAOs: writes run in their own
 * transaction, suspending reads on Room's executor, LiveData reads re-run when the table changes.
 */
public final class StepSequenceDao_Impl implements StepSequenceDao {
  /**
   * Database that every statement, transaction and tracked LiveData in this class goes through;
   * the caller supplies it and it is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by the insert binder, the update binder and __entityFromCursor,
   * so a status is written and read back through the same mapping.
   */
  private final Converters __converters = new Converters();

  /**
   * Writes whole entities with INSERT OR REPLACE; both insert overloads use it.
   */
  private final EntityInsertionAdapter<StepSequence> __insertionAdapterOfStepSequence;

  /**
   * Removes rows by timestamp alone; the other fields of the passed entity are not bound, so they
   * play no part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<StepSequence> __deletionAdapterOfStepSequence;

  /**
   * Rewrites all six columns of the row whose timestamp equals the entity's timestamp.
   */
  private final EntityDeletionOrUpdateAdapter<StepSequence> __updateAdapterOfStepSequence;

  public StepSequenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepSequence = new EntityInsertionAdapter<StepSequence>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind below, from 1 for
        // timestamp to 6 for is_deletable. On a constraint conflict SQLite deletes the clashing
        // row and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `step_sequence_table` (`timestamp`,`timezone`,`uptime_nanos`,`count`,`status`,`is_deletable`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepSequence value) {
        statement.bindLong(1, value.getTimestamp());
        // Timezone is the only column bound conditionally; a null entity value becomes SQL NULL
        // rather than a string.
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getUptimeNanos());
        statement.bindLong(4, value.getCount());
        // Status is stored as the string the converter returns, and __entityFromCursor turns it
        // back with fromDatabaseToStatus.
        statement.bindString(5, __converters.fromStatusToDatabase(value.getStatus()));
        // Booleans are stored as 1 or 0, the same encoding that the int isDeletable arguments of
        // the query methods compare against.
        statement.bindLong(6, value.isDeletable() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfStepSequence = new EntityDeletionOrUpdateAdapter<StepSequence>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `step_sequence_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepSequence value) {
        statement.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfStepSequence = new EntityDeletionOrUpdateAdapter<StepSequence>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error instead of
        // replacing other rows.
        return "UPDATE OR ABORT `step_sequence_table` SET `timestamp` = ?,`timezone` = ?,`uptime_nanos` = ?,`count` = ?,`status` = ?,`is_deletable` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepSequence value) {
        statement.bindLong(1, value.getTimestamp());
        if (value.getTimezone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimezone());
        }
        statement.bindLong(3, value.getUptimeNanos());
        statement.bindLong(4, value.getCount());
        statement.bindString(5, __converters.fromStatusToDatabase(value.getStatus()));
        statement.bindLong(6, value.isDeletable() ? 1 : 0);
        // The timestamp is bound twice, once in SET and once in WHERE. The update therefore finds
        // its row by the entity's own timestamp, so an entity whose timestamp matches no row
        // changes nothing, and the timestamp itself cannot be moved this way.
        statement.bindLong(7, value.getTimestamp());
      }
    };
  }

  @Override
  public Object insert(final StepSequence entity, final Continuation<? super Long> $completion) {
    // The true flag tells Room this call writes; the explicit begin and end add a transaction
    // around the adapter call. setTransactionSuccessful is reached only if the insert returns, so
    // an exception lets endTransaction roll the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite assigned to the written row.
          final Long _result = __insertionAdapterOfStepSequence.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends StepSequence> list, final Continuation<? super Unit> $completion) {
    // All elements go in under one transaction, so a failure on any element also rolls back the
    // ones written before it. An empty list runs no insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStepSequence.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final StepSequence entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of affected rows, which is dropped here, so the caller
          // cannot tell an update that matched no row from one that matched.
          __updateAdapterOfStepSequence.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final StepSequence entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is dropped here too, so deleting an entity whose timestamp is
          // absent succeeds silently.
          __deletionAdapterOfStepSequence.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Builds one entity from the cursor's current row. Columns are looked up by name on every call,
   * so any query that feeds this method must return all six columns, as each SELECT * here does; a
   * missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
   */
  private StepSequence __entityFromCursor(Cursor c) {
    int i;
    final long _tmpTimestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
    i = c.getColumnIndexOrThrow("timezone");
    // Checked with isNull first because timezone may be SQL NULL; the other columns are read
    // directly.
    final String _tmpTimezone = c.isNull(i) ? null : c.getString(i);
    final long _tmpUptimeNanos = c.getLong(c.getColumnIndexOrThrow("uptime_nanos"));
    final int _tmpCount = c.getInt(c.getColumnIndexOrThrow("count"));
    final StepSequence.Status _tmpStatus = __converters.fromDatabaseToStatus(c.getString(c.getColumnIndexOrThrow("status")));
    // Any nonzero value counts as deletable, which matches the 1 or 0 written by the binders.
    final boolean _tmpIsDeletable = c.getInt(c.getColumnIndexOrThrow("is_deletable")) != 0;
    return new StepSequence(_tmpTimestamp, _tmpTimezone, _tmpUptimeNanos, _tmpCount, _tmpStatus, _tmpIsDeletable);
  }

  @Override
  public LiveData<List<StepSequence>> getAllStepSequencesLive() {
    final String _sql = "SELECT * FROM step_sequence_table ORDER BY timestamp DESC";
    // The query is acquired once per call of this method and kept for the life of the LiveData,
    // because the callable below re-runs it each time the table is invalidated. It is released
    // only in finalize, not after each run.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Re-evaluates whenever a write through this database invalidates step_sequence_table; false
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"step_sequence_table"}, false, new Callable<List<StepSequence>>() {
      @Override
      public List<StepSequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // Pre-sized from the cursor's row count; an empty table yields an empty list, not null.
          final List<StepSequence> _result = new ArrayList<StepSequence>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room when the callable is collected, since the query has to
      // survive every re-evaluation before that point.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public LiveData<List<StepSequence>> getLatestStepSequencesLive(final int limit) {
    final String _sql = "SELECT * FROM step_sequence_table ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once, when the LiveData is created, and every later re-run reuses it, so
    // a different limit needs a new call. A limit of 3 over timestamps 100 to 500 yields 500, 400
    // and 300; in SQLite a negative limit means no limit.
    _stmt.bindLong(_argIndex++, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"step_sequence_table"}, false, new Callable<List<StepSequence>>() {
      @Override
      public List<StepSequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<StepSequence> _result = new ArrayList<StepSequence>(_cursor.getCount());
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
  public LiveData<StepSequence> getLatestStepSequenceLive() {
    final String _sql = "SELECT * FROM step_sequence_table ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"step_sequence_table"}, false, new Callable<StepSequence>() {
      @Override
      public StepSequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // Emits null when the table is empty, otherwise the row with the highest timestamp.
          final StepSequence _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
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
  public LiveData<StepSequence> getLatestStepSequenceLive(final String status) {
    // status has to be the stored string form that the converter writes, because it is compared
    // directly with the column.
    final String _sql = "SELECT * FROM step_sequence_table WHERE status = ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and status = NULL is never true in SQL, so that LiveData always
    // emits null.
    if (status == null) {
      _stmt.bindNull(_argIndex++);
    } else {
      _stmt.bindString(_argIndex++, status);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"step_sequence_table"}, false, new Callable<StepSequence>() {
      @Override
      public StepSequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final StepSequence _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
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
  public LiveData<Integer> getNonDeletableStepSequencesCountLive() {
    final String _sql = "SELECT count(*) FROM step_sequence_table WHERE is_deletable = 0";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[]{"step_sequence_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // count(*) always returns one non-null row, so this emits the count, with 0 for an empty
          // table; the null branch only covers a missing or NULL first column.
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
  public Object getLatestStepSequence(final long from, final Continuation<? super StepSequence> $completion) {
    // This query has no LIMIT, and only the first row of the descending order is read: the newest
    // row with a timestamp strictly below from. With rows 100, 200 and 300, a from of 300 gives
    // 200 and a from of 100 gives null.
    final String _sql = "SELECT * FROM step_sequence_table WHERE timestamp < ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, from);
    // A one-shot suspending read. false runs it outside a transaction, and the cancellation signal
    // lets coroutine cancellation abort the running query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<StepSequence>() {
      @Override
      public StepSequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final StepSequence _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run because, unlike the LiveData queries, this query
          // is never executed again.
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestStepSequence(final Continuation<? super StepSequence> $completion) {
    // Newest row overall, or null when the table is empty.
    final String _sql = "SELECT * FROM step_sequence_table  ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<StepSequence>() {
      @Override
      public StepSequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final StepSequence _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNearestTemporalStepSequence(final long olderThan, final Continuation<? super StepSequence> $completion) {
    // Gives the same row as getLatestStepSequence(from), but LIMIT 1 keeps the cursor to a single
    // row.
    final String _sql = "SELECT * FROM step_sequence_table WHERE timestamp < ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<StepSequence>() {
      @Override
      public StepSequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final StepSequence _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllStepSequences(final int isDeletable, final Continuation<? super List<StepSequence>> $completion) {
    final String _sql = "SELECT * FROM step_sequence_table WHERE is_deletable = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Compared against the stored 1 or 0, so 1 lists deletable rows and 0 lists the rest; any
    // other value matches nothing.
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<StepSequence>>() {
      @Override
      public List<StepSequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<StepSequence> _result = new ArrayList<StepSequence>(_cursor.getCount());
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
  public Object getAllStepSequences(final Continuation<? super List<StepSequence>> $completion) {
    final String _sql = "SELECT * FROM step_sequence_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<StepSequence>>() {
      @Override
      public List<StepSequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<StepSequence> _result = new ArrayList<StepSequence>(_cursor.getCount());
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
  public Object getLatestStepSequence(final int isDeletable, final long from, final Continuation<? super StepSequence> $completion) {
    // Both conditions must hold. With rows 100 (deletable), 200 (not deletable) and 300
    // (deletable), isDeletable 1 and a from of 300 give 100.
    final String _sql = "SELECT * FROM step_sequence_table WHERE is_deletable = ? AND  timestamp < ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, isDeletable);
    _stmt.bindLong(_argIndex++, from);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<StepSequence>() {
      @Override
      public StepSequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final StepSequence _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestStepSequence(final int isDeletable, final Continuation<? super StepSequence> $completion) {
    final String _sql = "SELECT * FROM step_sequence_table WHERE is_deletable = ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<StepSequence>() {
      @Override
      public StepSequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final StepSequence _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStepSequences(final long to, final long from, final int isDeletable, final Continuation<? super List<StepSequence>> $completion) {
    // to is the inclusive lower bound and from is the inclusive upper bound. A to of 100 and a
    // from of 300 return 300, 200 and 100; if to is greater than from, no row qualifies and the
    // list is empty.
    final String _sql = "SELECT * FROM step_sequence_table WHERE step_sequence_table.timestamp >= ? AND step_sequence_table.timestamp <= ? AND is_deletable = ? ORDER BY step_sequence_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<StepSequence>>() {
      @Override
      public List<StepSequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<StepSequence> _result = new ArrayList<StepSequence>(_cursor.getCount());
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
  public Object getStepSequences(final long to, final long from, final Continuation<? super List<StepSequence>> $completion) {
    // The same inclusive to-to-from range as the overload above, without the deletable filter.
    final String _sql = "SELECT * FROM step_sequence_table WHERE step_sequence_table.timestamp >= ? AND step_sequence_table.timestamp <= ? ORDER BY step_sequence_table.timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, to);
    _stmt.bindLong(_argIndex++, from);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<StepSequence>>() {
      @Override
      public List<StepSequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<StepSequence> _result = new ArrayList<StepSequence>(_cursor.getCount());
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
  public Object getStepSequences(final long olderThan, final int isDeletable, final Continuation<? super List<StepSequence>> $completion) {
    // Rows strictly older than olderThan that also carry the given flag, newest first.
    final String _sql = "SELECT * FROM step_sequence_table WHERE timestamp < ? AND is_deletable = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    _stmt.bindLong(_argIndex++, isDeletable);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<StepSequence>>() {
      @Override
      public List<StepSequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<StepSequence> _result = new ArrayList<StepSequence>(_cursor.getCount());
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
  public Object getStepSequences(final long olderThan, final Continuation<? super List<StepSequence>> $completion) {
    // Every row strictly older than olderThan, newest first; a row at exactly olderThan is left
    // out.
    final String _sql = "SELECT * FROM step_sequence_table WHERE timestamp < ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex++, olderThan);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<StepSequence>>() {
      @Override
      public List<StepSequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<StepSequence> _result = new ArrayList<StepSequence>(_cursor.getCount());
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
  public Object updateDeletableStatus(final int isDeletable, final long to, final long from, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Here to is an inclusive lower bound and from an exclusive upper bound, unlike
        // getStepSequences, where both are inclusive. A to of 100 and a from of 300 change rows
        // 100 and 200 but not 300.
        final String _sql = "UPDATE step_sequence_table SET is_deletable = ? WHERE timestamp >= ? AND timestamp < ?";
        // A statement is compiled on each call and closed in finally after endTransaction.
        // Arguments are bound before the transaction starts, and the statement executes inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
        _stmt.bindLong(_argIndex++, to);
        _stmt.bindLong(_argIndex++, from);
        __db.beginTransaction();
        try {
          // The affected-row count is computed but not returned; the method yields Unit.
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
  public Object updateDeletableStatus(final int isDeletable, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No WHERE clause, so every row in the table receives the flag.
        final String _sql = "UPDATE step_sequence_table SET is_deletable = ? ";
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

  @Override
  public Object updateDeletableStatus(final int isDeletable, final List<Long> timestamps, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("UPDATE step_sequence_table SET is_deletable = ");
        _sb.append("?");
        _sb.append(" WHERE timestamp IN (");
        // The SQL is built at run time because the number of placeholders depends on the list.
        // Three timestamps give IN (?,?,?), bound at indexes 2 to 4 after the flag at index 1.
        StringUtil.appendPlaceholders(_sb, timestamps.size());
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, isDeletable);
        // Each Long is unboxed for bindLong, so a null element throws NullPointerException before
        // the transaction begins. A duplicate timestamp only repeats a value in the IN list.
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

  @Override
  public Object updateDeletableStatus(final int isDeletable, final long from, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every row strictly older than from gets the flag; rows at from or later keep their
        // current value.
        final String _sql = "UPDATE step_sequence_table SET is_deletable = ? WHERE timestamp < ?";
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
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Removes every row; the LiveData queries on this table then re-run and see it empty.
        final String _sql = "DELETE FROM step_sequence_table";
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
        final String _sql = "DELETE FROM step_sequence_table WHERE timestamp < ? ";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, olderThan);
        __db.beginTransaction();
        try {
          final int _count = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returns how many rows were deleted. With rows 100, 200 and 300, an olderThan of 200
          // deletes only 100 and returns 1.
          return _count;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  /**
   * Reports no converter classes for Room to provide; the Converters object is created directly in
   * the field at the top of the class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
