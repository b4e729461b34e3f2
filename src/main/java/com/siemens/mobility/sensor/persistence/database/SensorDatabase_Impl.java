/*
 * Sets up an SQLite store of eleven tables for sensor readings, sensor configurations and log
 * entries, and connects it to Room's open, migrate and validate steps. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configured SQLite helper. That delegate creates the tables and
 * indices on a new file, checks the live schema against the expected TableInfo of each table when
 * the file opens, and drops the tables for destructive migrations. Each of the eleven DAO getters
 * lazily builds one DAO bound to this instance and caches it. clearAllTables empties every table
 * in one transaction and then compacts the file. The same eleven table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * and all five lists must change together.
 */
package com.siemens.mobility.sensor.persistence.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.siemens.mobility.sensor.persistence.dao.logging.SensorLogDao;
import com.siemens.mobility.sensor.persistence.dao.logging.SensorLogDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.AccelerationDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.AccelerationDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.ActivityDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.ActivityDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.BeaconDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.BeaconDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.IBeaconDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.IBeaconDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.LocationDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.LocationDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.OrientationDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.OrientationDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepLegDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepLegDao_Impl;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepSequenceDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepSequenceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of the abstract SensorDatabase that fills in its DAO accessors and schema hooks;
 * every DAO it returns is constructed with this instance, so they all share its open helper and
 * transactions.
 */
@SuppressWarnings("unchecked")
public final class SensorDatabase_Impl extends SensorDatabase {
  /**
   * Each DAO field stays null until its getter first runs and is then assigned at most once,
   * inside a block synchronized on this instance; volatile lets threads that skip the lock see a
   * fully built DAO.
   */
  private volatile LocationDao _locationDao;

  private volatile ActivityDao _activityDao;

  private volatile BeaconDao _beaconDao;

  private volatile IBeaconDao _iBeaconDao;

  private volatile StepDao _stepDao;

  private volatile StepSequenceDao _stepSequenceDao;

  private volatile StepLegDao _stepLegDao;

  private volatile OrientationDao _orientationDao;

  private volatile AccelerationDao _accelerationDao;

  private volatile SensorConfigurationDao _sensorConfigurationDao;

  private volatile SensorLogDao _sensorLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the version 36 along with this delegate and compares it with the
    // version stored in the file to choose between creating, migrating or just opening. The two
    // strings after the delegate are the hashes it checks against the value stored in
    // room_master_table; a mismatch there stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(36) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement harmless on a partly built file, because only missing
        // tables are added. location_table keys rows by timestamp, so two fixes carrying the same
        // timestamp value conflict on insert. received_at, battery_level and measurement_method
        // are its only nullable columns, and onValidateSchema must mark exactly those three with
        // notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_table` (`timestamp` INTEGER NOT NULL, `received_at` INTEGER, `timezone` TEXT NOT NULL, `elapsed_realtime_nanos` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `bearing` REAL NOT NULL, `horizontal_accuracy` REAL NOT NULL, `vertical_accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `battery_level` INTEGER, `measurement_method` INTEGER, `is_deletable` INTEGER NOT NULL, `is_filtered` INTEGER NOT NULL, `os_version` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // Each sensor table gets a non-unique index on timestamp. onValidateSchema expects these
        // exact index names, so renaming one here alone would make the next open fail validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_location_table_timestamp` ON `location_table` (`timestamp`)");
        // Every activity column is NOT NULL, so each row must carry a value for all eight activity
        // columns from in_vehicle to walking, plus is_deletable and os_version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_table` (`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `elapsed_realtime_millis` INTEGER NOT NULL, `in_vehicle` INTEGER NOT NULL, `on_bicycle` INTEGER NOT NULL, `on_foot` INTEGER NOT NULL, `running` INTEGER NOT NULL, `still` INTEGER NOT NULL, `tilting` INTEGER NOT NULL, `unknown` INTEGER NOT NULL, `walking` INTEGER NOT NULL, `is_deletable` INTEGER NOT NULL, `os_version` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_table_timestamp` ON `activity_table` (`timestamp`)");
        // data is a BLOB column, so byte arrays are stored unchanged. Every column here is NOT
        // NULL, so a reading without a device_address cannot be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beacon_table` (`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `elapsed_real_time` INTEGER NOT NULL, `no_time_sync` INTEGER NOT NULL, `data` BLOB NOT NULL, `rssi` INTEGER NOT NULL, `device_address` TEXT NOT NULL, `is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_beacon_table_timestamp` ON `beacon_table` (`timestamp`)");
        // uuid is stored as TEXT, and data_major and data_minor as integers; like the other sensor
        // tables, rows are unique per timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ibeacon_table` (`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `elapsed_real_time` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `data_major` INTEGER NOT NULL, `data_minor` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ibeacon_table_timestamp` ON `ibeacon_table` (`timestamp`)");
        // The three pedometer tables (step, step sequence, step leg) share the timestamp key and
        // the is_deletable flag. step_table has only five columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_table` (`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `uptime_nanos` INTEGER NOT NULL, `count` INTEGER NOT NULL, `is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_step_table_timestamp` ON `step_table` (`timestamp`)");
        // status is a NOT NULL TEXT column, so every step sequence row needs a status string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_sequence_table` (`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `uptime_nanos` INTEGER NOT NULL, `count` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_step_sequence_table_timestamp` ON `step_sequence_table` (`timestamp`)");
        // The leg boundaries start_time_nanos and end_time_nanos are stored as integer nanosecond
        // counts alongside the timestamp key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_leg_table` (`timestamp` INTEGER NOT NULL, `start_time_nanos` INTEGER NOT NULL, `end_time_nanos` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `count` INTEGER NOT NULL, `is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_step_leg_table_timestamp` ON `step_leg_table` (`timestamp`)");
        // The orientation row holds the rotation_x, rotation_y and rotation_z components, a scalar
        // and a heading accuracy, all as NOT NULL REAL columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orientation_table` (`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `uptime_nanos` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `rotation_x` REAL NOT NULL, `rotation_y` REAL NOT NULL, `rotation_z` REAL NOT NULL, `scalar` REAL NOT NULL, `heading_accuracy` REAL NOT NULL, `is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_orientation_table_timestamp` ON `orientation_table` (`timestamp`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acceleration_table` (`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `uptime_nanos` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `acceleration_x` REAL NOT NULL, `acceleration_y` REAL NOT NULL, `acceleration_z` REAL NOT NULL, `is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_acceleration_table_timestamp` ON `acceleration_table` (`timestamp`)");
        // sensor_configurations is keyed by the component text, so saving a second configuration
        // for the same component hits the primary key. This table has no index, and validation
        // expects none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sensor_configurations` (`component` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `model_version` INTEGER NOT NULL, `configuration` TEXT NOT NULL, PRIMARY KEY(`component`))");
        // log_table uses a TEXT timestamp as its primary key, so two entries whose timestamp
        // strings are equal conflict. type is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_table` (`timestamp` TEXT NOT NULL, `tag` TEXT NOT NULL, `type` TEXT, `origin` TEXT NOT NULL, `message` TEXT NOT NULL, `timezone` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
        // room_master_table sits outside the entity tables and is left alone by dropAllTables.
        // INSERT OR REPLACE keeps a single row under its fixed id, so recreating the tables
        // overwrites the stored hash rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8978535ede9d860a24948e2a8d93dfa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same eleven tables that createAllTables builds. IF EXISTS lets a partly
        // created file be wiped without errors.
        _db.execSQL("DROP TABLE IF EXISTS `location_table`");
        _db.execSQL("DROP TABLE IF EXISTS `activity_table`");
        _db.execSQL("DROP TABLE IF EXISTS `beacon_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ibeacon_table`");
        _db.execSQL("DROP TABLE IF EXISTS `step_table`");
        _db.execSQL("DROP TABLE IF EXISTS `step_sequence_table`");
        _db.execSQL("DROP TABLE IF EXISTS `step_leg_table`");
        _db.execSQL("DROP TABLE IF EXISTS `orientation_table`");
        _db.execSQL("DROP TABLE IF EXISTS `acceleration_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sensor_configurations`");
        _db.execSQL("DROP TABLE IF EXISTS `log_table`");
        // mCallbacks may be null when no callbacks were registered. The indexed loop reads the
        // size once and calls each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables on a new file, so registered callbacks
        // find every table already present and can seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Saves the opened connection in the base class first and then prepares the invalidation
        // tracker on it. Callbacks that run queries from their own onOpen therefore find both in
        // place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes the FTS content-sync triggers that DBUtil
        // finds, so a migration does not trip over them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The check builds, for each table, a TableInfo of the expected columns, foreign keys and
        // indices. It reads the real table with TableInfo.read and compares the two with equals.
        // The map's starting capacity, 16 here, matches the number of columns the table declares.
        final HashMap<String, TableInfo.Column> _columnsLocationTable = new HashMap<String, TableInfo.Column>(16);
        // The TableInfo.Column arguments are: name, declared type, notNull, position in the
        // primary key (1 for the first key column, 0 for none), default value (none here) and
        // origin. timestamp is key position 1 in every sensor table.
        _columnsLocationTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false marks a column that may hold NULL. It must match a column declared without
        // NOT NULL in createAllTables, or equals fails.
        _columnsLocationTable.put("received_at", new TableInfo.Column("received_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("elapsed_realtime_nanos", new TableInfo.Column("elapsed_realtime_nanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("horizontal_accuracy", new TableInfo.Column("horizontal_accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("vertical_accuracy", new TableInfo.Column("vertical_accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("battery_level", new TableInfo.Column("battery_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("measurement_method", new TableInfo.Column("measurement_method", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("is_filtered", new TableInfo.Column("is_filtered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("os_version", new TableInfo.Column("os_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set means the schema declares no foreign keys. Any foreign key
        // found in the file makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationTable = new HashSet<TableInfo.Index>(1);
        // The TableInfo.Index arguments are: index name, unique (false), the indexed columns and
        // their sort orders. It must mirror the CREATE INDEX statement for this table.
        _indicesLocationTable.add(new TableInfo.Index("index_location_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoLocationTable = new TableInfo("location_table", _columnsLocationTable, _foreignKeysLocationTable, _indicesLocationTable);
        // TableInfo.read inspects the table as it exists in the open file. If the table is
        // missing, the result has no columns and cannot equal the expected info.
        final TableInfo _existingLocationTable = TableInfo.read(_db, "location_table");
        // Example: if a file's location_table lacked is_filtered, the expected info has 16 columns
        // and the found one 15, so equals returns false and validation stops here.
        if (!_infoLocationTable.equals(_existingLocationTable)) {
          // The failure result names the table and its entity, then prints the expected and found
          // descriptions. The check returns on the first mismatch, so later tables are not
          // examined in that run.
          return new RoomOpenHelper.ValidationResult(false, "location_table(com.siemens.mobility.sensor.persistence.entity.sensors.Location).\n"
                  + " Expected:\n" + _infoLocationTable + "\n"
                  + " Found:\n" + _existingLocationTable);
        }
        // All thirteen activity columns are NOT NULL. Only timestamp has a primary-key position.
        final HashMap<String, TableInfo.Column> _columnsActivityTable = new HashMap<String, TableInfo.Column>(13);
        _columnsActivityTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("elapsed_realtime_millis", new TableInfo.Column("elapsed_realtime_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("in_vehicle", new TableInfo.Column("in_vehicle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("on_bicycle", new TableInfo.Column("on_bicycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("on_foot", new TableInfo.Column("on_foot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("running", new TableInfo.Column("running", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("still", new TableInfo.Column("still", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("tilting", new TableInfo.Column("tilting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("unknown", new TableInfo.Column("unknown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("walking", new TableInfo.Column("walking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("os_version", new TableInfo.Column("os_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityTable = new HashSet<TableInfo.Index>(1);
        _indicesActivityTable.add(new TableInfo.Index("index_activity_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoActivityTable = new TableInfo("activity_table", _columnsActivityTable, _foreignKeysActivityTable, _indicesActivityTable);
        final TableInfo _existingActivityTable = TableInfo.read(_db, "activity_table");
        if (!_infoActivityTable.equals(_existingActivityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_table(com.siemens.mobility.sensor.persistence.entity.sensors.Activity).\n"
                  + " Expected:\n" + _infoActivityTable + "\n"
                  + " Found:\n" + _existingActivityTable);
        }
        // The beacon check expects eight columns, including the BLOB data column, and no nullable
        // ones.
        final HashMap<String, TableInfo.Column> _columnsBeaconTable = new HashMap<String, TableInfo.Column>(8);
        _columnsBeaconTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconTable.put("elapsed_real_time", new TableInfo.Column("elapsed_real_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconTable.put("no_time_sync", new TableInfo.Column("no_time_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconTable.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconTable.put("rssi", new TableInfo.Column("rssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconTable.put("device_address", new TableInfo.Column("device_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeaconTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeaconTable = new HashSet<TableInfo.Index>(1);
        _indicesBeaconTable.add(new TableInfo.Index("index_beacon_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoBeaconTable = new TableInfo("beacon_table", _columnsBeaconTable, _foreignKeysBeaconTable, _indicesBeaconTable);
        final TableInfo _existingBeaconTable = TableInfo.read(_db, "beacon_table");
        if (!_infoBeaconTable.equals(_existingBeaconTable)) {
          return new RoomOpenHelper.ValidationResult(false, "beacon_table(com.siemens.mobility.sensor.persistence.entity.sensors.Beacon).\n"
                  + " Expected:\n" + _infoBeaconTable + "\n"
                  + " Found:\n" + _existingBeaconTable);
        }
        // The iBeacon check expects nine columns, all NOT NULL, with the timestamp index as the
        // only index.
        final HashMap<String, TableInfo.Column> _columnsIbeaconTable = new HashMap<String, TableInfo.Column>(9);
        _columnsIbeaconTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIbeaconTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIbeaconTable.put("elapsed_real_time", new TableInfo.Column("elapsed_real_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIbeaconTable.put("rssi", new TableInfo.Column("rssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIbeaconTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIbeaconTable.put("data_major", new TableInfo.Column("data_major", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIbeaconTable.put("data_minor", new TableInfo.Column("data_minor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIbeaconTable.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIbeaconTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIbeaconTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIbeaconTable = new HashSet<TableInfo.Index>(1);
        _indicesIbeaconTable.add(new TableInfo.Index("index_ibeacon_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoIbeaconTable = new TableInfo("ibeacon_table", _columnsIbeaconTable, _foreignKeysIbeaconTable, _indicesIbeaconTable);
        final TableInfo _existingIbeaconTable = TableInfo.read(_db, "ibeacon_table");
        if (!_infoIbeaconTable.equals(_existingIbeaconTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ibeacon_table(com.siemens.mobility.sensor.persistence.entity.sensors.IBeacon).\n"
                  + " Expected:\n" + _infoIbeaconTable + "\n"
                  + " Found:\n" + _existingIbeaconTable);
        }
        // The step check expects five columns. The same timestamp, timezone, uptime_nanos, count
        // and is_deletable columns reappear in the sequence table below, which adds status.
        final HashMap<String, TableInfo.Column> _columnsStepTable = new HashMap<String, TableInfo.Column>(5);
        _columnsStepTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepTable.put("uptime_nanos", new TableInfo.Column("uptime_nanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepTable = new HashSet<TableInfo.Index>(1);
        _indicesStepTable.add(new TableInfo.Index("index_step_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoStepTable = new TableInfo("step_table", _columnsStepTable, _foreignKeysStepTable, _indicesStepTable);
        final TableInfo _existingStepTable = TableInfo.read(_db, "step_table");
        if (!_infoStepTable.equals(_existingStepTable)) {
          return new RoomOpenHelper.ValidationResult(false, "step_table(com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step).\n"
                  + " Expected:\n" + _infoStepTable + "\n"
                  + " Found:\n" + _existingStepTable);
        }
        // The step sequence check expects six columns, and status must be a TEXT column that is
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsStepSequenceTable = new HashMap<String, TableInfo.Column>(6);
        _columnsStepSequenceTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepSequenceTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepSequenceTable.put("uptime_nanos", new TableInfo.Column("uptime_nanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepSequenceTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepSequenceTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepSequenceTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepSequenceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepSequenceTable = new HashSet<TableInfo.Index>(1);
        _indicesStepSequenceTable.add(new TableInfo.Index("index_step_sequence_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoStepSequenceTable = new TableInfo("step_sequence_table", _columnsStepSequenceTable, _foreignKeysStepSequenceTable, _indicesStepSequenceTable);
        final TableInfo _existingStepSequenceTable = TableInfo.read(_db, "step_sequence_table");
        if (!_infoStepSequenceTable.equals(_existingStepSequenceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "step_sequence_table(com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence).\n"
                  + " Expected:\n" + _infoStepSequenceTable + "\n"
                  + " Found:\n" + _existingStepSequenceTable);
        }
        // The columns are put into the map in a different order from the CREATE statement. That is
        // harmless, because the map is keyed by column name and equality does not depend on column
        // order.
        final HashMap<String, TableInfo.Column> _columnsStepLegTable = new HashMap<String, TableInfo.Column>(6);
        _columnsStepLegTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLegTable.put("start_time_nanos", new TableInfo.Column("start_time_nanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLegTable.put("end_time_nanos", new TableInfo.Column("end_time_nanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLegTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLegTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLegTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepLegTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepLegTable = new HashSet<TableInfo.Index>(1);
        _indicesStepLegTable.add(new TableInfo.Index("index_step_leg_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoStepLegTable = new TableInfo("step_leg_table", _columnsStepLegTable, _foreignKeysStepLegTable, _indicesStepLegTable);
        final TableInfo _existingStepLegTable = TableInfo.read(_db, "step_leg_table");
        if (!_infoStepLegTable.equals(_existingStepLegTable)) {
          return new RoomOpenHelper.ValidationResult(false, "step_leg_table(com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg).\n"
                  + " Expected:\n" + _infoStepLegTable + "\n"
                  + " Found:\n" + _existingStepLegTable);
        }
        // The orientation check expects ten columns. The five REAL columns rotation_x through
        // heading_accuracy must all be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOrientationTable = new HashMap<String, TableInfo.Column>(10);
        _columnsOrientationTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("uptime_nanos", new TableInfo.Column("uptime_nanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("rotation_x", new TableInfo.Column("rotation_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("rotation_y", new TableInfo.Column("rotation_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("rotation_z", new TableInfo.Column("rotation_z", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("scalar", new TableInfo.Column("scalar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("heading_accuracy", new TableInfo.Column("heading_accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrientationTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrientationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrientationTable = new HashSet<TableInfo.Index>(1);
        _indicesOrientationTable.add(new TableInfo.Index("index_orientation_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoOrientationTable = new TableInfo("orientation_table", _columnsOrientationTable, _foreignKeysOrientationTable, _indicesOrientationTable);
        final TableInfo _existingOrientationTable = TableInfo.read(_db, "orientation_table");
        if (!_infoOrientationTable.equals(_existingOrientationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "orientation_table(com.siemens.mobility.sensor.persistence.entity.sensors.Orientation).\n"
                  + " Expected:\n" + _infoOrientationTable + "\n"
                  + " Found:\n" + _existingOrientationTable);
        }
        // The acceleration check expects eight columns, three of them REAL acceleration
        // components.
        final HashMap<String, TableInfo.Column> _columnsAccelerationTable = new HashMap<String, TableInfo.Column>(8);
        _columnsAccelerationTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerationTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerationTable.put("uptime_nanos", new TableInfo.Column("uptime_nanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerationTable.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerationTable.put("acceleration_x", new TableInfo.Column("acceleration_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerationTable.put("acceleration_y", new TableInfo.Column("acceleration_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerationTable.put("acceleration_z", new TableInfo.Column("acceleration_z", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerationTable.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccelerationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccelerationTable = new HashSet<TableInfo.Index>(1);
        _indicesAccelerationTable.add(new TableInfo.Index("index_acceleration_table_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoAccelerationTable = new TableInfo("acceleration_table", _columnsAccelerationTable, _foreignKeysAccelerationTable, _indicesAccelerationTable);
        final TableInfo _existingAccelerationTable = TableInfo.read(_db, "acceleration_table");
        if (!_infoAccelerationTable.equals(_existingAccelerationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "acceleration_table(com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration).\n"
                  + " Expected:\n" + _infoAccelerationTable + "\n"
                  + " Found:\n" + _existingAccelerationTable);
        }
        // Here the primary key is the TEXT column component at position 1, not a timestamp. That
        // matches PRIMARY KEY(`component`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSensorConfigurations = new HashMap<String, TableInfo.Column>(4);
        _columnsSensorConfigurations.put("component", new TableInfo.Column("component", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorConfigurations.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorConfigurations.put("model_version", new TableInfo.Column("model_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorConfigurations.put("configuration", new TableInfo.Column("configuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensorConfigurations = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set is empty, matching the absence of CREATE INDEX for
        // sensor_configurations. Adding an index to the file alone would fail this check.
        final HashSet<TableInfo.Index> _indicesSensorConfigurations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensorConfigurations = new TableInfo("sensor_configurations", _columnsSensorConfigurations, _foreignKeysSensorConfigurations, _indicesSensorConfigurations);
        final TableInfo _existingSensorConfigurations = TableInfo.read(_db, "sensor_configurations");
        if (!_infoSensorConfigurations.equals(_existingSensorConfigurations)) {
          return new RoomOpenHelper.ValidationResult(false, "sensor_configurations(com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration).\n"
                  + " Expected:\n" + _infoSensorConfigurations + "\n"
                  + " Found:\n" + _existingSensorConfigurations);
        }
        // The log check expects six columns with a TEXT primary key on timestamp, and type as the
        // only nullable column.
        final HashMap<String, TableInfo.Column> _columnsLogTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLogTable.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogTable = new TableInfo("log_table", _columnsLogTable, _foreignKeysLogTable, _indicesLogTable);
        final TableInfo _existingLogTable = TableInfo.read(_db, "log_table");
        if (!_infoLogTable.equals(_existingLogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "log_table(com.siemens.mobility.common.persistence.entity.Log).\n"
                  + " Expected:\n" + _infoLogTable + "\n"
                  + " Found:\n" + _existingLogTable);
        }
        // Success is returned only after all eleven tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty because this schema has nothing to restore after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d8978535ede9d860a24948e2a8d93dfa", "d650ed3c12dfd9b3810a9e5e5cd256fc");
    // The file name comes from the configuration. With SupportSQLiteOpenHelper, a null name gives
    // an in-memory database. The RoomOpenHelper built above is installed as the callback, so its
    // create, upgrade and open hooks drive the steps defined in the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen in the configuration decides which SQLite helper implementation backs the
    // database; this method only describes what to open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so no table
    // names need remapping for change tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here can be observed for changes. Adding a table elsewhere without
    // listing it here means observers of that table are never notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "location_table","activity_table","beacon_table","ibeacon_table","step_table","step_sequence_table","step_leg_table","orientation_table","acceleration_table","sensor_configurations","log_table");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, unless the configuration allows main-thread
    // queries, because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which runs the create, migrate and
    // validate hooks above before any rows are deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the base class so that its bookkeeping around
      // transactions applies to this clear as well.
      super.beginTransaction();
      // No table declares foreign keys, so the eleven deletes can run in any order without
      // constraint failures.
      _db.execSQL("DELETE FROM `location_table`");
      _db.execSQL("DELETE FROM `activity_table`");
      _db.execSQL("DELETE FROM `beacon_table`");
      _db.execSQL("DELETE FROM `ibeacon_table`");
      _db.execSQL("DELETE FROM `step_table`");
      _db.execSQL("DELETE FROM `step_sequence_table`");
      _db.execSQL("DELETE FROM `step_leg_table`");
      _db.execSQL("DELETE FROM `orientation_table`");
      _db.execSQL("DELETE FROM `acceleration_table`");
      _db.execSQL("DELETE FROM `sensor_configurations`");
      _db.execSQL("DELETE FROM `log_table`");
      // Reached only when every delete succeeds. If any statement throws, this mark is skipped and
      // endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and on failure, so the checkpoint and VACUUM attempt
      // follow either way.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before compaction. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already in an outer
      // transaction, it is still open after endTransaction, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so the
    // base class can match them with the converters supplied in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDao.class, ActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeaconDao.class, BeaconDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IBeaconDao.class, IBeaconDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepDao.class, StepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepSequenceDao.class, StepSequenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepLegDao.class, StepLegDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrientationDao.class, OrientationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccelerationDao.class, AccelerationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SensorConfigurationDao.class, SensorConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SensorLogDao.class, SensorLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no AutoMigrationSpec instances need to be provided when the database is
    // built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations come from this class. Any change between schema versions has to come
    // from migrations supplied through the configuration.
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation: the unsynchronized read serves every call after the first, and
   * the synchronized block builds the DAO once.
   */
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        // The second null check stops two threads that both missed the fast path from each
        // building a DAO; only the first thread to take the lock assigns the field.
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * Builds the ActivityDao_Impl on the first call and returns the cached instance afterwards.
   */
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  /**
   * Builds and caches the BeaconDao_Impl bound to this database, locking only while the field is
   * still null.
   */
  @Override
  public BeaconDao beaconDao() {
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDao_Impl(this);
        }
        return _beaconDao;
      }
    }
  }

  /**
   * Builds and caches the IBeaconDao_Impl bound to this database, with the same double-checked
   * lazy creation as the other getters.
   */
  @Override
  public IBeaconDao iBeaconDao() {
    if (_iBeaconDao != null) {
      return _iBeaconDao;
    } else {
      synchronized(this) {
        if(_iBeaconDao == null) {
          _iBeaconDao = new IBeaconDao_Impl(this);
        }
        return _iBeaconDao;
      }
    }
  }

  /**
   * Returns the StepDao_Impl cached on the first call, which shares this database's connection and
   * transactions.
   */
  @Override
  public StepDao stepDao() {
    if (_stepDao != null) {
      return _stepDao;
    } else {
      synchronized(this) {
        if(_stepDao == null) {
          _stepDao = new StepDao_Impl(this);
        }
        return _stepDao;
      }
    }
  }

  /**
   * Lazily builds the StepSequenceDao_Impl. Once the volatile field is set, later calls never take
   * the lock.
   */
  @Override
  public StepSequenceDao stepSequenceDao() {
    if (_stepSequenceDao != null) {
      return _stepSequenceDao;
    } else {
      synchronized(this) {
        if(_stepSequenceDao == null) {
          _stepSequenceDao = new StepSequenceDao_Impl(this);
        }
        return _stepSequenceDao;
      }
    }
  }

  /**
   * Lazily builds the StepLegDao_Impl under the instance lock and returns the same object
   * afterwards.
   */
  @Override
  public StepLegDao stepLegDao() {
    if (_stepLegDao != null) {
      return _stepLegDao;
    } else {
      synchronized(this) {
        if(_stepLegDao == null) {
          _stepLegDao = new StepLegDao_Impl(this);
        }
        return _stepLegDao;
      }
    }
  }

  /**
   * Builds and caches the OrientationDao_Impl, with the re-check under the lock so only one is
   * ever created.
   */
  @Override
  public OrientationDao orientationDao() {
    if (_orientationDao != null) {
      return _orientationDao;
    } else {
      synchronized(this) {
        if(_orientationDao == null) {
          _orientationDao = new OrientationDao_Impl(this);
        }
        return _orientationDao;
      }
    }
  }

  /**
   * Builds and caches the AccelerationDao_Impl bound to this database.
   */
  @Override
  public AccelerationDao accelerationDao() {
    if (_accelerationDao != null) {
      return _accelerationDao;
    } else {
      synchronized(this) {
        if(_accelerationDao == null) {
          _accelerationDao = new AccelerationDao_Impl(this);
        }
        return _accelerationDao;
      }
    }
  }

  /**
   * Builds and caches the SensorConfigurationDao_Impl. All getters lock on the same instance, so
   * building any one DAO briefly blocks callers building another.
   */
  @Override
  public SensorConfigurationDao sensorConfigurationDao() {
    if (_sensorConfigurationDao != null) {
      return _sensorConfigurationDao;
    } else {
      synchronized(this) {
        if(_sensorConfigurationDao == null) {
          _sensorConfigurationDao = new SensorConfigurationDao_Impl(this);
        }
        return _sensorConfigurationDao;
      }
    }
  }

  /**
   * Builds and caches the SensorLogDao_Impl, the last of the eleven DAOs exposed by this database.
   */
  @Override
  public SensorLogDao sensorLogDao() {
    if (_sensorLogDao != null) {
      return _sensorLogDao;
    } else {
      synchronized(this) {
        if(_sensorLogDao == null) {
          _sensorLogDao = new SensorLogDao_Impl(this);
        }
        return _sensorLogDao;
      }
    }
  }
}
