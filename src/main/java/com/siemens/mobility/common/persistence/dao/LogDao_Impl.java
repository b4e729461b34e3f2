/*
 * Implements LogDao on log_table: three statement adapters bound to the database are built once in
 * the constructor, and each suspend method runs its adapter through CoroutinesRoom.execute inside
 * its own transaction. timestamp is the row key, so insert replaces any row with the same
 * timestamp, and delete and update match by it.
 */
package com.siemens.mobility.common.persistence.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.siemens.mobility.common.persistence.entity.Log;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  /**
   * Shared by both insert methods; the list form writes all rows in one transaction.
   */
  private final EntityInsertionAdapter<Log> __insertionAdapterOfLog;

  private final EntityDeletionOrUpdateAdapter<Log> __deletionAdapterOfLog;

  private final EntityDeletionOrUpdateAdapter<Log> __updateAdapterOfLog;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLog = new EntityInsertionAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a second log with an existing timestamp overwrites that row.
        return "INSERT OR REPLACE INTO `log_table` (`timestamp`,`tag`,`origin`,`message`,`timezone`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Log entity) {
        // Columns 1 to 5 are bound as strings and are NOT NULL in the table; only type may be
        // null.
        statement.bindString(1, entity.getTimestamp());
        statement.bindString(2, entity.getTag());
        statement.bindString(3, entity.getOrigin());
        statement.bindString(4, entity.getMessage());
        statement.bindString(5, entity.getTimezone());
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
      }
    };
    this.__deletionAdapterOfLog = new EntityDeletionOrUpdateAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // Only the timestamp is bound, so the row with that key is deleted whatever its other
        // columns hold.
        return "DELETE FROM `log_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Log entity) {
        statement.bindString(1, entity.getTimestamp());
      }
    };
    this.__updateAdapterOfLog = new EntityDeletionOrUpdateAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting update fail; timestamp is both set and used as the key, so
        // an update cannot move a row to another key.
        return "UPDATE OR ABORT `log_table` SET `timestamp` = ?,`tag` = ?,`origin` = ?,`message` = ?,`timezone` = ?,`type` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Log entity) {
        statement.bindString(1, entity.getTimestamp());
        statement.bindString(2, entity.getTag());
        statement.bindString(3, entity.getOrigin());
        statement.bindString(4, entity.getMessage());
        statement.bindString(5, entity.getTimezone());
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
        statement.bindString(7, entity.getTimestamp());
      }
    };
  }

  @Override
  public Object insert(final Log log, final Continuation<? super Unit> $completion) {
    // true asks Room to run the block on its transaction dispatcher; the suspend call returns once
    // the block has finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // setTransactionSuccessful is reached only when nothing threw; endTransaction in finally
        // then commits, or rolls back if the insert failed.
        try {
          __insertionAdapterOfLog.insert(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends Log> logs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any row rolls back the whole list.
          __insertionAdapterOfLog.insert(logs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Log log, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's timestamp; finding no matching row is not an error.
          __deletionAdapterOfLog.handle(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Log log, final Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  /**
   * No type converters are needed, since every column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
