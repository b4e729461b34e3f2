/*
 * Builds and opens the one-table database behind AppDatabase. createOpenHelper wraps a
 * RoomOpenHelper delegate at schema version 1. The delegate creates, drops, validates and opens
 * the `payment_item` table, and the result is handed to the configured SQLite open helper factory.
 * onOpen keeps the opened database and starts the invalidation tracker that
 * createInvalidationTracker set up to watch `payment_item`. getDao makes one PaymentItemDao per
 * instance on first use, and clearAllTables empties the table inside a transaction.
 */
package de.rendavia.mobileapi.db.room;

import android.content.Context;

import app.core.DatabaseDao;
import app.core.PaymentItemDao;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO. It is volatile so that a value written under the lock in getDao is seen by threads
   * that read it without the lock.
   */
  public volatile DatabaseDao _databaseDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two strings at the end are the identity hash and the legacy
    // hash, which Room compares with the hash stored in room_master_table to decide whether an
    // existing file matches this schema.
    final RoomOpenHelper _openDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `method` TEXT NOT NULL, `properties` TEXT NOT NULL, `modified_at` INTEGER, `is_default` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same identity hash that is passed to the helper below, so a later open
        // of this file finds a matching hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22b154cb49e38c0713966ad8f9a5ea49')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `payment_item`");
        // The callbacks run only after the table is gone. A null list means no callbacks were
        // registered.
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
        // Kept so the instance works on the opened database. The tracker is set up before any
        // callback's onOpen runs.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPaymentItem = new HashMap<String, TableInfo.Column>(6);
        _columnsPaymentItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPaymentItem.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsPaymentItem.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
        _columnsPaymentItem.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, 1));
        _columnsPaymentItem.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", false, 0, null, 1));
        _columnsPaymentItem.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPaymentItem = new HashSet(0);
        final HashSet _indicesPaymentItem = new HashSet(0);
        final TableInfo _infoPaymentItem = new TableInfo("payment_item", _columnsPaymentItem, _foreignKeysPaymentItem, _indicesPaymentItem);
        final TableInfo _existingPaymentItem = TableInfo.read(db, "payment_item");
        // Any difference in columns, types, nullability, primary key position, foreign keys or
        // indices fails validation. The message holds both layouts so the mismatch can be read
        // off.
        if (!_infoPaymentItem.equals(_existingPaymentItem)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_item(app.core.PaymentItemEntity).\n"
                  + " Expected:\n" + _infoPaymentItem + "\n"
                  + " Found:\n" + _existingPaymentItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "22b154cb49e38c0713966ad8f9a5ea49", "3b1ff6b9137a8adadb1ca6cbc89f0bca");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder;
    Context context = configuration.context;
    String name = configuration.name;
    _sqliteConfigBuilder = new SupportSQLiteOpenHelper.Configuration(context, name, _openDelegate, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `payment_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after endTransaction, so it also runs when the delete failed. The
      // checkpoint moves the WAL contents into the main file first. VACUUM is skipped while an
      // outer transaction is still open, because SQLite cannot VACUUM inside a transaction.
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
    // Only `payment_item` is tracked, with no shadow tables or views, so observers of queries on
    // it are told when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "payment_item");
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto migrations are declared, and each call returns a new empty list.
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
    // The DAO's required converter classes are listed here so Room can check that each one was
    // supplied to the database builder.
    _typeConvertersMap.put(DatabaseDao.class, PaymentItemDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final DatabaseDao getDao() {
    // Double-checked lazy creation. The unlocked read is the fast path once the field is set. The
    // second null check under the lock keeps two threads from each making a DAO, so every caller
    // gets the same one.
    if (_databaseDao != null) {
      return _databaseDao;
    } else {
      synchronized(this) {
        if(_databaseDao == null) {
          _databaseDao = new PaymentItemDao(this);
        }
        return _databaseDao;
      }
    }
  }
}
