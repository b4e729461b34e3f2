/*
 * Room implementation of AuthDatabase with one table, auth, holding user identity fields, access
 * and refresh tokens, scope and three non-null integer columns. createOpenHelper builds a
 * RoomOpenHelper delegate at schema version 2 that creates, drops, validates and opens that table,
 * then passes it to the configured SQLite open-helper factory. clearAllTables empties the table
 * inside a transaction and afterwards compacts the file. The DAO is created lazily, once per
 * database instance, through double-checked locking.
 */
package de.rendavia.mobility.auth.auth.database;

import android.content.Context;

import app.core.AuthDao;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;
import app.core.SyncTask;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AuthDatabase_Impl extends AuthDatabase {
  /**
   * Cached DAO; it is volatile so that the unlocked first read in getAuthDao sees an instance that
   * was fully written under the lock.
   */
  public volatile AuthDao _authDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version this code expects the stored database to
    // have.
    final RoomOpenHelper _openDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // id autoincrements; type, accessTokenInvalidated and isConfirmed are NOT NULL integers,
        // while all six text columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `userId` TEXT, `username` TEXT, `email` TEXT, `accessToken` TEXT, `refreshToken` TEXT, `scope` TEXT, `accessTokenInvalidated` INTEGER NOT NULL, `isConfirmed` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash lets a later open check the on-disk schema against this code,
        // so this literal must stay identical to the first hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8690e74ddd2b84e6947b5874427296b7')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `auth`");
        // After the table is dropped, each registered callback is told of the destructive
        // migration; mCallbacks may be null when none were registered.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker initialized before any onOpen
        // callback runs, so callbacks already see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's pre-migration step that drops FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected layout of the auth table: each Column gives its name, SQL type, NOT NULL flag
        // and primary-key position, which is 1 for id and 0 for all others.
        final HashMap<String, TableInfo.Column> _columnsAuth = new HashMap<String, TableInfo.Column>(10);
        _columnsAuth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAuth.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsAuth.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsAuth.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsAuth.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAuth.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsAuth.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
        _columnsAuth.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, 1));
        _columnsAuth.put("accessTokenInvalidated", new TableInfo.Column("accessTokenInvalidated", "INTEGER", true, 0, null, 1));
        _columnsAuth.put("isConfirmed", new TableInfo.Column("isConfirmed", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAuth = new HashSet(0);
        final HashSet _indicesAuth = new HashSet(0);
        final TableInfo _infoAuth = new TableInfo("auth", _columnsAuth, _foreignKeysAuth, _indicesAuth);
        final TableInfo _existingAuth = TableInfo.read(db, "auth");
        // Any difference between the expected and actual table fails validation, with a message
        // listing both layouts.
        if (!_infoAuth.equals(_existingAuth)) {
          return new RoomOpenHelper.ValidationResult(false, "auth(de.rendavia.mobility.auth.auth.database.AuthEntity).\n"
                  + " Expected:\n" + _infoAuth + "\n"
                  + " Found:\n" + _existingAuth);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8690e74ddd2b84e6947b5874427296b7", "f3a3011b4788b32a8a0358b2c20f9450");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder;
    Context context = configuration.context;
    String name = configuration.name;
    _sqliteConfigBuilder = new SupportSQLiteOpenHelper.Configuration(context, name, _openDelegate, false, false);
    // The helper comes from the factory in the database configuration, so the SQLite
    // implementation chosen there is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Calls on the main thread are rejected, because the delete, checkpoint and VACUUM below run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted rather than the table dropped, so the schema and identity hash stay in
      // place.
      _db.execSQL("DELETE FROM `auth`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletion into the main file;
      // VACUUM then reclaims space, but only when no outer transaction is open, since SQLite
      // cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the auth table is tracked for invalidation; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "auth");
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations are registered for this database.
    return new ArrayList<>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SyncTask is registered with an empty list, meaning it requires no type converters.
    _typeConvertersMap.put(SyncTask.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SyncTask getAuthDao() {
    // The fast path returns the cached DAO without locking; the second check inside synchronized
    // ensures only one AuthDao is created even when threads race here.
    if (_authDao != null) {
      return _authDao;
    } else {
      synchronized(this) {
        if(_authDao == null) {
          _authDao = new AuthDao(this);
        }
        return _authDao;
      }
    }
  }
}
