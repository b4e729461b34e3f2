/*
 * Stores SensorConfiguration rows in sensor_configurations through the RoomDatabase passed to the
 * constructor. The constructor builds three statement adapters once; each binds an entity's fields
 * to an INSERT OR REPLACE, DELETE or UPDATE statement, and the insert, update and delete methods
 * wrap them in an explicit transaction. getConfiguration binds a component, runs a select and maps
 * the first row back through __entityFromCursor. The updated_at column goes through the shared
 * Converters instance in both directions: a long in the table and an Instant on the entity.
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
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for sensor_configurations, written in the shape of Room's generated DAOs: writes run in their own
 * transaction, suspending reads on Room's executor, LiveData reads re-run when the table changes.
 */
public final class SensorConfigurationDao_Impl implements SensorConfigurationDao {
  /**
   * Database that every adapter and callable runs against; its begin and end transaction calls
   * bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * A single Converters instance is shared by both binders and by __entityFromCursor, so
   * updated_at is written and read through the same conversion pair.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<SensorConfiguration> __insertionAdapterOfSensorConfiguration;

  private final EntityDeletionOrUpdateAdapter<SensorConfiguration> __deletionAdapterOfSensorConfiguration;

  private final EntityDeletionOrUpdateAdapter<SensorConfiguration> __updateAdapterOfSensorConfiguration;

  public SensorConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, an insert that collides with an existing row on a unique or primary key
    // replaces that row instead of failing. Placeholders 1 to 4 follow the column list order:
    // component, updated_at, model_version, configuration.
    this.__insertionAdapterOfSensorConfiguration = new EntityInsertionAdapter<SensorConfiguration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sensor_configurations` (`component`,`updated_at`,`model_version`,`configuration`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SensorConfiguration value) {
        // Nulls go through bindNull so that bindString only receives non-null text; configuration
        // at index 4 follows the same rule.
        if (value.getComponent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getComponent());
        }
        statement.bindLong(2, __converters.toDatabase(value.getUpdatedAt()));
        statement.bindLong(3, value.getModelVersion());
        if (value.getConfiguration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getConfiguration());
        }
      }
    };
    // Only the entity's component is bound, so its other fields play no part. A null component
    // binds NULL, and because component = NULL is never true in SQL, it deletes nothing.
    this.__deletionAdapterOfSensorConfiguration = new EntityDeletionOrUpdateAdapter<SensorConfiguration>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sensor_configurations` WHERE `component` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SensorConfiguration value) {
        if (value.getComponent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getComponent());
        }
      }
    };
    // Parameter 5 is the WHERE key and repeats the component, so the matching row is rewritten in
    // place. OR ABORT stops the statement on a constraint violation, and the exception propagates
    // out of update.
    this.__updateAdapterOfSensorConfiguration = new EntityDeletionOrUpdateAdapter<SensorConfiguration>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sensor_configurations` SET `component` = ?,`updated_at` = ?,`model_version` = ?,`configuration` = ? WHERE `component` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SensorConfiguration value) {
        if (value.getComponent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getComponent());
        }
        statement.bindLong(2, __converters.toDatabase(value.getUpdatedAt()));
        statement.bindLong(3, value.getModelVersion());
        if (value.getConfiguration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getConfiguration());
        }
        if (value.getComponent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getComponent());
        }
      }
    };
  }

  /**
   * The true flag selects Room's transaction executor, and the callable opens the transaction
   * itself. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
   * write back. The result is the row id from insertAndReturnId.
   */
  @Override
  public Object insert(final SensorConfiguration entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSensorConfiguration.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The whole list is written in one transaction, so an exception on any item also rolls back the
   * items written before it in the same call.
   */
  @Override
  public Object insert(final List<? extends SensorConfiguration> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSensorConfiguration.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The affected-row count from handle is dropped, so updating or deleting a component that has no
   * row completes without any signal.
   */
  @Override
  public Object update(final SensorConfiguration entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSensorConfiguration.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SensorConfiguration entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSensorConfiguration.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Columns are found by name, so the select's column order does not matter, and a missing column
   * throws from getColumnIndexOrThrow. Only component and configuration are null-checked.
   */
  private SensorConfiguration __entityFromCursor(Cursor c) {
    int i;
    i = c.getColumnIndexOrThrow("component");
    final String _tmpComponent = c.isNull(i) ? null : c.getString(i);
    final java.time.Instant _tmpUpdatedAt = __converters.fromDatabase(c.getLong(c.getColumnIndexOrThrow("updated_at")));
    final int _tmpModelVersion = c.getInt(c.getColumnIndexOrThrow("model_version"));
    i = c.getColumnIndexOrThrow("configuration");
    final String _tmpConfiguration = c.isNull(i) ? null : c.getString(i);
    return new SensorConfiguration(_tmpComponent, _tmpUpdatedAt, _tmpModelVersion, _tmpConfiguration);
  }

  @Override
  public Object getConfiguration(final String component, final Continuation<? super SensorConfiguration> $completion) {
    final String _sql = "SELECT * FROM sensor_configurations WHERE component = ?";
    // The statement comes from Room's query pool and is sized for one argument. It is bound on the
    // calling thread and returned to the pool in the finally block, after the cursor closes.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (component == null) {
      _stmt.bindNull(_argIndex++);
    } else {
      _stmt.bindString(_argIndex++, component);
    }
    // Passing false keeps the read outside a transaction. The cancellation signal lets cancelling
    // the calling coroutine interrupt the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<SensorConfiguration>() {
      @Override
      public SensorConfiguration call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // Only the first row is mapped; when no row exists the suspend call returns null.
          final SensorConfiguration _result = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
