package de.rendavia.xixo.sdk.internal.room;

import android.content.Context;

import app.core.ActivityRecognitionDao;
import app.core.ActivityRecognitionDao_Impl;
import app.core.BeOutSignalUpdateConverters;
import app.core.BeOutSignalUpdateDao;
import app.core.BeOutSignalUpdateDao_Impl;
import app.core.BeaconDao;
import app.core.BeaconDao_Impl;
import app.core.CheckInInformationDao;
import app.core.CheckInInformationDao_Impl;
import app.core.CiCoActionDao;
import app.core.CiCoActionDao_Impl;
import app.core.FieldDeviceDao;
import app.core.FieldDeviceDao_Impl;
import app.core.GeoPositionDao;
import app.core.GeoPositionDao_Impl;
import app.core.IBeaconDao;
import app.core.IBeaconDao_Impl;
import app.core.IntermediateStationDao;
import app.core.IntermediateStationDao_Impl;
import app.core.JourneyOptionsDocumentDao;
import app.core.JourneyOptionsDocumentDao_Impl;
import app.core.KdNodeDao;
import app.core.KdNodeDao_Impl;
import app.core.LogDao;
import app.core.LogDao_Impl;
import app.core.PedometerDao;
import app.core.PedometerDao_Impl;
import app.core.StopAreaDao;
import app.core.StopAreaDao_Impl;
import app.core.TariffSelectionConverters;
import app.core.TariffSelectionDao;
import app.core.TariffSelectionDao_Impl;
import app.core.TravelPermissionDao;
import app.core.TravelPermissionDao_Impl;
import app.core.c18;
import app.core.d08;
import app.core.em3;
import app.core.f79;
import app.core.gd9;
import app.core.h22;
import app.core.jy1;
import app.core.kj4;
import app.core.km3;
import app.core.mw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind XiXoDatabase. It declares 19 tables, checks the schema stored in the
 * file against that declaration, and hands out one lazily created DAO per getter.
 */
public final class XiXoDatabase_Impl extends XiXoDatabase {

    /**
     * Each DAO field starts null and is set at most once by its getter, under the lock on this
     * object. Because the field is volatile, a thread that reads it without the lock sees either
     * null or a fully constructed DAO, never a partly built one.
     */
    public volatile IntermediateStationDao_Impl intermediateStationDao;

    public volatile BeOutSignalUpdateDao_Impl beOutSignalUpdateDao;

    public volatile PedometerDao_Impl pedometerDao;

    public volatile GeoPositionDao_Impl geoPositionDao;

    public volatile LogDao_Impl logDao;

    public volatile ActivityRecognitionDao_Impl activityRecognitionDao;

    public volatile CiCoActionDao_Impl ciCoActionDao;

    public volatile BeaconDao_Impl beaconDao;

    public volatile IBeaconDao_Impl iBeaconDao;

    public volatile TravelPermissionDao_Impl travelPermissionDao;

    public volatile CheckInInformationDao_Impl checkInInformationDao;

    public volatile TariffSelectionDao_Impl tariffSelectionDao;

    public volatile StopAreaDao_Impl stopAreaDao;

    public volatile KdNodeDao_Impl kdNodeDao;

    public volatile FieldDeviceDao_Impl fieldDeviceDao;

    public volatile JourneyOptionsDocumentDao_Impl journeyOptionsDocumentDao;

    @Override
    public final f79 f(final h22 config) {
        final c18 _openCallback = new c18(config, new c18.a(15) {
            @Override
            public final void a(final em3 db) {
                // Every statement here uses IF NOT EXISTS, so running this on a file that already
                // holds some of the tables creates only the missing ones instead of failing.
                db.q("CREATE TABLE IF NOT EXISTS `intermediate_stations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordingId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `parentId` TEXT, `stationId` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `signalOrigin` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `beout_signal_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `updateType` TEXT NOT NULL, `intervalStart` INTEGER NOT NULL, `intervalEnd` INTEGER NOT NULL, `signal` INTEGER NOT NULL, `signalChange` INTEGER NOT NULL, `projectedBeOut` INTEGER, `detectorProbabilities` TEXT NOT NULL, `uploaded` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `pedometer_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `numberOfSteps` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `geo_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL, `velocity` REAL, `horizontalAccuracy` REAL, `provider` TEXT, `uploaded` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `tag` TEXT NOT NULL, `message` TEXT NOT NULL, `code` INTEGER NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `activity_recognitions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL DEFAULT 0)");
                db.q("CREATE TABLE IF NOT EXISTS `detected_activities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityRecognitionId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, FOREIGN KEY(`activityRecognitionId`) REFERENCES `activity_recognitions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // SQLite does not index a child key by itself. Without this index, every delete in
                // activity_recognitions would scan detected_activities to find the rows to
                // cascade.
                db.q("CREATE INDEX IF NOT EXISTS `index_detected_activities_activityRecognitionId` ON `detected_activities` (`activityRecognitionId`)");
                db.q("CREATE TABLE IF NOT EXISTS `ci_co_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `actionName` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `stationId` TEXT, `manualStationSelection` INTEGER NOT NULL, `stationSignalOrigin` INTEGER)");
                db.q("CREATE TABLE IF NOT EXISTS `beacons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `data` BLOB NOT NULL, `rssi` INTEGER NOT NULL, `elapsedRealTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `processingTimeOffset` INTEGER NOT NULL, `noTimeSync` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `ibeacons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `dataMajor` INTEGER NOT NULL, `dataMinor` INTEGER NOT NULL, `elapsedRealTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `processingTimeOffset` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL, `uploaded` INTEGER NOT NULL DEFAULT 0)");
                db.q("CREATE TABLE IF NOT EXISTS `travel_permissions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `validFrom` INTEGER NOT NULL, `validUntil` INTEGER NOT NULL, `ticketId` TEXT NOT NULL, `conductorInformation` TEXT NOT NULL, `productDescription` TEXT NOT NULL, `travelClass` INTEGER NOT NULL, `securityElement` TEXT NOT NULL, `tariffSelection` TEXT, `tsTicketTemplate` TEXT)");
                db.q("CREATE TABLE IF NOT EXISTS `check_in_information` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `originStationId` TEXT NOT NULL, `originStationDisplayName` TEXT NOT NULL, `checkInTimeStamp` INTEGER NOT NULL, `viewedTravelPermission` INTEGER NOT NULL DEFAULT 0)");
                // userId is the whole primary key and there is no id column, so the table holds at
                // most one row per user. A plain INSERT with an existing userId fails on the key.
                db.q("CREATE TABLE IF NOT EXISTS `tariff_selection` (`userId` TEXT NOT NULL, `adults` INTEGER NOT NULL, `children` INTEGER NOT NULL, `bicycles` INTEGER NOT NULL, `travelClass` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `tariffSelection` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.q("CREATE TABLE IF NOT EXISTS `stop_areas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `externalId` TEXT NOT NULL, `importId` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL)");
                // The pair (externalId, importId) is unique. A second insert with the same pair
                // fails even though id differs, because id is AUTOINCREMENT and always new.
                db.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_stop_areas_externalId_importId` ON `stop_areas` (`externalId`, `importId`)");
                // content=`stop_areas` makes this an external-content FTS4 table. It keeps only
                // the index and reads name from stop_areas by docid = rowid, so the four triggers
                // below are what keep it in step. unicode61 folds case beyond ASCII as well.
                db.q("CREATE VIRTUAL TABLE IF NOT EXISTS `stop_areas_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`stop_areas`)");
                // The old entry must be removed BEFORE the row changes. FTS4 needs the old name
                // still readable from stop_areas to know which tokens to drop, and the same holds
                // for the delete trigger on the next line.
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_UPDATE BEFORE UPDATE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_DELETE BEFORE DELETE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
                // The new entry is added AFTER insert or update, with docid set to NEW.rowid, so
                // each stop_areas row has exactly one index entry holding its current name.
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_UPDATE AFTER UPDATE ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_INSERT AFTER INSERT ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
                // The key pair mirrors the unique (externalId, importId) pair of stop_areas, so
                // there is at most one serialized node per stop area.
                db.q("CREATE TABLE IF NOT EXISTS `kd_node` (`stopAreaExternalId` TEXT NOT NULL, `stopAreaImportId` TEXT NOT NULL, `serializedKDNode` TEXT NOT NULL, PRIMARY KEY(`stopAreaExternalId`, `stopAreaImportId`))");
                db.q("CREATE TABLE IF NOT EXISTS `station_field_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beaconId` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `stationId` TEXT NOT NULL, `stationType` TEXT NOT NULL, `stationName` TEXT NOT NULL, `iBeacon_uuid1` TEXT, `iBeacon_uuid2` TEXT, `iBeacon_major` INTEGER, `iBeacon_minor` INTEGER, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL)");
                db.q("CREATE TABLE IF NOT EXISTS `vehicle_field_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beaconId` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `iBeacon_uuid1` TEXT, `iBeacon_uuid2` TEXT, `iBeacon_major` INTEGER, `iBeacon_minor` INTEGER)");
                // documentType and language together form the key, so the table holds one document
                // per type and language. Writing the same pair again conflicts.
                db.q("CREATE TABLE IF NOT EXISTS `journeyoptions_document` (`documentType` TEXT NOT NULL, `language` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `optionsDocumentDto` TEXT NOT NULL, PRIMARY KEY(`documentType`, `language`))");
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the single row if it exists, so repeating this step
                // never fails on the key.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d7f570d6f009312d3fdfebedff472f1')");
            }

            // Drops all 19 tables declared above. IF EXISTS lets it run on a file that lacks some
            // of them. Dropping stop_areas also removes its four triggers, because SQLite drops a
            // table's triggers with it.
            @Override
            public final void b(final em3 db) {
                db.q("DROP TABLE IF EXISTS `intermediate_stations`");
                db.q("DROP TABLE IF EXISTS `beout_signal_update`");
                db.q("DROP TABLE IF EXISTS `pedometer_data`");
                db.q("DROP TABLE IF EXISTS `geo_positions`");
                db.q("DROP TABLE IF EXISTS `log`");
                db.q("DROP TABLE IF EXISTS `activity_recognitions`");
                db.q("DROP TABLE IF EXISTS `detected_activities`");
                db.q("DROP TABLE IF EXISTS `ci_co_actions`");
                db.q("DROP TABLE IF EXISTS `beacons`");
                db.q("DROP TABLE IF EXISTS `ibeacons`");
                db.q("DROP TABLE IF EXISTS `travel_permissions`");
                db.q("DROP TABLE IF EXISTS `check_in_information`");
                db.q("DROP TABLE IF EXISTS `tariff_selection`");
                db.q("DROP TABLE IF EXISTS `stop_areas`");
                db.q("DROP TABLE IF EXISTS `stop_areas_fts`");
                db.q("DROP TABLE IF EXISTS `kd_node`");
                db.q("DROP TABLE IF EXISTS `station_field_devices`");
                db.q("DROP TABLE IF EXISTS `vehicle_field_devices`");
                db.q("DROP TABLE IF EXISTS `journeyoptions_document`");
                final List<? extends d08.b> _callbacks = XiXoDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (d08.b element : _callbacks) {
                        element.getClass();
                    }
                }
            }

            @Override
            public final void c(final em3 db) {
                final List<? extends d08.b> _callbacks = XiXoDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (d08.b element : _callbacks) {
                        element.getClass();
                    }
                }
            }

            // Runs each time a connection is opened, before any callbacks registered in g receive
            // the database.
            @Override
            public final void d(final em3 db) {
                XiXoDatabase_Impl.this.a = db;
                // Foreign-key enforcement in SQLite is off by default and applies per connection.
                // Without this line on every open, the cascade declared for detected_activities
                // would silently not fire.
                db.q("PRAGMA foreign_keys = ON");
                XiXoDatabase_Impl.this.m(db);
                final List<? extends d08.b> _callbacks = XiXoDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (d08.b element : _callbacks) {
                        // Callbacks receive db only after foreign keys are on and m(db) has
                        // returned.
                        element.a(db);
                    }
                }
            }

            @Override
            public final void e(final em3 db) {
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_UPDATE BEFORE UPDATE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_DELETE BEFORE DELETE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_UPDATE AFTER UPDATE ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_INSERT AFTER INSERT ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
            }

            @Override
            public final void f(final em3 db) {
                jy1.a(db);
            }

            // Compares every table in the file with the declared schema. It returns false on the
            // first mismatch, so later tables are not checked. The message names the table, its
            // entity class, and the Expected and Found descriptions.
            @Override
            public final c18.b g(final em3 db) {
                // The initial capacity equals the column count. With the default load factor of
                // 0.75, HashMap(10) gets 16 buckets and a resize threshold of 12, so all 10
                // columns go in without a resize.
                final HashMap<String, gd9.a> _columnsIntermediateStations = new HashMap<String, gd9.a>(10);
                _columnsIntermediateStations.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsIntermediateStations.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsIntermediateStations.put("timestamp", new gd9.a("timestamp", "INTEGER", true, 0, null, 1));
                // false here because parentId has no NOT NULL in the CREATE statement.
                _columnsIntermediateStations.put("parentId", new gd9.a("parentId", "TEXT", false, 0, null, 1));
                _columnsIntermediateStations.put("stationId", new gd9.a("stationId", "TEXT", true, 0, null, 1));
                _columnsIntermediateStations.put("name", new gd9.a("name", "TEXT", true, 0, null, 1));
                _columnsIntermediateStations.put("latitude", new gd9.a("latitude", "REAL", true, 0, null, 1));
                _columnsIntermediateStations.put("longitude", new gd9.a("longitude", "REAL", true, 0, null, 1));
                _columnsIntermediateStations.put("signalOrigin", new gd9.a("signalOrigin", "INTEGER", true, 0, null, 1));
                _columnsIntermediateStations.put("isUploaded", new gd9.a("isUploaded", "INTEGER", true, 0, null, 1));
                // Empty sets, matching a CREATE statement with no FOREIGN KEY clause and no index.
                final HashSet<gd9.b> _foreignKeysIntermediateStations = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesIntermediateStations = new HashSet<gd9.d>(0);
                final gd9 _infoIntermediateStations = new gd9("intermediate_stations", _columnsIntermediateStations, _foreignKeysIntermediateStations, _indicesIntermediateStations);
                // Reads the description of the table as it exists in the file, looked up by name.
                final gd9 _existingIntermediateStations = gd9.a(db, "intermediate_stations");
                // Any difference between the declared and stored description ends the check here
                // with false.
                if (!_infoIntermediateStations.equals(_existingIntermediateStations)) {
                    return new c18.b(false, "intermediate_stations(de.rendavia.xixo.sdk.internal.stationtracking.IntermediateStation).\n"
                            + " Expected:\n" + _infoIntermediateStations + "\n"
                            + " Found:\n" + _existingIntermediateStations);
                }
                final HashMap<String, gd9.a> _columnsBeoutSignalUpdate = new HashMap<String, gd9.a>(11);
                _columnsBeoutSignalUpdate.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsBeoutSignalUpdate.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("updateType", new gd9.a("updateType", "TEXT", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("intervalStart", new gd9.a("intervalStart", "INTEGER", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("intervalEnd", new gd9.a("intervalEnd", "INTEGER", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("signal", new gd9.a("signal", "INTEGER", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("signalChange", new gd9.a("signalChange", "INTEGER", true, 0, null, 1));
                // projectedBeOut is the only nullable column of beout_signal_update, so it alone
                // has false.
                _columnsBeoutSignalUpdate.put("projectedBeOut", new gd9.a("projectedBeOut", "INTEGER", false, 0, null, 1));
                _columnsBeoutSignalUpdate.put("detectorProbabilities", new gd9.a("detectorProbabilities", "TEXT", true, 0, null, 1));
                _columnsBeoutSignalUpdate.put("uploaded", new gd9.a("uploaded", "INTEGER", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysBeoutSignalUpdate = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesBeoutSignalUpdate = new HashSet<gd9.d>(0);
                final gd9 _infoBeoutSignalUpdate = new gd9("beout_signal_update", _columnsBeoutSignalUpdate, _foreignKeysBeoutSignalUpdate, _indicesBeoutSignalUpdate);
                final gd9 _existingBeoutSignalUpdate = gd9.a(db, "beout_signal_update");
                if (!_infoBeoutSignalUpdate.equals(_existingBeoutSignalUpdate)) {
                    return new c18.b(false, "beout_signal_update(de.rendavia.xixo.sdk.internal.beout.algorithmic.BeOutSignalUpdate).\n"
                            + " Expected:\n" + _infoBeoutSignalUpdate + "\n"
                            + " Found:\n" + _existingBeoutSignalUpdate);
                }
                final HashMap<String, gd9.a> _columnsPedometerData = new HashMap<String, gd9.a>(6);
                _columnsPedometerData.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsPedometerData.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsPedometerData.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsPedometerData.put("startDate", new gd9.a("startDate", "INTEGER", true, 0, null, 1));
                _columnsPedometerData.put("endDate", new gd9.a("endDate", "INTEGER", true, 0, null, 1));
                _columnsPedometerData.put("numberOfSteps", new gd9.a("numberOfSteps", "INTEGER", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysPedometerData = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesPedometerData = new HashSet<gd9.d>(0);
                final gd9 _infoPedometerData = new gd9("pedometer_data", _columnsPedometerData, _foreignKeysPedometerData, _indicesPedometerData);
                final gd9 _existingPedometerData = gd9.a(db, "pedometer_data");
                if (!_infoPedometerData.equals(_existingPedometerData)) {
                    return new c18.b(false, "pedometer_data(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.pedometer.PedometerData).\n"
                            + " Expected:\n" + _infoPedometerData + "\n"
                            + " Found:\n" + _existingPedometerData);
                }
                final HashMap<String, gd9.a> _columnsGeoPositions = new HashMap<String, gd9.a>(11);
                _columnsGeoPositions.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsGeoPositions.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsGeoPositions.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsGeoPositions.put("timeStamp", new gd9.a("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsGeoPositions.put("latitude", new gd9.a("latitude", "REAL", true, 0, null, 1));
                _columnsGeoPositions.put("longitude", new gd9.a("longitude", "REAL", true, 0, null, 1));
                _columnsGeoPositions.put("altitude", new gd9.a("altitude", "REAL", false, 0, null, 1));
                _columnsGeoPositions.put("velocity", new gd9.a("velocity", "REAL", false, 0, null, 1));
                _columnsGeoPositions.put("horizontalAccuracy", new gd9.a("horizontalAccuracy", "REAL", false, 0, null, 1));
                _columnsGeoPositions.put("provider", new gd9.a("provider", "TEXT", false, 0, null, 1));
                _columnsGeoPositions.put("uploaded", new gd9.a("uploaded", "INTEGER", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysGeoPositions = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesGeoPositions = new HashSet<gd9.d>(0);
                final gd9 _infoGeoPositions = new gd9("geo_positions", _columnsGeoPositions, _foreignKeysGeoPositions, _indicesGeoPositions);
                final gd9 _existingGeoPositions = gd9.a(db, "geo_positions");
                if (!_infoGeoPositions.equals(_existingGeoPositions)) {
                    return new c18.b(false, "geo_positions(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.geoposition.GeoPosition).\n"
                            + " Expected:\n" + _infoGeoPositions + "\n"
                            + " Found:\n" + _existingGeoPositions);
                }
                final HashMap<String, gd9.a> _columnsLog = new HashMap<String, gd9.a>(7);
                _columnsLog.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsLog.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsLog.put("timestamp", new gd9.a("timestamp", "INTEGER", true, 0, null, 1));
                _columnsLog.put("type", new gd9.a("type", "INTEGER", true, 0, null, 1));
                _columnsLog.put("tag", new gd9.a("tag", "TEXT", true, 0, null, 1));
                _columnsLog.put("message", new gd9.a("message", "TEXT", true, 0, null, 1));
                _columnsLog.put("code", new gd9.a("code", "INTEGER", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysLog = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesLog = new HashSet<gd9.d>(0);
                final gd9 _infoLog = new gd9("log", _columnsLog, _foreignKeysLog, _indicesLog);
                final gd9 _existingLog = gd9.a(db, "log");
                if (!_infoLog.equals(_existingLog)) {
                    return new c18.b(false, "log(de.rendavia.xixo.sdk.internal.common.logging.persistence.dao.LogEntry).\n"
                            + " Expected:\n" + _infoLog + "\n"
                            + " Found:\n" + _existingLog);
                }
                final HashMap<String, gd9.a> _columnsActivityRecognitions = new HashMap<String, gd9.a>(5);
                _columnsActivityRecognitions.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsActivityRecognitions.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsActivityRecognitions.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsActivityRecognitions.put("timestamp", new gd9.a("timestamp", "INTEGER", true, 0, null, 1));
                _columnsActivityRecognitions.put("uploaded", new gd9.a("uploaded", "INTEGER", true, 0, "0", 1));
                final HashSet<gd9.b> _foreignKeysActivityRecognitions = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesActivityRecognitions = new HashSet<gd9.d>(0);
                final gd9 _infoActivityRecognitions = new gd9("activity_recognitions", _columnsActivityRecognitions, _foreignKeysActivityRecognitions, _indicesActivityRecognitions);
                final gd9 _existingActivityRecognitions = gd9.a(db, "activity_recognitions");
                if (!_infoActivityRecognitions.equals(_existingActivityRecognitions)) {
                    return new c18.b(false, "activity_recognitions(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.activity.ActivityRecognitionEntity).\n"
                            + " Expected:\n" + _infoActivityRecognitions + "\n"
                            + " Found:\n" + _existingActivityRecognitions);
                }
                final HashMap<String, gd9.a> _columnsDetectedActivities = new HashMap<String, gd9.a>(4);
                _columnsDetectedActivities.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsDetectedActivities.put("activityRecognitionId", new gd9.a("activityRecognitionId", "INTEGER", true, 0, null, 1));
                _columnsDetectedActivities.put("type", new gd9.a("type", "INTEGER", true, 0, null, 1));
                _columnsDetectedActivities.put("confidence", new gd9.a("confidence", "INTEGER", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysDetectedActivities = new HashSet<gd9.b>(1);
                _foreignKeysDetectedActivities.add(new gd9.b("activity_recognitions", "CASCADE", "NO ACTION",
                        Arrays.asList("activityRecognitionId"), Arrays.asList("id")));
                final HashSet<gd9.d> _indicesDetectedActivities = new HashSet<gd9.d>(1);
                _indicesDetectedActivities.add(new gd9.d("index_detected_activities_activityRecognitionId", false, Arrays.asList("activityRecognitionId"), Arrays.asList("ASC")));
                final gd9 _infoDetectedActivities = new gd9("detected_activities", _columnsDetectedActivities, _foreignKeysDetectedActivities, _indicesDetectedActivities);
                final gd9 _existingDetectedActivities = gd9.a(db, "detected_activities");
                if (!_infoDetectedActivities.equals(_existingDetectedActivities)) {
                    return new c18.b(false, "detected_activities(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.activity.DetectedActivityEntity).\n"
                            + " Expected:\n" + _infoDetectedActivities + "\n"
                            + " Found:\n" + _existingDetectedActivities);
                }
                final HashMap<String, gd9.a> _columnsCiCoActions = new HashMap<String, gd9.a>(11);
                _columnsCiCoActions.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsCiCoActions.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsCiCoActions.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsCiCoActions.put("timestamp", new gd9.a("timestamp", "INTEGER", true, 0, null, 1));
                _columnsCiCoActions.put("actionType", new gd9.a("actionType", "INTEGER", true, 0, null, 1));
                _columnsCiCoActions.put("actionName", new gd9.a("actionName", "INTEGER", true, 0, null, 1));
                _columnsCiCoActions.put("latitude", new gd9.a("latitude", "REAL", false, 0, null, 1));
                _columnsCiCoActions.put("longitude", new gd9.a("longitude", "REAL", false, 0, null, 1));
                _columnsCiCoActions.put("stationId", new gd9.a("stationId", "TEXT", false, 0, null, 1));
                _columnsCiCoActions.put("manualStationSelection", new gd9.a("manualStationSelection", "INTEGER", true, 0, null, 1));
                _columnsCiCoActions.put("stationSignalOrigin", new gd9.a("stationSignalOrigin", "INTEGER", false, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysCiCoActions = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesCiCoActions = new HashSet<gd9.d>(0);
                final gd9 _infoCiCoActions = new gd9("ci_co_actions", _columnsCiCoActions, _foreignKeysCiCoActions, _indicesCiCoActions);
                final gd9 _existingCiCoActions = gd9.a(db, "ci_co_actions");
                if (!_infoCiCoActions.equals(_existingCiCoActions)) {
                    return new c18.b(false, "ci_co_actions(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.cicoaction.CiCoAction).\n"
                            + " Expected:\n" + _infoCiCoActions + "\n"
                            + " Found:\n" + _existingCiCoActions);
                }
                final HashMap<String, gd9.a> _columnsBeacons = new HashMap<String, gd9.a>(10);
                _columnsBeacons.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsBeacons.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsBeacons.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsBeacons.put("data", new gd9.a("data", "BLOB", true, 0, null, 1));
                _columnsBeacons.put("rssi", new gd9.a("rssi", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("elapsedRealTime", new gd9.a("elapsedRealTime", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("timestamp", new gd9.a("timestamp", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("processingTimeOffset", new gd9.a("processingTimeOffset", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("noTimeSync", new gd9.a("noTimeSync", "INTEGER", true, 0, null, 1));
                _columnsBeacons.put("deviceAddress", new gd9.a("deviceAddress", "TEXT", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysBeacons = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesBeacons = new HashSet<gd9.d>(0);
                final gd9 _infoBeacons = new gd9("beacons", _columnsBeacons, _foreignKeysBeacons, _indicesBeacons);
                final gd9 _existingBeacons = gd9.a(db, "beacons");
                if (!_infoBeacons.equals(_existingBeacons)) {
                    return new c18.b(false, "beacons(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.beacon.BeaconEventEntity).\n"
                            + " Expected:\n" + _infoBeacons + "\n"
                            + " Found:\n" + _existingBeacons);
                }
                final HashMap<String, gd9.a> _columnsIbeacons = new HashMap<String, gd9.a>(12);
                _columnsIbeacons.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsIbeacons.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsIbeacons.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsIbeacons.put("uuid", new gd9.a("uuid", "TEXT", true, 0, null, 1));
                _columnsIbeacons.put("dataMajor", new gd9.a("dataMajor", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("dataMinor", new gd9.a("dataMinor", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("elapsedRealTime", new gd9.a("elapsedRealTime", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("timestamp", new gd9.a("timestamp", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("processingTimeOffset", new gd9.a("processingTimeOffset", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("rssi", new gd9.a("rssi", "INTEGER", true, 0, null, 1));
                _columnsIbeacons.put("deviceAddress", new gd9.a("deviceAddress", "TEXT", true, 0, null, 1));
                // "0" matches DEFAULT 0 on uploaded in the ibeacons CREATE statement.
                _columnsIbeacons.put("uploaded", new gd9.a("uploaded", "INTEGER", true, 0, "0", 1));
                final HashSet<gd9.b> _foreignKeysIbeacons = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesIbeacons = new HashSet<gd9.d>(0);
                final gd9 _infoIbeacons = new gd9("ibeacons", _columnsIbeacons, _foreignKeysIbeacons, _indicesIbeacons);
                final gd9 _existingIbeacons = gd9.a(db, "ibeacons");
                if (!_infoIbeacons.equals(_existingIbeacons)) {
                    return new c18.b(false, "ibeacons(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.beacon.IBeaconEventEntity).\n"
                            + " Expected:\n" + _infoIbeacons + "\n"
                            + " Found:\n" + _existingIbeacons);
                }
                final HashMap<String, gd9.a> _columnsTravelPermissions = new HashMap<String, gd9.a>(15);
                _columnsTravelPermissions.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsTravelPermissions.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("firstName", new gd9.a("firstName", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("lastName", new gd9.a("lastName", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("dateOfBirth", new gd9.a("dateOfBirth", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("qrCode", new gd9.a("qrCode", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("validFrom", new gd9.a("validFrom", "INTEGER", true, 0, null, 1));
                _columnsTravelPermissions.put("validUntil", new gd9.a("validUntil", "INTEGER", true, 0, null, 1));
                _columnsTravelPermissions.put("ticketId", new gd9.a("ticketId", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("conductorInformation", new gd9.a("conductorInformation", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("productDescription", new gd9.a("productDescription", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("travelClass", new gd9.a("travelClass", "INTEGER", true, 0, null, 1));
                _columnsTravelPermissions.put("securityElement", new gd9.a("securityElement", "TEXT", true, 0, null, 1));
                _columnsTravelPermissions.put("tariffSelection", new gd9.a("tariffSelection", "TEXT", false, 0, null, 1));
                _columnsTravelPermissions.put("tsTicketTemplate", new gd9.a("tsTicketTemplate", "TEXT", false, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysTravelPermissions = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesTravelPermissions = new HashSet<gd9.d>(0);
                final gd9 _infoTravelPermissions = new gd9("travel_permissions", _columnsTravelPermissions, _foreignKeysTravelPermissions, _indicesTravelPermissions);
                final gd9 _existingTravelPermissions = gd9.a(db, "travel_permissions");
                if (!_infoTravelPermissions.equals(_existingTravelPermissions)) {
                    return new c18.b(false, "travel_permissions(de.rendavia.xixo.sdk.internal.travel.permission.persistence.TravelPermissionEntity).\n"
                            + " Expected:\n" + _infoTravelPermissions + "\n"
                            + " Found:\n" + _existingTravelPermissions);
                }
                final HashMap<String, gd9.a> _columnsCheckInInformation = new HashMap<String, gd9.a>(7);
                _columnsCheckInInformation.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsCheckInInformation.put("userId", new gd9.a("userId", "TEXT", true, 0, null, 1));
                _columnsCheckInInformation.put("recordingId", new gd9.a("recordingId", "TEXT", true, 0, null, 1));
                _columnsCheckInInformation.put("originStationId", new gd9.a("originStationId", "TEXT", true, 0, null, 1));
                _columnsCheckInInformation.put("originStationDisplayName", new gd9.a("originStationDisplayName", "TEXT", true, 0, null, 1));
                _columnsCheckInInformation.put("checkInTimeStamp", new gd9.a("checkInTimeStamp", "INTEGER", true, 0, null, 1));
                _columnsCheckInInformation.put("viewedTravelPermission", new gd9.a("viewedTravelPermission", "INTEGER", true, 0, "0", 1));
                final HashSet<gd9.b> _foreignKeysCheckInInformation = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesCheckInInformation = new HashSet<gd9.d>(0);
                final gd9 _infoCheckInInformation = new gd9("check_in_information", _columnsCheckInInformation, _foreignKeysCheckInInformation, _indicesCheckInInformation);
                final gd9 _existingCheckInInformation = gd9.a(db, "check_in_information");
                if (!_infoCheckInInformation.equals(_existingCheckInInformation)) {
                    return new c18.b(false, "check_in_information(de.rendavia.xixo.sdk.internal.xixo.persistence.repository.checkininformation.CheckInInformationEntity).\n"
                            + " Expected:\n" + _infoCheckInInformation + "\n"
                            + " Found:\n" + _existingCheckInInformation);
                }
                final HashMap<String, gd9.a> _columnsTariffSelection = new HashMap<String, gd9.a>(7);
                _columnsTariffSelection.put("userId", new gd9.a("userId", "TEXT", true, 1, null, 1));
                _columnsTariffSelection.put("adults", new gd9.a("adults", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("children", new gd9.a("children", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("bicycles", new gd9.a("bicycles", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("travelClass", new gd9.a("travelClass", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("creationTime", new gd9.a("creationTime", "INTEGER", true, 0, null, 1));
                _columnsTariffSelection.put("tariffSelection", new gd9.a("tariffSelection", "TEXT", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysTariffSelection = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesTariffSelection = new HashSet<gd9.d>(0);
                final gd9 _infoTariffSelection = new gd9("tariff_selection", _columnsTariffSelection, _foreignKeysTariffSelection, _indicesTariffSelection);
                final gd9 _existingTariffSelection = gd9.a(db, "tariff_selection");
                if (!_infoTariffSelection.equals(_existingTariffSelection)) {
                    return new c18.b(false, "tariff_selection(de.rendavia.xixo.sdk.internal.travel.tariff.persistence.TariffSelectionEntity).\n"
                            + " Expected:\n" + _infoTariffSelection + "\n"
                            + " Found:\n" + _existingTariffSelection);
                }
                final HashMap<String, gd9.a> _columnsStopAreas = new HashMap<String, gd9.a>(8);
                _columnsStopAreas.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsStopAreas.put("parentId", new gd9.a("parentId", "TEXT", false, 0, null, 1));
                _columnsStopAreas.put("externalId", new gd9.a("externalId", "TEXT", true, 0, null, 1));
                _columnsStopAreas.put("importId", new gd9.a("importId", "TEXT", true, 0, null, 1));
                _columnsStopAreas.put("type", new gd9.a("type", "INTEGER", true, 0, null, 1));
                _columnsStopAreas.put("name", new gd9.a("name", "TEXT", true, 0, null, 1));
                _columnsStopAreas.put("center_latitude", new gd9.a("center_latitude", "REAL", true, 0, null, 1));
                _columnsStopAreas.put("center_longitude", new gd9.a("center_longitude", "REAL", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysStopAreas = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesStopAreas = new HashSet<gd9.d>(1);
                _indicesStopAreas.add(new gd9.d("index_stop_areas_externalId_importId", true, Arrays.asList("externalId", "importId"), Arrays.asList("ASC", "ASC")));
                final gd9 _infoStopAreas = new gd9("stop_areas", _columnsStopAreas, _foreignKeysStopAreas, _indicesStopAreas);
                final gd9 _existingStopAreas = gd9.a(db, "stop_areas");
                if (!_infoStopAreas.equals(_existingStopAreas)) {
                    return new c18.b(false, "stop_areas(de.rendavia.xixo.sdk.internal.transportation.persistence.StopAreaEntity).\n"
                            + " Expected:\n" + _infoStopAreas + "\n"
                            + " Found:\n" + _existingStopAreas);
                }
                // For the FTS table only the set of column names is compared, here just name.
                final HashSet<String> _columnsStopAreasFts = new HashSet<String>(1);
                _columnsStopAreasFts.add("name");
                final km3 _infoStopAreasFts = new km3(_columnsStopAreasFts);
                final km3 _existingStopAreasFts = km3.a(db);
                if (!_infoStopAreasFts.equals(_existingStopAreasFts)) {
                    return new c18.b(false, "stop_areas_fts(de.rendavia.xixo.sdk.internal.transportation.persistence.StopAreaFts).\n"
                            + " Expected:\n" + _infoStopAreasFts + "\n"
                            + " Found:\n" + _existingStopAreasFts);
                }
                final HashMap<String, gd9.a> _columnsKdNode = new HashMap<String, gd9.a>(3);
                _columnsKdNode.put("stopAreaExternalId", new gd9.a("stopAreaExternalId", "TEXT", true, 1, null, 1));
                _columnsKdNode.put("stopAreaImportId", new gd9.a("stopAreaImportId", "TEXT", true, 2, null, 1));
                _columnsKdNode.put("serializedKDNode", new gd9.a("serializedKDNode", "TEXT", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysKdNode = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesKdNode = new HashSet<gd9.d>(0);
                final gd9 _infoKdNode = new gd9("kd_node", _columnsKdNode, _foreignKeysKdNode, _indicesKdNode);
                final gd9 _existingKdNode = gd9.a(db, "kd_node");
                if (!_infoKdNode.equals(_existingKdNode)) {
                    return new c18.b(false, "kd_node(de.rendavia.xixo.sdk.internal.transportation.trees.kdtree.KDNodeEntity).\n"
                            + " Expected:\n" + _infoKdNode + "\n"
                            + " Found:\n" + _existingKdNode);
                }
                final HashMap<String, gd9.a> _columnsStationFieldDevices = new HashMap<String, gd9.a>(12);
                _columnsStationFieldDevices.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsStationFieldDevices.put("beaconId", new gd9.a("beaconId", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("macAddress", new gd9.a("macAddress", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("stationId", new gd9.a("stationId", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("stationType", new gd9.a("stationType", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("stationName", new gd9.a("stationName", "TEXT", true, 0, null, 1));
                _columnsStationFieldDevices.put("iBeacon_uuid1", new gd9.a("iBeacon_uuid1", "TEXT", false, 0, null, 1));
                _columnsStationFieldDevices.put("iBeacon_uuid2", new gd9.a("iBeacon_uuid2", "TEXT", false, 0, null, 1));
                _columnsStationFieldDevices.put("iBeacon_major", new gd9.a("iBeacon_major", "INTEGER", false, 0, null, 1));
                _columnsStationFieldDevices.put("iBeacon_minor", new gd9.a("iBeacon_minor", "INTEGER", false, 0, null, 1));
                _columnsStationFieldDevices.put("center_latitude", new gd9.a("center_latitude", "REAL", true, 0, null, 1));
                _columnsStationFieldDevices.put("center_longitude", new gd9.a("center_longitude", "REAL", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysStationFieldDevices = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesStationFieldDevices = new HashSet<gd9.d>(0);
                final gd9 _infoStationFieldDevices = new gd9("station_field_devices", _columnsStationFieldDevices, _foreignKeysStationFieldDevices, _indicesStationFieldDevices);
                final gd9 _existingStationFieldDevices = gd9.a(db, "station_field_devices");
                if (!_infoStationFieldDevices.equals(_existingStationFieldDevices)) {
                    return new c18.b(false, "station_field_devices(de.rendavia.xixo.sdk.internal.transportation.persistence.StationFieldDeviceEntity).\n"
                            + " Expected:\n" + _infoStationFieldDevices + "\n"
                            + " Found:\n" + _existingStationFieldDevices);
                }
                final HashMap<String, gd9.a> _columnsVehicleFieldDevices = new HashMap<String, gd9.a>(8);
                _columnsVehicleFieldDevices.put("id", new gd9.a("id", "INTEGER", true, 1, null, 1));
                _columnsVehicleFieldDevices.put("beaconId", new gd9.a("beaconId", "TEXT", true, 0, null, 1));
                _columnsVehicleFieldDevices.put("macAddress", new gd9.a("macAddress", "TEXT", true, 0, null, 1));
                _columnsVehicleFieldDevices.put("vehicleId", new gd9.a("vehicleId", "TEXT", true, 0, null, 1));
                _columnsVehicleFieldDevices.put("iBeacon_uuid1", new gd9.a("iBeacon_uuid1", "TEXT", false, 0, null, 1));
                _columnsVehicleFieldDevices.put("iBeacon_uuid2", new gd9.a("iBeacon_uuid2", "TEXT", false, 0, null, 1));
                _columnsVehicleFieldDevices.put("iBeacon_major", new gd9.a("iBeacon_major", "INTEGER", false, 0, null, 1));
                _columnsVehicleFieldDevices.put("iBeacon_minor", new gd9.a("iBeacon_minor", "INTEGER", false, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysVehicleFieldDevices = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesVehicleFieldDevices = new HashSet<gd9.d>(0);
                final gd9 _infoVehicleFieldDevices = new gd9("vehicle_field_devices", _columnsVehicleFieldDevices, _foreignKeysVehicleFieldDevices, _indicesVehicleFieldDevices);
                final gd9 _existingVehicleFieldDevices = gd9.a(db, "vehicle_field_devices");
                if (!_infoVehicleFieldDevices.equals(_existingVehicleFieldDevices)) {
                    return new c18.b(false, "vehicle_field_devices(de.rendavia.xixo.sdk.internal.transportation.persistence.VehicleFieldDeviceEntity).\n"
                            + " Expected:\n" + _infoVehicleFieldDevices + "\n"
                            + " Found:\n" + _existingVehicleFieldDevices);
                }
                final HashMap<String, gd9.a> _columnsJourneyOptionsDocument = new HashMap<String, gd9.a>(4);
                _columnsJourneyOptionsDocument.put("documentType", new gd9.a("documentType", "TEXT", true, 1, null, 1));
                _columnsJourneyOptionsDocument.put("language", new gd9.a("language", "TEXT", true, 2, null, 1));
                _columnsJourneyOptionsDocument.put("timestamp", new gd9.a("timestamp", "INTEGER", true, 0, null, 1));
                _columnsJourneyOptionsDocument.put("optionsDocumentDto", new gd9.a("optionsDocumentDto", "TEXT", true, 0, null, 1));
                final HashSet<gd9.b> _foreignKeysJourneyOptionsDocument = new HashSet<gd9.b>(0);
                final HashSet<gd9.d> _indicesJourneyOptionsDocument = new HashSet<gd9.d>(0);
                final gd9 _infoJourneyOptionsDocument = new gd9("journeyoptions_document", _columnsJourneyOptionsDocument, _foreignKeysJourneyOptionsDocument, _indicesJourneyOptionsDocument);
                final gd9 _existingJourneyOptionsDocument = gd9.a(db, "journeyoptions_document");
                if (!_infoJourneyOptionsDocument.equals(_existingJourneyOptionsDocument)) {
                    return new c18.b(false, "journeyoptions_document(de.rendavia.xixo.sdk.journeyoptions.JourneyOptionsDocumentEntity).\n"
                            + " Expected:\n" + _infoJourneyOptionsDocument + "\n"
                            + " Found:\n" + _existingJourneyOptionsDocument);
                }
                // Reached only when all 19 checks above found no difference.
                return new c18.b(true, null);
            }
        }, "7d7f570d6f009312d3fdfebedff472f1", "04f370e67b69eda819565e8b4d755869");
        // config.a is typed as the Android Context and is passed on unchanged.
        final Context context = config.a;
        final f79.b configuration = new f79.b(context, config.b, _openCallback, false, false);
        return config.c.a(configuration);
    }

    @Override
    public final kj4 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
        // Key is the FTS table and value is its content table. Adding another external-content FTS
        // table means adding its pair here.
        _shadowTablesMap.put("stop_areas_fts", "stop_areas");
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // This list must name every table created in a(). Count: 19, from intermediate_stations to
        // journeyoptions_document.
        return new kj4(this, _shadowTablesMap, _viewTables, "intermediate_stations", "beout_signal_update", "pedometer_data", "geo_positions", "log", "activity_recognitions", "detected_activities", "ci_co_actions", "beacons", "ibeacons", "travel_permissions", "check_in_information", "tariff_selection", "stop_areas", "stop_areas_fts", "kd_node", "station_field_devices", "vehicle_field_devices", "journeyoptions_document");
    }

    /**
     * Lists, for each DAO interface, the converter classes it uses. An empty list means that DAO
     * uses none.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(IntermediateStationDao.class, Collections.<Class<?>>emptyList());
        // BeOutSignalUpdateDao is one of three DAOs here with a converter. Its table stores
        // detectorProbabilities and updateType as TEXT.
        _typeConvertersMap.put(BeOutSignalUpdateDao.class, Arrays.<Class<?>>asList(BeOutSignalUpdateConverters.class));
        _typeConvertersMap.put(PedometerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GeoPositionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LogDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ActivityRecognitionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CiCoActionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BeaconDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(IBeaconDao.class, Collections.<Class<?>>emptyList());
        // TravelPermissionDao and TariffSelectionDao share TariffSelectionConverters. Both of
        // their tables have a tariffSelection TEXT column, which is nullable in travel_permissions
        // and NOT NULL in tariff_selection.
        _typeConvertersMap.put(TravelPermissionDao.class, Arrays.<Class<?>>asList(TariffSelectionConverters.class));
        _typeConvertersMap.put(CheckInInformationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TariffSelectionDao.class, Arrays.<Class<?>>asList(TariffSelectionConverters.class));
        _typeConvertersMap.put(StopAreaDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KdNodeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FieldDeviceDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(JourneyOptionsDocumentDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns a new, empty, mutable set on each call.
     */
    @Override
    public final Set<Class<? extends mw>> j() {
        final HashSet<Class<? extends mw>> _autoMigrationSpecsSet = new HashSet<Class<? extends mw>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Builds a new list on each call. The instances are added in order of their names, from
     * Migration1To2 through Migration9To10.
     */
    @Override
    public final List g(final LinkedHashMap autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration1To2());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration2To3());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration3To4());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration4To5());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration5To6());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration6To7());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration7To8());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration8To9());
        _autoMigrations.add(new de.rendavia.xixo.sdk.internal.room.Migration9To10());
        return _autoMigrations;
    }

    /**
     * Lazy getter. The first read skips the lock once the DAO exists. The second null check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    @Override
    public final IntermediateStationDao getIntermediateStationDao() {
        // Fast path without locking. This is correct only because the field is volatile.
        if (intermediateStationDao != null) {
            return intermediateStationDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, because another thread may have created the DAO
                // while this one waited.
                if(intermediateStationDao == null) {
                    intermediateStationDao = new IntermediateStationDao_Impl(this);
                }
                return intermediateStationDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the BeOutSignalUpdateDao
     * instance.
     */
    @Override
    public final BeOutSignalUpdateDao getBeOutSignalUpdateDao() {
        if (beOutSignalUpdateDao != null) {
            return beOutSignalUpdateDao;
        } else {
            synchronized(this) {
                if(beOutSignalUpdateDao == null) {
                    beOutSignalUpdateDao = new BeOutSignalUpdateDao_Impl(this);
                }
                return beOutSignalUpdateDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the PedometerDao instance.
     */
    @Override
    public final PedometerDao getPedometerDao() {
        if (pedometerDao != null) {
            return pedometerDao;
        } else {
            synchronized(this) {
                if(pedometerDao == null) {
                    pedometerDao = new PedometerDao_Impl(this);
                }
                return pedometerDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the GeoPositionDao instance.
     */
    @Override
    public final GeoPositionDao getGeoPositionDao() {
        if (geoPositionDao != null) {
            return geoPositionDao;
        } else {
            synchronized(this) {
                if(geoPositionDao == null) {
                    geoPositionDao = new GeoPositionDao_Impl(this);
                }
                return geoPositionDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the LogDao instance.
     */
    @Override
    public final LogDao getLogDao() {
        if (logDao != null) {
            return logDao;
        } else {
            synchronized(this) {
                if(logDao == null) {
                    logDao = new LogDao_Impl(this);
                }
                return logDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the ActivityRecognitionDao
     * instance.
     */
    @Override
    public final ActivityRecognitionDao getActivityRecognitionDao() {
        if (activityRecognitionDao != null) {
            return activityRecognitionDao;
        } else {
            synchronized(this) {
                if(activityRecognitionDao == null) {
                    activityRecognitionDao = new ActivityRecognitionDao_Impl(this);
                }
                return activityRecognitionDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the CiCoActionDao instance.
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
     * Same locked lazy creation as getIntermediateStationDao, for the BeaconDao instance.
     */
    @Override
    public final BeaconDao getBeaconDao() {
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
     * Same locked lazy creation as getIntermediateStationDao, for the IBeaconDao instance.
     */
    @Override
    public final IBeaconDao getIBeaconDao() {
        if (iBeaconDao != null) {
            return iBeaconDao;
        } else {
            synchronized(this) {
                if(iBeaconDao == null) {
                    iBeaconDao = new IBeaconDao_Impl(this);
                }
                return iBeaconDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the TravelPermissionDao
     * instance.
     */
    @Override
    public final TravelPermissionDao getTravelPermissionDao() {
        if (travelPermissionDao != null) {
            return travelPermissionDao;
        } else {
            synchronized(this) {
                if(travelPermissionDao == null) {
                    travelPermissionDao = new TravelPermissionDao_Impl(this);
                }
                return travelPermissionDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the CheckInInformationDao
     * instance.
     */
    @Override
    public final CheckInInformationDao getCheckInInformationDao() {
        if (checkInInformationDao != null) {
            return checkInInformationDao;
        } else {
            synchronized(this) {
                if(checkInInformationDao == null) {
                    checkInInformationDao = new CheckInInformationDao_Impl(this);
                }
                return checkInInformationDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the TariffSelectionDao instance.
     */
    @Override
    public final TariffSelectionDao getTariffSelectionDao() {
        if (tariffSelectionDao != null) {
            return tariffSelectionDao;
        } else {
            synchronized(this) {
                if(tariffSelectionDao == null) {
                    tariffSelectionDao = new TariffSelectionDao_Impl(this);
                }
                return tariffSelectionDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the StopAreaDao instance.
     */
    @Override
    public final StopAreaDao getStopAreaDao() {
        if (stopAreaDao != null) {
            return stopAreaDao;
        } else {
            synchronized(this) {
                if(stopAreaDao == null) {
                    stopAreaDao = new StopAreaDao_Impl(this);
                }
                return stopAreaDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the KdNodeDao instance.
     */
    @Override
    public final KdNodeDao getKdNodeDao() {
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
     * Same locked lazy creation as getIntermediateStationDao, for the FieldDeviceDao instance.
     */
    @Override
    public final FieldDeviceDao getFieldDeviceDao() {
        if (fieldDeviceDao != null) {
            return fieldDeviceDao;
        } else {
            synchronized(this) {
                if(fieldDeviceDao == null) {
                    fieldDeviceDao = new FieldDeviceDao_Impl(this);
                }
                return fieldDeviceDao;
            }
        }
    }

    /**
     * Same locked lazy creation as getIntermediateStationDao, for the JourneyOptionsDocumentDao
     * instance.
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
