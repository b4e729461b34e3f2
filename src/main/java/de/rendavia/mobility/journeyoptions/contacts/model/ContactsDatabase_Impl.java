/*
 * Implements the contact database on Room around one table, journeyoptions_contact, and a lazily
 * built ContactDao. createOpenHelper passes a version-1 delegate to the configured SQLite helper
 * factory. That delegate creates or drops the table and stores the opened database before starting
 * invalidation tracking. It also compares the live table against the expected columns. The
 * invalidation tracker watches only this table, and the database declares no type converters,
 * auto-migration specs or auto-migrations.
 */
package de.rendavia.mobility.journeyoptions.contacts.model;

import android.content.Context;

import app.core.ContactDao;
import app.core.ContactQueries;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import kotlin.jvm.internal.Intrinsics;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDatabase_Impl extends ContactsDatabase {
  // Cached query object; volatile so a value written under the lock in contactDao is seen by
  // threads that read it without the lock.
  public volatile ContactDao _contactDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate for schema version 1; the first hash string passed after it is the same value that
    // createAllTables writes into room_master_table.
    final RoomOpenHelper openDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // All six columns are nullable, including the INTEGER primary key id; dateOfBirth and
        // hasBahnCard are stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `journeyoptions_contact` (`id` INTEGER, `gender` TEXT, `firstName` TEXT, `lastName` TEXT, `dateOfBirth` INTEGER, `hasBahnCard` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, so creating the tables again overwrites
        // the stored hash instead of failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19db05d82acf7d5224e26aa9ed1a0836')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `journeyoptions_contact`");
        // Callbacks hear of the destructive migration only after the table is gone; a null
        // callback list is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker initialised before any onOpen
        // callback runs, so callbacks see both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // After a migration any FTS sync triggers are dropped; this schema has no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each expected column gives name, SQL type, a not-null flag that is false for all six,
        // and a primary key position that is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsJourneyoptionsContact = new HashMap<String, TableInfo.Column>(6);
        _columnsJourneyoptionsContact.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsJourneyoptionsContact.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsJourneyoptionsContact.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsJourneyoptionsContact.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsJourneyoptionsContact.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "INTEGER", false, 0, null, 1));
        // Adds the last column and returns an empty set for the foreign keys
        _columnsJourneyoptionsContact.put("hasBahnCard", new TableInfo.Column("hasBahnCard", "INTEGER", false, 0, null, 1));
        // The expected table declares no foreign keys and no indices.
        final HashSet _foreignKeysJourneyoptionsContact = new HashSet<>(0);
        final HashSet _indicesJourneyoptionsContact = new HashSet<>(0);
        final TableInfo _infoJourneyoptionsContact = new TableInfo("journeyoptions_contact", _columnsJourneyoptionsContact, _foreignKeysJourneyoptionsContact, _indicesJourneyoptionsContact);
        final TableInfo _existingJourneyoptionsContact = TableInfo.read(db, "journeyoptions_contact");
        // A mismatch, for example a live table without hasBahnCard, returns an invalid result
        // whose message prints both the expected and the found table info.
        if (!_infoJourneyoptionsContact.equals(_existingJourneyoptionsContact)) {
          return new RoomOpenHelper.ValidationResult(false,
                  "journeyoptions_contact(de.rendavia.mobility.journeyoptions.contacts.model.ContactEntity).\n Expected:\n"
                  + _infoJourneyoptionsContact + "\n Found:\n" + _existingJourneyoptionsContact);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "19db05d82acf7d5224e26aa9ed1a0836", "0e4dc33db91eea2d4c9b3ec546561cd7");
    final Context context = config.context;
    // Fails before the helper configuration is built if the database configuration carries no
    // context.
    Intrinsics.checkNotNullParameter(context, "context");
    final String name = config.name;
    final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openDelegate, false, false);
    return config.sqliteOpenHelperFactory.create(configuration);
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; the delete runs in a transaction, and the checkpoint and
    // VACUUM sit in finally so they run even when the delete throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `journeyoptions_contact`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main database file before VACUUM
      // compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open on this
      // connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker observes only journeyoptions_contact.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "journeyoptions_contact");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ContactQueries maps to an empty list, so it requires no type converters.
    _typeConvertersMap.put(ContactQueries.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final ContactQueries contactDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each building a ContactDao.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao(this);
        }
        return _contactDao;
      }
    }
  }
}
