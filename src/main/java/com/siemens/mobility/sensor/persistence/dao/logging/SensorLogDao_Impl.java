/*
 * Implements SensorLogDao against log_table through Room. Writes go through prebuilt statement
 * adapters that bind a Log's six string fields to positional parameters. Each write runs inside a
 * transaction via CoroutinesRoom and reports back through the Continuation. Deletion and update
 * find rows by timestamp alone. Both getAllLogs variants return paging factories whose data
 * sources run a newest-first query and turn each cursor page into Log objects by column name.
 */
package com.siemens.mobility.sensor.persistence.dao.logging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.siemens.mobility.common.persistence.entity.Log;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SensorLogDao_Impl implements SensorLogDao {
  /**
   * Every adapter and statement below is bound to this database, which also supplies the
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both the single and the list insert.
   */
  private final EntityInsertionAdapter<Log> __insertionAdapterOfLog;

  /**
   * Matches by timestamp only, so any two Log values sharing a timestamp address the same row.
   */
  private final EntityDeletionOrUpdateAdapter<Log> __deletionAdapterOfLog;

  /**
   * Also keyed on timestamp, through its seventh parameter.
   */
  private final EntityDeletionOrUpdateAdapter<Log> __updateAdapterOfLog;

  /**
   * Handed out through acquire and release. deleteOlderThan must release what it acquires.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  /**
   * Each adapter pairs SQL text with a bind routine. Parameter positions in bind must follow the
   * column order in that SQL text.
   */
  public SensorLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLog = new EntityInsertionAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that on a unique or primary key conflict the existing row is replaced
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `log_table` (`timestamp`,`tag`,`type`,`origin`,`message`,`timezone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Log value) {
        // A null field is bound as SQL NULL instead of throwing. Positions 1 to 6 are timestamp,
        // tag, type, origin, message and timezone.
        if (value.getTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestamp());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimezone());
        }
      }
    };
    this.__deletionAdapterOfLog = new EntityDeletionOrUpdateAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // Timestamp is the only column matched. A Log with a null timestamp binds NULL, and since
        // = NULL is never true, nothing is deleted.
        return "DELETE FROM `log_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Log value) {
        if (value.getTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestamp());
        }
      }
    };
    this.__updateAdapterOfLog = new EntityDeletionOrUpdateAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation aborts the statement and the error reaches the
        // caller.
        return "UPDATE OR ABORT `log_table` SET `timestamp` = ?,`tag` = ?,`type` = ?,`origin` = ?,`message` = ?,`timezone` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Log value) {
        if (value.getTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestamp());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimezone());
        }
        // Position 7 is the WHERE key and comes from the same timestamp as position 1. So update
        // rewrites the other columns of the row with that timestamp, but it can never move a row
        // to a new timestamp.
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimestamp());
        }
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only parameter is the cutoff, which deleteOlderThan binds as a long at index 1.
        final String _query = "DELETE FROM log_table WHERE timestamp < ?";
        return _query;
      }
    };
  }

  /**
   * The list is empty because every Log column is read and written as a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * With true, CoroutinesRoom.execute runs the callable for a write and resumes the caller with
   * its result. The explicit begin and end pair inside frames the actual change.
   */
  @Override
  public Object insert(final Log log, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only if the insert returns normally. If it throws,
        // endTransaction in finally rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLog.insert(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * The whole list is inserted inside one transaction. A failure partway, for example on the third
   * of five logs, leaves none of the five stored.
   */
  @Override
  public Object insert(final List<? extends Log> logs, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLog.insert(logs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * handle returns the affected row count, which is discarded here, so deleting a row that does
   * not exist completes normally.
   */
  @Override
  public Object delete(final Log log, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLog.handle(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Follows the same transaction pattern as insert. A row that does not exist is updated zero
   * times without an error.
   */
  @Override
  public Object update(final Log log, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLog.handle(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Resolves to the number of rows removed, for example 2 when two rows have a timestamp below
   * olderThan.
   */
  @Override
  public Object deleteOlderThan(final long olderThan, Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction and bound fresh on every call,
        // because acquire may return the instance an earlier call used.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, olderThan);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release sits in finally after endTransaction, so the statement goes back even when the
          // delete throws.
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public DataSource.Factory<Integer, Log> getAllLogs() {
    // The query is acquired once, when getAllLogs is called. Every data source the factory later
    // creates reuses that same statement.
    final String _sql = "SELECT * FROM log_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Log>() {
      @Override
      public LimitOffsetDataSource<Log> create() {
        // false means pages are not read inside a transaction. true registers the observer on
        // log_table at once, so any write to the table invalidates the source and the pager
        // creates a new one.
        return new LimitOffsetDataSource<Log>(__db, _statement, false, true, "log_table") {
          @Override
          protected List<Log> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page. A missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            // Sized to the page's row count, so the list does not regrow while rows are added.
            final List<Log> _result = new ArrayList<Log>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Log _item;
              final String _tmpTimestamp;
              // An SQL NULL in any column is kept as a null field, not read as a string.
              if (cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
              }
              final String _tmpTag;
              if (cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              final String _tmpOrigin;
              if (cursor.isNull(_cursorIndexOfOrigin)) {
                _tmpOrigin = null;
              } else {
                _tmpOrigin = cursor.getString(_cursorIndexOfOrigin);
              }
              final String _tmpMessage;
              if (cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
              }
              final String _tmpTimezone;
              if (cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
              }
              // Constructor arguments must stay in the order timestamp, tag, type, origin,
              // message, timezone.
              _item = new Log(_tmpTimestamp,_tmpTag,_tmpType,_tmpOrigin,_tmpMessage,_tmpTimezone);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Log> getAllLogs(final String origin) {
    // There is one argument, and it is bound now, before the factory exists, so every data source
    // from it filters on this call's origin.
    final String _sql = "SELECT * FROM log_table WHERE origin = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null origin binds NULL, and since origin = NULL is never true, every page comes back
    // empty.
    if (origin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, origin);
    }
    return new DataSource.Factory<Integer, Log>() {
      @Override
      public LimitOffsetDataSource<Log> create() {
        return new LimitOffsetDataSource<Log>(__db, _statement, false, true, "log_table") {
          @Override
          protected List<Log> convertRows(Cursor cursor) {
            // Row mapping here is the same as in the unfiltered getAllLogs, so a change to Log's
            // columns must be made in both.
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            final List<Log> _result = new ArrayList<Log>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Log _item;
              final String _tmpTimestamp;
              if (cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
              }
              final String _tmpTag;
              if (cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              final String _tmpOrigin;
              if (cursor.isNull(_cursorIndexOfOrigin)) {
                _tmpOrigin = null;
              } else {
                _tmpOrigin = cursor.getString(_cursorIndexOfOrigin);
              }
              final String _tmpMessage;
              if (cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
              }
              final String _tmpTimezone;
              if (cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
              }
              _item = new Log(_tmpTimestamp,_tmpTag,_tmpType,_tmpOrigin,_tmpMessage,_tmpTimezone);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
