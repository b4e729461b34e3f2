/*
 * Defines the Room database's SQLite schema and hands out one lazily created data-access object
 * per getter. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates
 * and re-triggers 19 tables, and whose onOpen stores the connection, turns on foreign keys and
 * starts the invalidation tracker. createInvalidationTracker lists the same 19 tables, with the
 * full-text table mapped to its content table, so change notifications cover each of them.
 * clearAllTables empties them in one transaction and then checkpoints and vacuums the file. The
 * DAO getters all lock on this instance and each caches the DAO it builds with this database.
 */
package de.rendavia.xixo.sdk.internal.room;

import android.content.Context;

import app.core.StationDao;
import app.core.StationDaoImpl;
import app.core.MessageDao;
import app.core.BeoutSignalUpdateDao;
import app.core.TicketRepository5;
import app.core.PedometerDao;
import app.core.GeoPositionDao;
import app.core.GeoPositionDaoImpl;
import app.core.LogDao;
import app.core.LogDaoImpl;
import app.core.ActivityRecognitionDao;
import app.core.ActivityRecognitionDaoImpl;
import app.core.CiCoActionDao;
import app.core.CiCoActionDao_Impl;
import app.core.ItemStore2;
import app.core.BeaconDao_Impl;
import app.core.TripStore;
import app.core.IBeaconDao;
import app.core.ReadinessService;
import app.core.TravelPermissionDaoImpl;
import app.core.CheckInInformationDao;
import app.core.TariffSelectionDao;
import app.core.TariffSelectionDaoImpl;
import app.core.CustomerDataStore2;
import app.core.StopAreaDao;
import app.core.SyncRepository;
import app.core.KdNodeDao_Impl;
import app.core.FieldDeviceDao;
import app.core.JourneyOptionsDocumentDao;
import app.core.JourneyOptionsDocumentDao_Impl;
import app.core.DetectorProbabilitiesConverter;
import app.core.CeViewModelHolder;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.FtsTableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.util.DBUtil;

/**
 * Overrides XiXoDatabase's DAO getters and RoomDatabase's schema hooks. The table names appear in
 * separate lists in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, so adding, renaming or removing a table means editing every one of those
 * lists and the matching validation block; a table left out of one list is silently skipped by
 * that step.
 */
public final class XiXoDatabase_Impl extends XiXoDatabase {

    /**
     * Each volatile DAO field starts null and is filled by its getter inside a block synchronized
     * on this instance. Volatile lets the getter's unlocked first read see a DAO that another
     * thread has fully constructed, so no thread gets a half-built object. This one holds a
     * StationDaoImpl but is handed out as StationDao.
     */
    public volatile StationDaoImpl intermediateStationDao;

    /**
     * Holds a BeoutSignalUpdateDao, but getBeOutSignalUpdateDao returns it as MessageDao, so the
     * assignment only compiles because BeoutSignalUpdateDao is a MessageDao; changing either type
     * breaks that getter.
     */
    public volatile BeoutSignalUpdateDao beOutSignalUpdateDao;

    /**
     * Holds a PedometerDao that getPedometerDao returns as TicketRepository5; the field type and
     * the getter's return type differ, and the getter relies on PedometerDao implementing
     * TicketRepository5.
     */
    public volatile PedometerDao pedometerDao;

    /**
     * Holds the concrete GeoPositionDaoImpl; callers only see it through the GeoPositionDao return
     * type of getGeoPositionDao.
     */
    public volatile GeoPositionDaoImpl geoPositionDao;

    /**
     * Holds the concrete LogDaoImpl, handed out as LogDao for the log table.
     */
    public volatile LogDaoImpl logDao;

    /**
     * Holds the concrete ActivityRecognitionDaoImpl, handed out as ActivityRecognitionDao; the
     * activity_recognitions and detected_activities tables are linked by the foreign key declared
     * in createAllTables.
     */
    public volatile ActivityRecognitionDaoImpl activityRecognitionDao;

    /**
     * Holds the concrete CiCoActionDao_Impl, handed out as CiCoActionDao.
     */
    public volatile CiCoActionDao_Impl ciCoActionDao;

    /**
     * Holds a BeaconDao_Impl that getBeaconDao returns as ItemStore2, so BeaconDao_Impl must
     * implement ItemStore2.
     */
    public volatile BeaconDao_Impl beaconDao;

    /**
     * Holds an IBeaconDao that getIBeaconDao returns as TripStore; IBeaconDao is built with new
     * here, so it is a concrete class despite its name.
     */
    public volatile IBeaconDao iBeaconDao;

    /**
     * Holds a TravelPermissionDaoImpl that getTravelPermissionDao returns as ReadinessService, the
     * key that getRequiredTypeConverters pairs with CeViewModelHolder.
     */
    public volatile TravelPermissionDaoImpl travelPermissionDao;

    /**
     * Holds a CheckInInformationDao built directly with new, so the declared type and the returned
     * type are the same class.
     */
    public volatile CheckInInformationDao checkInInformationDao;

    /**
     * Holds the concrete TariffSelectionDaoImpl, handed out as TariffSelectionDao, which
     * getRequiredTypeConverters pairs with CeViewModelHolder.
     */
    public volatile TariffSelectionDaoImpl tariffSelectionDao;

    /**
     * Holds a StopAreaDao that getStopAreaDao returns as CustomerDataStore2.
     */
    public volatile StopAreaDao stopAreaDao;

    /**
     * Holds a KdNodeDao_Impl that getKdNodeDao returns as SyncRepository.
     */
    public volatile KdNodeDao_Impl kdNodeDao;

    /**
     * Holds a FieldDeviceDao built directly with new; both station_field_devices and
     * vehicle_field_devices exist in the schema next to it.
     */
    public volatile FieldDeviceDao fieldDeviceDao;

    /**
     * Holds the concrete JourneyOptionsDocumentDao_Impl, handed out as JourneyOptionsDocumentDao.
     */
    public volatile JourneyOptionsDocumentDao_Impl journeyOptionsDocumentDao;

    /**
     * Builds the open helper but does not open the file; the delegate's callbacks run later, when
     * the helper first opens the database for reading or writing.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The integer given to the Delegate is the schema version, 15, which RoomOpenHelper
        // compares with the version stored in the file to choose between create, migrate or plain
        // open. The first hash literal after the delegate is the same one createAllTables writes
        // into room_master_table; on open RoomOpenHelper reads the stored value and fails when it
        // equals neither literal, so any DDL change here must move together with that literal and
        // the insert in createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
            // Runs on a file with no tables yet, or after dropAllTables during a destructive
            // migration; RoomOpenHelper calls it before the delegate's onCreate, so callbacks
            // there see a complete schema.
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // Every CREATE uses IF NOT EXISTS, so repeating the method over a partly built
                // file only adds what is missing. Column order, types, NOT NULL flags and defaults
                // in each statement must match the TableInfo that onValidateSchema builds for the
                // same table, or the next migration's validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `intermediate_stations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordingId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `parentId` TEXT, `stationId` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `signalOrigin` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL)");
                // projectedBeOut is the only nullable column of beout_signal_update; validation
                // below marks it notNull false and all others true.
                db.execSQL("CREATE TABLE IF NOT EXISTS `beout_signal_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `updateType` TEXT NOT NULL, `intervalStart` INTEGER NOT NULL, `intervalEnd` INTEGER NOT NULL, `signal` INTEGER NOT NULL, `signalChange` INTEGER NOT NULL, `projectedBeOut` INTEGER, `detectorProbabilities` TEXT NOT NULL, `uploaded` INTEGER NOT NULL)");
                // pedometer_data has no nullable column and no default, so every insert must
                // supply all six values or SQLite rejects the row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pedometer_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `numberOfSteps` INTEGER NOT NULL)");
                // altitude, velocity, horizontalAccuracy and provider are nullable, so a position
                // may be stored with only time and coordinates.
                db.execSQL("CREATE TABLE IF NOT EXISTS `geo_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL, `velocity` REAL, `horizontalAccuracy` REAL, `provider` TEXT, `uploaded` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `tag` TEXT NOT NULL, `message` TEXT NOT NULL, `code` INTEGER NOT NULL)");
                // DEFAULT 0 fills uploaded when an insert leaves it out; validation expects the
                // default text "0" for this column, so changing the DDL default alone makes
                // validation fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `activity_recognitions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL DEFAULT 0)");
                // ON DELETE CASCADE only works while foreign keys are on for the connection, which
                // onOpen sets. Example: deleting the activity_recognitions row with id 3 also
                // deletes every detected_activities row whose activityRecognitionId is 3;
                // inserting a child with activityRecognitionId 99 and no parent 99 is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `detected_activities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityRecognitionId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, FOREIGN KEY(`activityRecognitionId`) REFERENCES `activity_recognitions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes the child column of the foreign key so the cascade and lookups by parent
                // id do not scan the whole table; validation expects this exact name, non-unique,
                // ascending.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_detected_activities_activityRecognitionId` ON `detected_activities` (`activityRecognitionId`)");
                // latitude, longitude, stationId and stationSignalOrigin are nullable, while
                // manualStationSelection must be present on every row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ci_co_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `actionName` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `stationId` TEXT, `manualStationSelection` INTEGER NOT NULL, `stationSignalOrigin` INTEGER)");
                // data is a NOT NULL BLOB, so each beacon row carries its raw bytes; an empty byte
                // array is allowed but a null one is not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `beacons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `data` BLOB NOT NULL, `rssi` INTEGER NOT NULL, `elapsedRealTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `processingTimeOffset` INTEGER NOT NULL, `noTimeSync` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL)");
                // Like activity_recognitions, ibeacons gives uploaded a DEFAULT 0 that validation
                // checks as "0".
                db.execSQL("CREATE TABLE IF NOT EXISTS `ibeacons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `dataMajor` INTEGER NOT NULL, `dataMinor` INTEGER NOT NULL, `elapsedRealTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `processingTimeOffset` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL, `uploaded` INTEGER NOT NULL DEFAULT 0)");
                // Only tariffSelection and tsTicketTemplate may be null in travel_permissions;
                // every other column, including the personal fields, is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `travel_permissions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `validFrom` INTEGER NOT NULL, `validUntil` INTEGER NOT NULL, `ticketId` TEXT NOT NULL, `conductorInformation` TEXT NOT NULL, `productDescription` TEXT NOT NULL, `travelClass` INTEGER NOT NULL, `securityElement` TEXT NOT NULL, `tariffSelection` TEXT, `tsTicketTemplate` TEXT)");
                // viewedTravelPermission defaults to 0 and validation expects that default.
                db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_information` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `originStationId` TEXT NOT NULL, `originStationDisplayName` TEXT NOT NULL, `checkInTimeStamp` INTEGER NOT NULL, `viewedTravelPermission` INTEGER NOT NULL DEFAULT 0)");
                // userId is the whole primary key, so the table holds at most one row per userId
                // and has no id column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tariff_selection` (`userId` TEXT NOT NULL, `adults` INTEGER NOT NULL, `children` INTEGER NOT NULL, `bicycles` INTEGER NOT NULL, `travelClass` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `tariffSelection` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                // center_latitude and center_longitude are NOT NULL, so every stop area needs a
                // position; parentId may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stop_areas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `externalId` TEXT NOT NULL, `importId` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL)");
                // Unique over the pair, so two stop areas may share an externalId only with
                // different importIds. Example: ("S1","A") and ("S1","B") both insert, but a
                // second ("S1","A") violates the index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stop_areas_externalId_importId` ON `stop_areas` (`externalId`, `importId`)");
                // An external-content FTS4 table: it keeps only the search index for name, and
                // reads the text itself from stop_areas by rowid. Because it is not filled
                // automatically, the four triggers below keep it in step. The unicode61 tokenizer
                // makes matching ignore letter case.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `stop_areas_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`stop_areas`)");
                // Before a stop_areas row changes, its old index entry is removed while the old
                // name is still in stop_areas; for external-content FTS4 that delete needs the old
                // values present in the content table, which is why it must run before the update.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_UPDATE BEFORE UPDATE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
                // Removes the index entry before the row leaves stop_areas, again while its old
                // name can still be read; doing it after the delete would leave the old tokens in
                // the index.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_DELETE BEFORE DELETE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
                // Re-adds the entry after an update with the row's new rowid and name. Example:
                // renaming rowid 7 from "A" to "B" first deletes docid 7, then inserts (7, "B").
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_UPDATE AFTER UPDATE ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
                // Indexes each new stop area under its rowid, so an FTS match returns docids that
                // join straight back to stop_areas.rowid.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_INSERT AFTER INSERT ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
                // Composite primary key in the order externalId then importId; validation checks
                // positions 1 and 2 for these columns, so swapping their order in the key breaks
                // it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `kd_node` (`stopAreaExternalId` TEXT NOT NULL, `stopAreaImportId` TEXT NOT NULL, `serializedKDNode` TEXT NOT NULL, PRIMARY KEY(`stopAreaExternalId`, `stopAreaImportId`))");
                // iBeacon_uuid1, iBeacon_uuid2, iBeacon_major and iBeacon_minor are nullable, so a
                // station device may be stored without iBeacon data.
                db.execSQL("CREATE TABLE IF NOT EXISTS `station_field_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beaconId` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `stationId` TEXT NOT NULL, `stationType` TEXT NOT NULL, `stationName` TEXT NOT NULL, `iBeacon_uuid1` TEXT, `iBeacon_uuid2` TEXT, `iBeacon_major` INTEGER, `iBeacon_minor` INTEGER, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL)");
                // Same nullable iBeacon columns as station_field_devices, but without station
                // fields or coordinates.
                db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_field_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beaconId` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `iBeacon_uuid1` TEXT, `iBeacon_uuid2` TEXT, `iBeacon_major` INTEGER, `iBeacon_minor` INTEGER)");
                // Keyed on documentType then language, so one row per type and language; a second
                // row for the same pair conflicts with the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `journeyoptions_document` (`documentType` TEXT NOT NULL, `language` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `optionsDocumentDto` TEXT NOT NULL, PRIMARY KEY(`documentType`, `language`))");
                // Room's bookkeeping table, not an entity; it is left out of dropAllTables,
                // invalidation and clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row holding the schema's
                // identity value, which RoomOpenHelper later compares against the hash literals
                // passed with the delegate.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d7f570d6f009312d3fdfebedff472f1')");
            }

            // Runs when Room rebuilds the schema destructively; it drops the same 19 tables
            // createAllTables makes, and SQLite drops each table's indexes and triggers with it,
            // so the detected_activities index and the four stop_areas triggers go too.
            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `intermediate_stations`");
                db.execSQL("DROP TABLE IF EXISTS `beout_signal_update`");
                db.execSQL("DROP TABLE IF EXISTS `pedometer_data`");
                db.execSQL("DROP TABLE IF EXISTS `geo_positions`");
                db.execSQL("DROP TABLE IF EXISTS `log`");
                db.execSQL("DROP TABLE IF EXISTS `activity_recognitions`");
                db.execSQL("DROP TABLE IF EXISTS `detected_activities`");
                db.execSQL("DROP TABLE IF EXISTS `ci_co_actions`");
                db.execSQL("DROP TABLE IF EXISTS `beacons`");
                db.execSQL("DROP TABLE IF EXISTS `ibeacons`");
                db.execSQL("DROP TABLE IF EXISTS `travel_permissions`");
                db.execSQL("DROP TABLE IF EXISTS `check_in_information`");
                db.execSQL("DROP TABLE IF EXISTS `tariff_selection`");
                db.execSQL("DROP TABLE IF EXISTS `stop_areas`");
                db.execSQL("DROP TABLE IF EXISTS `stop_areas_fts`");
                db.execSQL("DROP TABLE IF EXISTS `kd_node`");
                db.execSQL("DROP TABLE IF EXISTS `station_field_devices`");
                db.execSQL("DROP TABLE IF EXISTS `vehicle_field_devices`");
                db.execSQL("DROP TABLE IF EXISTS `journeyoptions_document`");
                // mCallbacks may be null when no callbacks were registered, hence the check before
                // each loop here and in onCreate and onOpen.
                final List<? extends RoomDatabase.Callback> _callbacks = XiXoDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback element : _callbacks) {
                        // Callbacks learn of the data loss only after every table is gone;
                        // RoomOpenHelper then recreates the schema through createAllTables.
                        element.onDestructiveMigration(db);
                    }
                }
            }

            // Only forwards to registered callbacks; the tables already exist because
            // RoomOpenHelper ran createAllTables first.
            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = XiXoDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback element : _callbacks) {
                        element.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // Stores the connection before anything else so that the invalidation tracker and
                // the callbacks below, and RoomDatabase's own operations, work on this connection.
                XiXoDatabase_Impl.this.mDatabase = db;
                // SQLite leaves foreign key enforcement off for each new connection, so it is
                // switched on at every open; without it the cascade from activity_recognitions to
                // detected_activities would not fire and orphan rows would be accepted.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the invalidation tracker on this connection after foreign keys are on
                // and before callbacks run, so a callback's writes are already tracked.
                XiXoDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = XiXoDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback element : _callbacks) {
                        // Callbacks run last, seeing a connection with foreign keys on and
                        // tracking ready.
                        element.onOpen(db);
                    }
                }
            }

            // Re-creates the four triggers that onPreMigrate dropped; these statements must stay
            // identical to the ones in createAllTables, or a migrated database and a fresh one
            // keep the index in sync differently.
            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_UPDATE BEFORE UPDATE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_DELETE BEFORE DELETE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_UPDATE AFTER UPDATE ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_INSERT AFTER INSERT ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                // Drops the FTS sync triggers before the migrations run, so steps that rebuild or
                // copy stop_areas do not fire index writes against a table that is being changed;
                // onPostMigrate adds them back afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected layout of each table with what the file actually holds, in the
            // same order as createAllTables, and returns at the first mismatch. RoomOpenHelper
            // treats a false result as a fatal schema error and reports the message, which names
            // the table, the entity class, and both layouts.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The map's initial capacity equals the column count. Each Column takes name,
                // declared type, notNull flag, primary-key position (0 when not in the key),
                // default value text and a fixed origin flag; here id is notNull with key position
                // 1.
                final HashMap<String, TableInfo.Column> _columnsIntermediateStations = new HashMap<String, TableInfo.Column>(10);
                _columnsIntermediateStations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsIntermediateStations.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                _columnsIntermediateStations.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                // parentId is the nullable column of intermediate_stations, matching the TEXT
                // without NOT NULL in the DDL.
                _columnsIntermediateStations.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
                _columnsIntermediateStations.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 0, null, 1));
                _columnsIntermediateStations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsIntermediateStations.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsIntermediateStations.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsIntermediateStations.put("signalOrigin", new TableInfo.Column("signalOrigin", "INTEGER", true, 0, null, 1));
                _columnsIntermediateStations.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected for this table; the empty sets must
                // still be supplied for the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysIntermediateStations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIntermediateStations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIntermediateStations = new TableInfo("intermediate_stations", _columnsIntermediateStations, _foreignKeysIntermediateStations, _indicesIntermediateStations);
                // Reads the table's real columns, keys and indices from the open file; a table
                // absent from the file reads back with no columns and so fails the comparison
                // below.
                final TableInfo _existingIntermediateStations = TableInfo.read(db, "intermediate_stations");
                if (!_infoIntermediateStations.equals(_existingIntermediateStations)) {
                    // The message carries the table name and its entity class, then the expected
                    // and found layouts, so a failure shows exactly which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "intermediate_stations(de.rendavia.xixo.sdk.internal.stationtracking.IntermediateStation).\n"
                            + " Expected:\n" + _infoIntermediateStations + "\n"
                            + " Found:\n" + _existingIntermediateStations);
                }
                // beout_signal_update expects eleven columns, with projectedBeOut the only
                // nullable one.
                final HashMap<String, TableInfo.Column> _columnsBeoutSignalUpdate = new HashMap<String, TableInfo.Column>(11);
                _columnsBeoutSignalUpdate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBeoutSignalUpdate.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("updateType", new TableInfo.Column("updateType", "TEXT", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("intervalStart", new TableInfo.Column("intervalStart", "INTEGER", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("intervalEnd", new TableInfo.Column("intervalEnd", "INTEGER", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("signal", new TableInfo.Column("signal", "INTEGER", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("signalChange", new TableInfo.Column("signalChange", "INTEGER", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("projectedBeOut", new TableInfo.Column("projectedBeOut", "INTEGER", false, 0, null, 1));
                _columnsBeoutSignalUpdate.put("detectorProbabilities", new TableInfo.Column("detectorProbabilities", "TEXT", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBeoutSignalUpdate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBeoutSignalUpdate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBeoutSignalUpdate = new TableInfo("beout_signal_update", _columnsBeoutSignalUpdate, _foreignKeysBeoutSignalUpdate, _indicesBeoutSignalUpdate);
                // Same read-and-compare as above; any difference in type, nullability, key
                // position or default makes equals false.
                final TableInfo _existingBeoutSignalUpdate = TableInfo.read(db, "beout_signal_update");
                if (!_infoBeoutSignalUpdate.equals(_existingBeoutSignalUpdate)) {
                    return new RoomOpenHelper.ValidationResult(false, "beout_signal_update(de.rendavia.xixo.sdk.internal.beout.algorithmic.BeOutSignalUpdate).\n"
                            + " Expected:\n" + _infoBeoutSignalUpdate + "\n"
                            + " Found:\n" + _existingBeoutSignalUpdate);
                }
                // pedometer_data expects six columns, all notNull, with only id in the key.
                final HashMap<String, TableInfo.Column> _columnsPedometerData = new HashMap<String, TableInfo.Column>(6);
                _columnsPedometerData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPedometerData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsPedometerData.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                _columnsPedometerData.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
                _columnsPedometerData.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
                _columnsPedometerData.put("numberOfSteps", new TableInfo.Column("numberOfSteps", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPedometerData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPedometerData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPedometerData = new TableInfo("pedometer_data", _columnsPedometerData, _foreignKeysPedometerData, _indicesPedometerData);
                final TableInfo _existingPedometerData = TableInfo.read(db, "pedometer_data");
                if (!_infoPedometerData.equals(_existingPedometerData)) {
                    return new RoomOpenHelper.ValidationResult(false, "pedometer_data(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.pedometer.PedometerData).\n"
                            + " Expected:\n" + _infoPedometerData + "\n"
                            + " Found:\n" + _existingPedometerData);
                }
                // geo_positions expects eleven columns; the four nullable ones match those left
                // without NOT NULL in the DDL.
                final HashMap<String, TableInfo.Column> _columnsGeoPositions = new HashMap<String, TableInfo.Column>(11);
                _columnsGeoPositions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGeoPositions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsGeoPositions.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                // Spelled timeStamp with a capital S here and in the DDL, unlike the timestamp
                // columns of other tables; validation matches names exactly.
                _columnsGeoPositions.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsGeoPositions.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsGeoPositions.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsGeoPositions.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, 1));
                _columnsGeoPositions.put("velocity", new TableInfo.Column("velocity", "REAL", false, 0, null, 1));
                _columnsGeoPositions.put("horizontalAccuracy", new TableInfo.Column("horizontalAccuracy", "REAL", false, 0, null, 1));
                _columnsGeoPositions.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
                _columnsGeoPositions.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGeoPositions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGeoPositions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGeoPositions = new TableInfo("geo_positions", _columnsGeoPositions, _foreignKeysGeoPositions, _indicesGeoPositions);
                final TableInfo _existingGeoPositions = TableInfo.read(db, "geo_positions");
                if (!_infoGeoPositions.equals(_existingGeoPositions)) {
                    return new RoomOpenHelper.ValidationResult(false, "geo_positions(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.geoposition.GeoPosition).\n"
                            + " Expected:\n" + _infoGeoPositions + "\n"
                            + " Found:\n" + _existingGeoPositions);
                }
                // log expects seven columns, all notNull; the type and code columns are INTEGER,
                // tag and message TEXT.
                final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(7);
                _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLog.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsLog.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsLog.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
                _columnsLog.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsLog.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
                final TableInfo _existingLog = TableInfo.read(db, "log");
                if (!_infoLog.equals(_existingLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "log(de.rendavia.xixo.sdk.internal.common.logging.persistence.dao.LogEntry).\n"
                            + " Expected:\n" + _infoLog + "\n"
                            + " Found:\n" + _existingLog);
                }
                // activity_recognitions expects five columns; uploaded is the one carrying a
                // default.
                final HashMap<String, TableInfo.Column> _columnsActivityRecognitions = new HashMap<String, TableInfo.Column>(5);
                _columnsActivityRecognitions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsActivityRecognitions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsActivityRecognitions.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                _columnsActivityRecognitions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                // The default is compared as the text "0", which must match the DEFAULT 0 written
                // by createAllTables for this column.
                _columnsActivityRecognitions.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActivityRecognitions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActivityRecognitions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActivityRecognitions = new TableInfo("activity_recognitions", _columnsActivityRecognitions, _foreignKeysActivityRecognitions, _indicesActivityRecognitions);
                final TableInfo _existingActivityRecognitions = TableInfo.read(db, "activity_recognitions");
                if (!_infoActivityRecognitions.equals(_existingActivityRecognitions)) {
                    return new RoomOpenHelper.ValidationResult(false, "activity_recognitions(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.activity.ActivityRecognitionEntity).\n"
                            + " Expected:\n" + _infoActivityRecognitions + "\n"
                            + " Found:\n" + _existingActivityRecognitions);
                }
                // detected_activities is the only table here that expects both a foreign key and
                // an index.
                final HashMap<String, TableInfo.Column> _columnsDetectedActivities = new HashMap<String, TableInfo.Column>(4);
                _columnsDetectedActivities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDetectedActivities.put("activityRecognitionId", new TableInfo.Column("activityRecognitionId", "INTEGER", true, 0, null, 1));
                _columnsDetectedActivities.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsDetectedActivities.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDetectedActivities = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments run referenced table, on-delete action, on-update action, child
                // columns, parent columns, so CASCADE is the delete rule and NO ACTION the update
                // rule, as in the DDL.
                _foreignKeysDetectedActivities.add(new TableInfo.ForeignKey("activity_recognitions", "CASCADE", "NO ACTION",
                        Arrays.asList("activityRecognitionId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesDetectedActivities = new HashSet<TableInfo.Index>(1);
                // Non-unique index with one ascending column; the name must equal the one in
                // CREATE INDEX, since indices are compared by name as well as shape.
                _indicesDetectedActivities.add(new TableInfo.Index("index_detected_activities_activityRecognitionId", false, Arrays.asList("activityRecognitionId"), Arrays.asList("ASC")));
                final TableInfo _infoDetectedActivities = new TableInfo("detected_activities", _columnsDetectedActivities, _foreignKeysDetectedActivities, _indicesDetectedActivities);
                final TableInfo _existingDetectedActivities = TableInfo.read(db, "detected_activities");
                if (!_infoDetectedActivities.equals(_existingDetectedActivities)) {
                    return new RoomOpenHelper.ValidationResult(false, "detected_activities(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.activity.DetectedActivityEntity).\n"
                            + " Expected:\n" + _infoDetectedActivities + "\n"
                            + " Found:\n" + _existingDetectedActivities);
                }
                // ci_co_actions expects eleven columns; latitude, longitude, stationId and
                // stationSignalOrigin are nullable.
                final HashMap<String, TableInfo.Column> _columnsCiCoActions = new HashMap<String, TableInfo.Column>(11);
                _columnsCiCoActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCiCoActions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsCiCoActions.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                _columnsCiCoActions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsCiCoActions.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0, null, 1));
                _columnsCiCoActions.put("actionName", new TableInfo.Column("actionName", "INTEGER", true, 0, null, 1));
                _columnsCiCoActions.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsCiCoActions.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsCiCoActions.put("stationId", new TableInfo.Column("stationId", "TEXT", false, 0, null, 1));
                _columnsCiCoActions.put("manualStationSelection", new TableInfo.Column("manualStationSelection", "INTEGER", true, 0, null, 1));
                _columnsCiCoActions.put("stationSignalOrigin", new TableInfo.Column("stationSignalOrigin", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCiCoActions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCiCoActions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCiCoActions = new TableInfo("ci_co_actions", _columnsCiCoActions, _foreignKeysCiCoActions, _indicesCiCoActions);
                final TableInfo _existingCiCoActions = TableInfo.read(db, "ci_co_actions");
                if (!_infoCiCoActions.equals(_existingCiCoActions)) {
                    return new RoomOpenHelper.ValidationResult(false, "ci_co_actions(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.cicoaction.CiCoAction).\n"
                            + " Expected:\n" + _infoCiCoActions + "\n"
                            + " Found:\n" + _existingCiCoActions);
                }
                // beacons expects ten columns, all notNull, with data as BLOB.
                final HashMap<String, TableInfo.Column> _columnsBeacons = new HashMap<String, TableInfo.Column>(10);
                _columnsBeacons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBeacons.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsBeacons.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                _columnsBeacons.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, 1));
                _columnsBeacons.put("rssi", new TableInfo.Column("rssi", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("elapsedRealTime", new TableInfo.Column("elapsedRealTime", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("processingTimeOffset", new TableInfo.Column("processingTimeOffset", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("noTimeSync", new TableInfo.Column("noTimeSync", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBeacons = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBeacons = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBeacons = new TableInfo("beacons", _columnsBeacons, _foreignKeysBeacons, _indicesBeacons);
                final TableInfo _existingBeacons = TableInfo.read(db, "beacons");
                if (!_infoBeacons.equals(_existingBeacons)) {
                    return new RoomOpenHelper.ValidationResult(false, "beacons(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.beacon.BeaconEventEntity).\n"
                            + " Expected:\n" + _infoBeacons + "\n"
                            + " Found:\n" + _existingBeacons);
                }
                // ibeacons expects twelve columns; uploaded carries the default "0".
                final HashMap<String, TableInfo.Column> _columnsIbeacons = new HashMap<String, TableInfo.Column>(12);
                _columnsIbeacons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsIbeacons.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsIbeacons.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                _columnsIbeacons.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                _columnsIbeacons.put("dataMajor", new TableInfo.Column("dataMajor", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("dataMinor", new TableInfo.Column("dataMinor", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("elapsedRealTime", new TableInfo.Column("elapsedRealTime", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("processingTimeOffset", new TableInfo.Column("processingTimeOffset", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("rssi", new TableInfo.Column("rssi", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, 1));
                _columnsIbeacons.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIbeacons = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIbeacons = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIbeacons = new TableInfo("ibeacons", _columnsIbeacons, _foreignKeysIbeacons, _indicesIbeacons);
                final TableInfo _existingIbeacons = TableInfo.read(db, "ibeacons");
                if (!_infoIbeacons.equals(_existingIbeacons)) {
                    return new RoomOpenHelper.ValidationResult(false, "ibeacons(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.beacon.IBeaconEventEntity).\n"
                            + " Expected:\n" + _infoIbeacons + "\n"
                            + " Found:\n" + _existingIbeacons);
                }
                // travel_permissions expects fifteen columns; only the last two, tariffSelection
                // and tsTicketTemplate, are nullable.
                final HashMap<String, TableInfo.Column> _columnsTravelPermissions = new HashMap<String, TableInfo.Column>(15);
                _columnsTravelPermissions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTravelPermissions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", true, 0, null, 1));
                _columnsTravelPermissions.put("validUntil", new TableInfo.Column("validUntil", "INTEGER", true, 0, null, 1));
                _columnsTravelPermissions.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("conductorInformation", new TableInfo.Column("conductorInformation", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("productDescription", new TableInfo.Column("productDescription", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("travelClass", new TableInfo.Column("travelClass", "INTEGER", true, 0, null, 1));
                _columnsTravelPermissions.put("securityElement", new TableInfo.Column("securityElement", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("tariffSelection", new TableInfo.Column("tariffSelection", "TEXT", false, 0, null, 1));
                _columnsTravelPermissions.put("tsTicketTemplate", new TableInfo.Column("tsTicketTemplate", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTravelPermissions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTravelPermissions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTravelPermissions = new TableInfo("travel_permissions", _columnsTravelPermissions, _foreignKeysTravelPermissions, _indicesTravelPermissions);
                final TableInfo _existingTravelPermissions = TableInfo.read(db, "travel_permissions");
                if (!_infoTravelPermissions.equals(_existingTravelPermissions)) {
                    return new RoomOpenHelper.ValidationResult(false, "travel_permissions(de.rendavia.xixo.sdk.internal.travel.permission.persistence.TravelPermissionEntity).\n"
                            + " Expected:\n" + _infoTravelPermissions + "\n"
                            + " Found:\n" + _existingTravelPermissions);
                }
                // check_in_information expects seven columns with viewedTravelPermission
                // defaulting to "0".
                final HashMap<String, TableInfo.Column> _columnsCheckInInformation = new HashMap<String, TableInfo.Column>(7);
                _columnsCheckInInformation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCheckInInformation.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsCheckInInformation.put("recordingId", new TableInfo.Column("recordingId", "TEXT", true, 0, null, 1));
                _columnsCheckInInformation.put("originStationId", new TableInfo.Column("originStationId", "TEXT", true, 0, null, 1));
                _columnsCheckInInformation.put("originStationDisplayName", new TableInfo.Column("originStationDisplayName", "TEXT", true, 0, null, 1));
                _columnsCheckInInformation.put("checkInTimeStamp", new TableInfo.Column("checkInTimeStamp", "INTEGER", true, 0, null, 1));
                _columnsCheckInInformation.put("viewedTravelPermission", new TableInfo.Column("viewedTravelPermission", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCheckInInformation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCheckInInformation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCheckInInformation = new TableInfo("check_in_information", _columnsCheckInInformation, _foreignKeysCheckInInformation, _indicesCheckInInformation);
                final TableInfo _existingCheckInInformation = TableInfo.read(db, "check_in_information");
                if (!_infoCheckInInformation.equals(_existingCheckInInformation)) {
                    return new RoomOpenHelper.ValidationResult(false, "check_in_information(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.checkininformation.CheckInInformationEntity).\n"
                            + " Expected:\n" + _infoCheckInInformation + "\n"
                            + " Found:\n" + _existingCheckInInformation);
                }
                final HashMap<String, TableInfo.Column> _columnsTariffSelection = new HashMap<String, TableInfo.Column>(7);
                // userId is key position 1 and there is no id column, matching PRIMARY KEY(userId)
                // in the DDL.
                _columnsTariffSelection.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsTariffSelection.put("adults", new TableInfo.Column("adults", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("children", new TableInfo.Column("children", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("bicycles", new TableInfo.Column("bicycles", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("travelClass", new TableInfo.Column("travelClass", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("tariffSelection", new TableInfo.Column("tariffSelection", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTariffSelection = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTariffSelection = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTariffSelection = new TableInfo("tariff_selection", _columnsTariffSelection, _foreignKeysTariffSelection, _indicesTariffSelection);
                final TableInfo _existingTariffSelection = TableInfo.read(db, "tariff_selection");
                if (!_infoTariffSelection.equals(_existingTariffSelection)) {
                    return new RoomOpenHelper.ValidationResult(false, "tariff_selection(de.rendavia.xixo.sdk.internal.travel.tariff.persistence.TariffSelectionEntity).\n"
                            + " Expected:\n" + _infoTariffSelection + "\n"
                            + " Found:\n" + _existingTariffSelection);
                }
                // stop_areas expects eight columns with parentId the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsStopAreas = new HashMap<String, TableInfo.Column>(8);
                _columnsStopAreas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStopAreas.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
                _columnsStopAreas.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, 1));
                _columnsStopAreas.put("importId", new TableInfo.Column("importId", "TEXT", true, 0, null, 1));
                _columnsStopAreas.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsStopAreas.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStopAreas.put("center_latitude", new TableInfo.Column("center_latitude", "REAL", true, 0, null, 1));
                _columnsStopAreas.put("center_longitude", new TableInfo.Column("center_longitude", "REAL", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStopAreas = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStopAreas = new HashSet<TableInfo.Index>(1);
                // The second argument marks the index unique, and both columns sort ascending,
                // matching the CREATE UNIQUE INDEX over externalId then importId.
                _indicesStopAreas.add(new TableInfo.Index("index_stop_areas_externalId_importId", true, Arrays.asList("externalId", "importId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoStopAreas = new TableInfo("stop_areas", _columnsStopAreas, _foreignKeysStopAreas, _indicesStopAreas);
                final TableInfo _existingStopAreas = TableInfo.read(db, "stop_areas");
                if (!_infoStopAreas.equals(_existingStopAreas)) {
                    return new RoomOpenHelper.ValidationResult(false, "stop_areas(de.rendavia.xixo.sdk.internal.transportation.persistence.StopAreaEntity).\n"
                            + " Expected:\n" + _infoStopAreas + "\n"
                            + " Found:\n" + _existingStopAreas);
                }
                // The FTS table is checked with FtsTableInfo, which compares its name, its column
                // set and the options parsed from the create statement such as tokenizer and
                // content table.
                final HashSet<String> _columnsStopAreasFts = new HashSet<String>(1);
                _columnsStopAreasFts.add("name");
                // This statement must be the same text as the CREATE VIRTUAL TABLE in
                // createAllTables, since the options taken from it are what the file is compared
                // against.
                final FtsTableInfo _infoStopAreasFts = new FtsTableInfo("stop_areas_fts", _columnsStopAreasFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `stop_areas_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`stop_areas`)");
                final FtsTableInfo _existingStopAreasFts = FtsTableInfo.read(db, "stop_areas_fts");
                if (!_infoStopAreasFts.equals(_existingStopAreasFts)) {
                    return new RoomOpenHelper.ValidationResult(false, "stop_areas_fts(de.rendavia.xixo.sdk.internal.transportation.persistence.StopAreaFts).\n"
                            + " Expected:\n" + _infoStopAreasFts + "\n"
                            + " Found:\n" + _existingStopAreasFts);
                }
                // kd_node expects three columns and a two-column key.
                final HashMap<String, TableInfo.Column> _columnsKdNode = new HashMap<String, TableInfo.Column>(3);
                _columnsKdNode.put("stopAreaExternalId", new TableInfo.Column("stopAreaExternalId", "TEXT", true, 1, null, 1));
                // Key position 2 follows stopAreaExternalId at position 1, matching the order
                // inside PRIMARY KEY in the DDL.
                _columnsKdNode.put("stopAreaImportId", new TableInfo.Column("stopAreaImportId", "TEXT", true, 2, null, 1));
                _columnsKdNode.put("serializedKDNode", new TableInfo.Column("serializedKDNode", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKdNode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKdNode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKdNode = new TableInfo("kd_node", _columnsKdNode, _foreignKeysKdNode, _indicesKdNode);
                final TableInfo _existingKdNode = TableInfo.read(db, "kd_node");
                if (!_infoKdNode.equals(_existingKdNode)) {
                    return new RoomOpenHelper.ValidationResult(false, "kd_node(de.rendavia.xixo.sdk.internal.transportation.trees.kdtree.KDNodeEntity).\n"
                            + " Expected:\n" + _infoKdNode + "\n"
                            + " Found:\n" + _existingKdNode);
                }
                // station_field_devices expects twelve columns; the four iBeacon columns are
                // nullable, the coordinates are not.
                final HashMap<String, TableInfo.Column> _columnsStationFieldDevices = new HashMap<String, TableInfo.Column>(12);
                _columnsStationFieldDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStationFieldDevices.put("beaconId", new TableInfo.Column("beaconId", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("stationType", new TableInfo.Column("stationType", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("stationName", new TableInfo.Column("stationName", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("iBeacon_uuid1", new TableInfo.Column("iBeacon_uuid1", "TEXT", false, 0, null, 1));
                _columnsStationFieldDevices.put("iBeacon_uuid2", new TableInfo.Column("iBeacon_uuid2", "TEXT", false, 0, null, 1));
                _columnsStationFieldDevices.put("iBeacon_major", new TableInfo.Column("iBeacon_major", "INTEGER", false, 0, null, 1));
                _columnsStationFieldDevices.put("iBeacon_minor", new TableInfo.Column("iBeacon_minor", "INTEGER", false, 0, null, 1));
                _columnsStationFieldDevices.put("center_latitude", new TableInfo.Column("center_latitude", "REAL", true, 0, null, 1));
                _columnsStationFieldDevices.put("center_longitude", new TableInfo.Column("center_longitude", "REAL", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStationFieldDevices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStationFieldDevices = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStationFieldDevices = new TableInfo("station_field_devices", _columnsStationFieldDevices, _foreignKeysStationFieldDevices, _indicesStationFieldDevices);
                final TableInfo _existingStationFieldDevices = TableInfo.read(db, "station_field_devices");
                if (!_infoStationFieldDevices.equals(_existingStationFieldDevices)) {
                    return new RoomOpenHelper.ValidationResult(false, "station_field_devices(de.rendavia.xixo.sdk.internal.transportation.persistence.StationFieldDeviceEntity).\n"
                            + " Expected:\n" + _infoStationFieldDevices + "\n"
                            + " Found:\n" + _existingStationFieldDevices);
                }
                // vehicle_field_devices expects eight columns, again with the four iBeacon columns
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsVehicleFieldDevices = new HashMap<String, TableInfo.Column>(8);
                _columnsVehicleFieldDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVehicleFieldDevices.put("beaconId", new TableInfo.Column("beaconId", "TEXT", true, 0, null, 1));
                _columnsVehicleFieldDevices.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, 1));
                _columnsVehicleFieldDevices.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 0, null, 1));
                _columnsVehicleFieldDevices.put("iBeacon_uuid1", new TableInfo.Column("iBeacon_uuid1", "TEXT", false, 0, null, 1));
                _columnsVehicleFieldDevices.put("iBeacon_uuid2", new TableInfo.Column("iBeacon_uuid2", "TEXT", false, 0, null, 1));
                _columnsVehicleFieldDevices.put("iBeacon_major", new TableInfo.Column("iBeacon_major", "INTEGER", false, 0, null, 1));
                _columnsVehicleFieldDevices.put("iBeacon_minor", new TableInfo.Column("iBeacon_minor", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleFieldDevices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVehicleFieldDevices = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVehicleFieldDevices = new TableInfo("vehicle_field_devices", _columnsVehicleFieldDevices, _foreignKeysVehicleFieldDevices, _indicesVehicleFieldDevices);
                final TableInfo _existingVehicleFieldDevices = TableInfo.read(db, "vehicle_field_devices");
                if (!_infoVehicleFieldDevices.equals(_existingVehicleFieldDevices)) {
                    return new RoomOpenHelper.ValidationResult(false, "vehicle_field_devices(de.rendavia.xixo.sdk.internal.transportation.persistence.VehicleFieldDeviceEntity).\n"
                            + " Expected:\n" + _infoVehicleFieldDevices + "\n"
                            + " Found:\n" + _existingVehicleFieldDevices);
                }
                // journeyoptions_document expects four columns with documentType at key position 1
                // and language at 2.
                final HashMap<String, TableInfo.Column> _columnsJourneyOptionsDocument = new HashMap<String, TableInfo.Column>(4);
                _columnsJourneyOptionsDocument.put("documentType", new TableInfo.Column("documentType", "TEXT", true, 1, null, 1));
                _columnsJourneyOptionsDocument.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, 1));
                _columnsJourneyOptionsDocument.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsJourneyOptionsDocument.put("optionsDocumentDto", new TableInfo.Column("optionsDocumentDto", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysJourneyOptionsDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesJourneyOptionsDocument = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoJourneyOptionsDocument = new TableInfo("journeyoptions_document", _columnsJourneyOptionsDocument, _foreignKeysJourneyOptionsDocument, _indicesJourneyOptionsDocument);
                final TableInfo _existingJourneyOptionsDocument = TableInfo.read(db, "journeyoptions_document");
                if (!_infoJourneyOptionsDocument.equals(_existingJourneyOptionsDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "journeyoptions_document(de.rendavia.xixo.sdk.journeyoptions.JourneyOptionsDocumentEntity).\n"
                            + " Expected:\n" + _infoJourneyOptionsDocument + "\n"
                            + " Found:\n" + _existingJourneyOptionsDocument);
                }
                // Reached only when all 19 tables matched; a null message goes with a valid
                // result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7d7f570d6f009312d3fdfebedff472f1", "04f370e67b69eda819565e8b4d755869");
        // The context and database name come from the builder's configuration; both boolean
        // options of the helper configuration are passed as false.
        final Context context = config.context;
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        // The factory from the configuration creates the actual SQLite helper, which calls the
        // RoomOpenHelper above when the file is opened.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Gives Room the list of tables whose writes are tracked, so observers and reactive queries
     * are told which tables changed.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
        // Maps the FTS table to its content table, so an observer of stop_areas_fts is also told
        // about writes to stop_areas, where the indexed text really lives.
        _shadowTablesMap.put("stop_areas_fts", "stop_areas");
        // No database views are declared, so the view map is empty.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Holds the same 19 table names as createAllTables; observing a table name missing from
        // this list is rejected by the tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "intermediate_stations", "beout_signal_update", "pedometer_data", "geo_positions", "log", "activity_recognitions", "detected_activities", "ci_co_actions", "beacons", "ibeacons", "travel_permissions", "check_in_information", "tariff_selection", "stop_areas", "stop_areas_fts", "kd_node", "station_field_devices", "vehicle_field_devices", "journeyoptions_document");
    }

    /**
     * Deletes every row of the 19 tables in one transaction; foreign keys are checked at commit.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since deleting every table and vacuuming can take long.
        super.assertNotMainThread();
        // Asking for the writable database opens the file if needed, running the open helper
        // callbacks before any delete.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Lets the deletes run in the array's order without a constraint error between
            // statements; SQLite turns this setting off again when the transaction ends.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // activity_recognitions comes before detected_activities, so with foreign keys on its
            // cascade already removes the child rows, and the later DELETE on detected_activities
            // finds little or nothing left.
            for (String table : new String[] {"intermediate_stations", "beout_signal_update", "pedometer_data", "geo_positions", "log", "activity_recognitions", "detected_activities", "ci_co_actions", "beacons", "ibeacons", "travel_permissions", "check_in_information", "tariff_selection", "stop_areas", "stop_areas_fts", "kd_node", "station_field_devices", "vehicle_field_devices", "journeyoptions_document"}) {
                // Deleting from stop_areas fires the BEFORE DELETE trigger for each row, removing
                // its index entry, before stop_areas_fts itself is cleared.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // Without this mark, endTransaction rolls back every delete, which is what happens
            // when any statement above throws.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so that the transaction is always closed, whether the deletes
            // succeeded or threw.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main file; the returned cursor
            // is closed at once since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction that this method's transaction was nested in.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the pages freed by the deletes are returned and the file
                // shrinks.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO type, as the getters return it, to the converter classes that DAO uses; Room
     * reads this map when the database is set up to match converter instances given to the builder
     * with the DAOs that need them.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Has one entry per DAO getter, sixteen in all; an empty list means that DAO needs no
        // converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StationDao.class, Collections.<Class<?>>emptyList());
        // The DAO returned by getBeOutSignalUpdateDao is the only one here that needs
        // DetectorProbabilitiesConverter.
        _typeConvertersMap.put(MessageDao.class, Arrays.<Class<?>>asList(DetectorProbabilitiesConverter.class));
        _typeConvertersMap.put(TicketRepository5.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GeoPositionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LogDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ActivityRecognitionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CiCoActionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ItemStore2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TripStore.class, Collections.<Class<?>>emptyList());
        // TravelPermissionDao and TariffSelectionDao share CeViewModelHolder. Both of
        // their tables have a tariffSelection TEXT column, which is nullable in travel_permissions
        // and NOT NULL in tariff_selection.
        _typeConvertersMap.put(ReadinessService.class, Arrays.<Class<?>>asList(CeViewModelHolder.class));
        _typeConvertersMap.put(CheckInInformationDao.class, Collections.<Class<?>>emptyList());
        // TariffSelectionDao and ReadinessService are the two keys that list CeViewModelHolder.
        _typeConvertersMap.put(TariffSelectionDao.class, Arrays.<Class<?>>asList(CeViewModelHolder.class));
        _typeConvertersMap.put(CustomerDataStore2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SyncRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FieldDeviceDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(JourneyOptionsDocumentDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns an empty set, so no AutoMigrationSpec classes are instantiated and the map passed to
     * getAutoMigrations holds no entries.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new mutable set on each call.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Builds a new list on each call. The instances are added in order of their names, from
     * Migration5To6 through Migration13To14.
     */
    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The autoMigrationSpecs argument is not read, since every migration here is built with
        // its no-argument constructor. Room merges this list with the builder's migrations, and a
        // migration the builder already holds for the same start and end versions takes precedence
        // over the one listed here.
        final List<Migration> _autoMigrations = new ArrayList<>();
        // Each step covers one version; a file at version 5 passes through all nine steps in
        // sequence, 5 to 6 up to 13 to 14.
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration5To6());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration6To7());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration7To8());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration8To9());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration9To10());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration10To11());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration11To12());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration12To13());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration13To14());
        return _autoMigrations;
    }

    /**
     * Double-checked lazy creation: the first caller builds the DAO with this database, later
     * callers get the same instance.
     */
    @Override
    public final StationDao getIntermediateStationDao() {
        // The unlocked check makes the common case, a DAO that already exists, cost only a
        // volatile read.
        if (intermediateStationDao != null) {
            return intermediateStationDao;
        } else {
            // Locks on this instance, the same monitor every other getter uses, so two threads
            // creating different DAOs wait for each other briefly.
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and taking the lock. Example: threads A and B both see
                // null; A takes the lock and creates the DAO; B then takes the lock, finds it set,
                // and returns A's instance instead of making a second one.
                if(intermediateStationDao == null) {
                    // The DAO receives this database, so it runs its queries through this
                    // instance's open helper and transactions.
                    intermediateStationDao = new StationDaoImpl(this);
                }
                // Returned inside the lock so the value is the one just created or found, never a
                // stale read.
                return intermediateStationDao;
            }
        }
    }

    /**
     * Same locking pattern; the returned type MessageDao differs from the stored
     * BeoutSignalUpdateDao.
     */
    @Override
    public final MessageDao getBeOutSignalUpdateDao() {
        if (beOutSignalUpdateDao != null) {
            return beOutSignalUpdateDao;
        } else {
            synchronized(this) {
                if(beOutSignalUpdateDao == null) {
                    // Built on first use only, so no DAO exists until some caller asks for it.
                    beOutSignalUpdateDao = new BeoutSignalUpdateDao(this);
                }
                return beOutSignalUpdateDao;
            }
        }
    }

    /**
     * Returns the PedometerDao through its TicketRepository5 type, so callers see only that
     * interface.
     */
    @Override
    public final TicketRepository5 getPedometerDao() {
        if (pedometerDao != null) {
            return pedometerDao;
        } else {
            synchronized(this) {
                if(pedometerDao == null) {
                    // Creation happens at most once per instance under the lock, provided nothing
                    // else writes the public field.
                    pedometerDao = new PedometerDao(this);
                }
                return pedometerDao;
            }
        }
    }

    /**
     * Returns GeoPositionDaoImpl through the GeoPositionDao type.
     */
    @Override
    public final GeoPositionDao getGeoPositionDao() {
        if (geoPositionDao != null) {
            return geoPositionDao;
        } else {
            synchronized(this) {
                if(geoPositionDao == null) {
                    geoPositionDao = new GeoPositionDaoImpl(this);
                }
                return geoPositionDao;
            }
        }
    }

    /**
     * Returns LogDaoImpl through the LogDao type; same lazy, locked creation.
     */
    @Override
    public final LogDao getLogDao() {
        if (logDao != null) {
            return logDao;
        } else {
            synchronized(this) {
                if(logDao == null) {
                    logDao = new LogDaoImpl(this);
                }
                return logDao;
            }
        }
    }

    /**
     * Returns ActivityRecognitionDaoImpl through the ActivityRecognitionDao type.
     */
    @Override
    public final ActivityRecognitionDao getActivityRecognitionDao() {
        if (activityRecognitionDao != null) {
            return activityRecognitionDao;
        } else {
            synchronized(this) {
                if(activityRecognitionDao == null) {
                    activityRecognitionDao = new ActivityRecognitionDaoImpl(this);
                }
                return activityRecognitionDao;
            }
        }
    }

    /**
     * Returns CiCoActionDao_Impl through the CiCoActionDao type.
     */
    @Override
    public final CiCoActionDao getCiCoActionDao() {
        if (ciCoActionDao != null) {
            return ciCoActionDao;
        } else {
            synchronized(this) {
                if(ciCoActionDao == null) {
                    ciCoActionDao = new CiCoActionDao_Impl(this);
                }
                return ciCoActionDao;
            }
        }
    }

    /**
     * Returns BeaconDao_Impl through the ItemStore2 type, which is the key used for it in
     * getRequiredTypeConverters.
     */
    @Override
    public final ItemStore2 getBeaconDao() {
        if (beaconDao != null) {
            return beaconDao;
        } else {
            synchronized(this) {
                if(beaconDao == null) {
                    beaconDao = new BeaconDao_Impl(this);
                }
                return beaconDao;
            }
        }
    }

    /**
     * Returns IBeaconDao through the TripStore type, which is the key used for it in
     * getRequiredTypeConverters.
     */
    @Override
    public final TripStore getIBeaconDao() {
        if (iBeaconDao != null) {
            return iBeaconDao;
        } else {
            synchronized(this) {
                if(iBeaconDao == null) {
                    iBeaconDao = new IBeaconDao(this);
                }
                return iBeaconDao;
            }
        }
    }

    /**
     * Returns TravelPermissionDaoImpl through the ReadinessService type; that DAO needs
     * CeViewModelHolder according to getRequiredTypeConverters.
     */
    @Override
    public final ReadinessService getTravelPermissionDao() {
        if (travelPermissionDao != null) {
            return travelPermissionDao;
        } else {
            synchronized(this) {
                if(travelPermissionDao == null) {
                    travelPermissionDao = new TravelPermissionDaoImpl(this);
                }
                return travelPermissionDao;
            }
        }
    }

    /**
     * CheckInInformationDao is both the stored and the returned type here.
     */
    @Override
    public final CheckInInformationDao getCheckInInformationDao() {
        if (checkInInformationDao != null) {
            return checkInInformationDao;
        } else {
            synchronized(this) {
                if(checkInInformationDao == null) {
                    checkInInformationDao = new CheckInInformationDao(this);
                }
                return checkInInformationDao;
            }
        }
    }

    /**
     * Returns TariffSelectionDaoImpl through TariffSelectionDao, which also needs
     * CeViewModelHolder.
     */
    @Override
    public final TariffSelectionDao getTariffSelectionDao() {
        if (tariffSelectionDao != null) {
            return tariffSelectionDao;
        } else {
            synchronized(this) {
                if(tariffSelectionDao == null) {
                    tariffSelectionDao = new TariffSelectionDaoImpl(this);
                }
                return tariffSelectionDao;
            }
        }
    }

    /**
     * Returns StopAreaDao through the CustomerDataStore2 type.
     */
    @Override
    public final CustomerDataStore2 getStopAreaDao() {
        if (stopAreaDao != null) {
            return stopAreaDao;
        } else {
            synchronized(this) {
                if(stopAreaDao == null) {
                    stopAreaDao = new StopAreaDao(this);
                }
                return stopAreaDao;
            }
        }
    }

    /**
     * Returns KdNodeDao_Impl through the SyncRepository type.
     */
    @Override
    public final SyncRepository getKdNodeDao() {
        if (kdNodeDao != null) {
            return kdNodeDao;
        } else {
            synchronized(this) {
                if(kdNodeDao == null) {
                    kdNodeDao = new KdNodeDao_Impl(this);
                }
                return kdNodeDao;
            }
        }
    }

    /**
     * FieldDeviceDao is both the stored and the returned type.
     */
    @Override
    public final FieldDeviceDao getFieldDeviceDao() {
        if (fieldDeviceDao != null) {
            return fieldDeviceDao;
        } else {
            synchronized(this) {
                if(fieldDeviceDao == null) {
                    fieldDeviceDao = new FieldDeviceDao(this);
                }
                return fieldDeviceDao;
            }
        }
    }

    /**
     * Returns JourneyOptionsDocumentDao_Impl through JourneyOptionsDocumentDao; like every getter,
     * it never returns null, since the field is set before the locked return.
     */
    @Override
    public final JourneyOptionsDocumentDao getJourneyOptionsDocumentDao() {
        if (journeyOptionsDocumentDao != null) {
            return journeyOptionsDocumentDao;
        } else {
            synchronized(this) {
                if(journeyOptionsDocumentDao == null) {
                    journeyOptionsDocumentDao = new JourneyOptionsDocumentDao_Impl(this);
                }
                return journeyOptionsDocumentDao;
            }
        }
    }
}
