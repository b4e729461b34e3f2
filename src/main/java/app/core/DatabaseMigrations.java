/*
 * Defines Room schema migrations as shared instances, each issuing fixed SQL against the
 * SupportSQLiteDatabase it receives. Most steps only create tables, indexes and triggers. They use
 * IF NOT EXISTS, so an object that is already present causes no error. The 4→5 step adds a column,
 * and the 14→15 step copies rows into a new table before dropping the old ones. Only five steps
 * appear here: 1→2, 2→3, 3→4, 4→5 and 14→15.
 */
package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema upgrades, one per pair of versions. Each class passes its start and end version to
 * Migration, matching the suffix of the field that holds it.
 */
public final class DatabaseMigrations {
    /**
     * Each field holds one instance. No migration keeps state between calls, so a single object
     * per step is enough.
     */
    public static final System1 MIGRATION_1_2 = new System1();
    public static final System2 MIGRATION_2_3 = new System2();
    public static final System3 MIGRATION_3_4 = new System3();
    public static final System4 MIGRATION_4_5 = new System4();
    public static final System5 MIGRATION_14_15 = new System5();

    public static final class System1 extends Migration {
        public System1() {
            super(1, 2);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Creates the table that the 14→15 step later reads and drops. recordingId is nullable
            // here, which decides which rows survive that copy.
            db.execSQL( "CREATE TABLE IF NOT EXISTS `algorithmic_beout_signal_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordingId` TEXT, `intervalStart` INTEGER NOT NULL, `intervalEnd` INTEGER NOT NULL, `signalChange` INTEGER NOT NULL, `newSignal` INTEGER NOT NULL)");
        }
    }

    public static final class System2 extends Migration {
        public System2() {
            super(2, 3);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Adds a single table. Every column is NOT NULL, so inserts must supply each value
            // except the autoincrement id.
            db.execSQL( "CREATE TABLE IF NOT EXISTS `pedometer_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `numberOfSteps` INTEGER NOT NULL)");
        }
    }

    public static final class System3 extends Migration {
        public System3() {
            super(3, 4);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Statements go to ComposeHelpers.writeAll together with db, grouped in the listed
            // order. detected_activities references activity_recognitions with ON DELETE CASCADE,
            // so when SQLite enforces foreign keys, deleting a recognition also deletes its
            // detected activities.
            ComposeHelpers.writeAll(db,
                    "CREATE TABLE IF NOT EXISTS `geo_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL, `velocity` REAL, `horizontalAccuracy` REAL, `provider` TEXT, `uploaded` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `tag` TEXT NOT NULL, `message` TEXT NOT NULL, `code` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `activity_recognitions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `detected_activities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityRecognitionId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, FOREIGN KEY(`activityRecognitionId`) REFERENCES `activity_recognitions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // The index covers the foreign-key column above, so cascading deletes and lookups by
            // recognition do not have to scan detected_activities.
            ComposeHelpers.writeAll(db,
                    "CREATE INDEX IF NOT EXISTS `index_detected_activities_activityRecognitionId` ON `detected_activities` (`activityRecognitionId`)",
                    "CREATE TABLE IF NOT EXISTS `ci_co_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `actionName` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `stationId` TEXT, `manualStationSelection` INTEGER NOT NULL, `stationSignalOrigin` INTEGER)",
                    "CREATE TABLE IF NOT EXISTS `beacons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `data` BLOB NOT NULL, `rssi` INTEGER NOT NULL, `elapsedRealTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `processingTimeOffset` INTEGER NOT NULL, `noTimeSync` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `ibeacons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `dataMajor` INTEGER NOT NULL, `dataMinor` INTEGER NOT NULL, `elapsedRealTime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `processingTimeOffset` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL)");
            // tariff_selection is keyed on userId, so it holds at most one row per user; the 4→5
            // step later adds a column to it.
            ComposeHelpers.writeAll(db,
                    "CREATE TABLE IF NOT EXISTS `travel_permissions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `travelMode` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `validFrom` INTEGER NOT NULL, `validUntil` INTEGER NOT NULL, `ticketId` TEXT NOT NULL, `conductorInformation` TEXT NOT NULL, `productDescription` TEXT NOT NULL, `travelClass` INTEGER NOT NULL, `halfFare` INTEGER NOT NULL, `adults` INTEGER NOT NULL, `children` INTEGER NOT NULL, `bikes` INTEGER NOT NULL, `securityElement` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `check_in_information` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `originStationId` TEXT NOT NULL, `originStationDisplayName` TEXT NOT NULL, `checkInTimeStamp` INTEGER NOT NULL, `travelClass` INTEGER NOT NULL, `halfFare` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `tariff_selection` (`userId` TEXT NOT NULL, `adults` INTEGER NOT NULL, `children` INTEGER NOT NULL, `bicycles` INTEGER NOT NULL, `travelClass` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
                    "CREATE TABLE IF NOT EXISTS `stop_areas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT NOT NULL, `importId` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL)");
            // stop_areas allows one row per (externalId, importId) pair; a second insert with the
            // same pair fails. stop_areas_fts is an FTS4 index over name that uses stop_areas as
            // its external content. It holds no text of its own and depends on the triggers to
            // stay in step. The BEFORE triggers remove the old entry by matching docid to the
            // row's rowid.
            ComposeHelpers.writeAll(db,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_stop_areas_externalId_importId` ON `stop_areas` (`externalId`, `importId`)",
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `stop_areas_fts` USING FTS4(`name` TEXT NOT NULL, tokenize=unicode61, content=`stop_areas`)",
                    "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_UPDATE BEFORE UPDATE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END",
                    "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_BEFORE_DELETE BEFORE DELETE ON `stop_areas` BEGIN DELETE FROM `stop_areas_fts` WHERE `docid`=OLD.`rowid`; END");
            // After an insert or update, the new name is indexed under the row's rowid. With the
            // BEFORE triggers, an update removes the entry and adds it back, so a name search sees
            // the current value. kd_node is keyed on both stop-area ids, so it holds one row per
            // stop area.
            ComposeHelpers.writeAll(db,
                    "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_UPDATE AFTER UPDATE ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END",
                    "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_stop_areas_fts_AFTER_INSERT AFTER INSERT ON `stop_areas` BEGIN INSERT INTO `stop_areas_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END",
                    "CREATE TABLE IF NOT EXISTS `kd_node` (`stopAreaExternalId` TEXT NOT NULL, `stopAreaImportId` TEXT NOT NULL, `serializedKDNode` TEXT NOT NULL, PRIMARY KEY(`stopAreaExternalId`, `stopAreaImportId`))",
                    "CREATE TABLE IF NOT EXISTS `station_field_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beaconId` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `stationId` TEXT NOT NULL, `stationType` TEXT NOT NULL, `stationName` TEXT NOT NULL, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL)");
            // These three statements use execSQL directly; the recordingId index is created after
            // its table.
            db.execSQL( "CREATE TABLE IF NOT EXISTS `vehicle_field_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beaconId` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `vehicleId` TEXT NOT NULL)");
            db.execSQL( "CREATE TABLE IF NOT EXISTS `algorithmic_be_out_history_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `elapsedRealtime` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `currentSignal` INTEGER NOT NULL, `detectorProbabilities` TEXT NOT NULL, `eventType` INTEGER NOT NULL)");
            db.execSQL( "CREATE INDEX IF NOT EXISTS `index_algorithmic_be_out_history_events_recordingId` ON `algorithmic_be_out_history_events` (`recordingId`)");
        }
    }

    public static final class System4 extends Migration {
        public System4() {
            super(4, 5);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // SQLite rejects adding a NOT NULL column without a non-null default, so every
            // existing row receives the JSON text with an empty optionValues object.
            db.execSQL( "ALTER TABLE `tariff_selection` ADD COLUMN `tariffSelection` TEXT NOT NULL DEFAULT '{\"optionValues\":{}}'");
        }
    }

    public static final class System5 extends Migration {
        public System5() {
            super(14, 15);
        }

        /**
         * The first DROP has no IF EXISTS, so it fails if algorithmic_beout_signal_update is
         * absent. The history events table is dropped with IF EXISTS, and none of its rows are
         * kept.
         */
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Creates the new table, copies rows into it, then drops the sources; the copy must
            // run before the drop. Each old row keeps id, recordingId, intervalStart, intervalEnd
            // and signalChange, and takes newSignal as signal. It also gets userId '', updateType
            // 'UPDATE', projectedBeOut NULL, detectorProbabilities '{}' and uploaded 0. Rows with
            // a null recordingId are skipped and lost with the drop. Example: (7, 'r', 100, 200,
            // 1, 3) becomes (7, '', 'r', 'UPDATE', 100, 200, 3, 1, NULL, '{}', 0).
            ComposeHelpers.writeAll(db,
                    "CREATE TABLE IF NOT EXISTS `beout_signal_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `updateType` TEXT NOT NULL, `intervalStart` INTEGER NOT NULL, `intervalEnd` INTEGER NOT NULL, `signal` INTEGER NOT NULL, `signalChange` INTEGER NOT NULL, `projectedBeOut` INTEGER, `detectorProbabilities` TEXT NOT NULL, `uploaded` INTEGER NOT NULL)",
                    "INSERT INTO `beout_signal_update` (`id`, `userId`, `recordingId`, `updateType`, `intervalStart`, `intervalEnd`, `signal`, `signalChange`, `projectedBeOut`, `detectorProbabilities`, `uploaded`)\nSELECT `id`, '', `recordingId`, 'UPDATE', `intervalStart`, `intervalEnd`, `newSignal`, `signalChange`, NULL, '{}', 0\nFROM `algorithmic_beout_signal_update`\nWHERE `recordingId` IS NOT NULL",
                    "DROP TABLE `algorithmic_beout_signal_update`",
                    "DROP TABLE IF EXISTS `algorithmic_be_out_history_events`");
        }
    }
}
