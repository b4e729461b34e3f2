/*
 * Defines the Room Migration objects that move the sensor database schema from version 24 to 36,
 * each issuing raw SQL through SupportSQLiteDatabase.execSQL in its migrate method. Room picks the
 * objects whose start and end versions chain from the stored version to the current one and runs
 * them in ascending order, so later steps rely on tables and columns created by earlier ones.
 * Small changes add a column or create tables and indexes directly. Larger ones rebuild a table:
 * create a _tmp table with the new layout, copy the rows across, drop the original, rename the
 * copy and recreate its timestamp index. Columns that a rebuild adds are left out of the copy, so
 * existing rows take the column default.
 */
package com.siemens.mobility.sensor.persistence.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 24 to 25 adds one column in place, without a rebuild.
 */
val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add is_filtered column
        val addColumn = "ALTER TABLE location_table ADD COLUMN is_filtered INTEGER NOT NULL DEFAULT 0"
        // SQLite only accepts a NOT NULL column on an existing table when it has a non-null
        // default, so DEFAULT 0 is required here and every row already stored reads 0.
        database.execSQL(addColumn)
    }
}

/**
 * Spans 25 to 27 in one object, so Room uses it for a database stored at 25 and applies both table
 * creations in a single step.
 */
val MIGRATION_25_27 = object : Migration(25, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create table for dynamic mode switch geofence event entity
        val createDynamicGeofenceEventTable =
            "CREATE TABLE IF NOT EXISTS `geofencing_dynamic_tracker_event_table` (" +
                "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `is_deletable` INTEGER NOT NULL, " +
                "`geofence_id` TEXT NOT NULL, `geofence_transition` INTEGER NOT NULL, " +
                "`desired_dynamic_tracker_mode` TEXT, PRIMARY KEY(`timestamp`))"
        // IF NOT EXISTS makes this a no-op when the table is already there. With timestamp as the
        // primary key, a second event with the same timestamp conflicts on insert.
        database.execSQL(createDynamicGeofenceEventTable)

        // Create table for dynamic mode switch configuration entity
        val createDynamicGeofenceConfigurationTable =
            "CREATE TABLE IF NOT EXISTS `geofence_dynamic_tracker_configuration_table` (" +
                "`id` TEXT NOT NULL, `center_lat` REAL NOT NULL, `center_lng` REAL NOT NULL, " +
                "`radius_meter` REAL NOT NULL, `inside_mode` TEXT, `outside_mode` TEXT, " +
                "PRIMARY KEY(`id`))"
        // Keyed by the text id, so each id holds one configuration row; inside_mode and
        // outside_mode are the only nullable columns.
        database.execSQL(createDynamicGeofenceConfigurationTable)
    }
}

/**
 * Creates step_sequence_table, which the index step at 28 to 29 and the rebuild at 31 to 32 both
 * expect to exist.
 */
val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create step sequence table
        val createEventTrackingTrackerTable =
            "CREATE TABLE IF NOT EXISTS `step_sequence_table` (" +
                "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `count` INTEGER NOT NULL, " +
                "`status` TEXT NOT NULL, `is_deletable` INTEGER NOT NULL, " +
                "PRIMARY KEY(`timestamp`))"
        // IF NOT EXISTS lets this run without error when the table is already present.
        database.execSQL(createEventTrackingTrackerTable)
    }
}

/**
 * Adds a timestamp index to eight tables; every named table must already exist, or execSQL throws
 * and the upgrade stops.
 */
val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create timestamp indexes for the tables
        val createAccelerationTableIndex =
            "CREATE INDEX `index_acceleration_table_timestamp` ON `acceleration_table` (`timestamp`)"
        // These CREATE INDEX statements have no IF NOT EXISTS, so an index that already carries
        // one of these names makes execSQL throw.
        database.execSQL(createAccelerationTableIndex)

        val createActivityTableIndex =
            "CREATE INDEX `index_activity_table_timestamp` ON `activity_table` (`timestamp`)"
        database.execSQL(createActivityTableIndex)

        val createBeaconTableIndex =
            "CREATE INDEX `index_beacon_table_timestamp` ON `beacon_table` (`timestamp`)"
        database.execSQL(createBeaconTableIndex)

        val createIBeaconTableIndex =
            "CREATE INDEX `index_ibeacon_table_timestamp` ON `ibeacon_table` (`timestamp`)"
        database.execSQL(createIBeaconTableIndex)

        val createDynamicGeofenceEventTableIndexTable =
            "CREATE INDEX `index_geofencing_dynamic_tracker_event_table_timestamp` ON `geofencing_dynamic_tracker_event_table` (`timestamp`)"
        // Depends on geofencing_dynamic_tracker_event_table from the 25 to 27 step.
        database.execSQL(createDynamicGeofenceEventTableIndexTable)

        val createOrientationTableIndex =
            "CREATE INDEX `index_orientation_table_timestamp` ON `orientation_table` (`timestamp`)"
        database.execSQL(createOrientationTableIndex)

        val createStepTableIndex =
            "CREATE INDEX `index_step_table_timestamp` ON `step_table` (`timestamp`)"
        database.execSQL(createStepTableIndex)

        val createStepSequenceTableIndex =
            "CREATE INDEX `index_step_sequence_table_timestamp` ON `step_sequence_table` (`timestamp`)"
        // Depends on step_sequence_table from the 27 to 28 step.
        database.execSQL(createStepSequenceTableIndex)
    }
}

/**
 * Creates the geofence monitor tables; the event table has the same layout as the dynamic tracker
 * event table but no desired_dynamic_tracker_mode column.
 */
val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create geofence monitor event table
        val createGeofenceMonitorConfigurationTable =
            "CREATE TABLE IF NOT EXISTS `geofencing_monitor_event_table` (" +
                "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `is_deletable` INTEGER NOT NULL, " +
                "`geofence_id` TEXT NOT NULL, `geofence_transition` INTEGER NOT NULL, " +
                "PRIMARY KEY(`timestamp`))"
        // The statement in this variable creates geofencing_monitor_event_table, whatever the
        // variable name says.
        database.execSQL(createGeofenceMonitorConfigurationTable)

        // Create geofence monitor configuration table
        val createGeofenceMonitorEventTable =
            "CREATE TABLE IF NOT EXISTS `geofence_monitor_configuration_table` (" +
                "`id` TEXT NOT NULL, `center_lat` REAL NOT NULL, `center_lng` REAL NOT NULL, " +
                "`radius_meter` REAL NOT NULL, " +
                "PRIMARY KEY(`id`))"
        // The statement in this variable creates geofence_monitor_configuration_table, keyed by
        // id.
        database.execSQL(createGeofenceMonitorEventTable)
    }
}

/**
 * Creates log_table, whose timestamp primary key is TEXT rather than the INTEGER used by the
 * sensor tables, so two entries with the same timestamp string conflict.
 */
val MIGRATION_30_31 = object : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create log event table
        val createLogEventTable =
            "CREATE TABLE IF NOT EXISTS `log_table` (" +
                "`timestamp` TEXT NOT NULL, `tag` TEXT NOT NULL, `type` TEXT, `origin` TEXT NOT NULL, " +
                "`message` TEXT NOT NULL, " +
                "`timezone` TEXT NOT NULL, PRIMARY KEY(`timestamp`))"
        database.execSQL(createLogEventTable)
    }
}

/**
 * Rebuilds step_table, step_sequence_table, acceleration_table and orientation_table to add
 * uptime_nanos after timezone, and creates step_leg_table.
 */
val MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Step Table Clean Up
        // Backup old step table
        val createStepTableBackup =
            "CREATE TABLE IF NOT EXISTS `step_table_tmp` (" +
                "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `uptime_nanos` INTEGER NOT NULL DEFAULT 0, " +
                "`count` INTEGER NOT NULL, `is_deletable` INTEGER NOT NULL, " +
                "PRIMARY KEY(`timestamp`))"
        // The new layout places uptime_nanos third. ALTER TABLE ADD COLUMN can only append at the
        // end, so the table is rebuilt through a copy.
        database.execSQL(createStepTableBackup)
        // Copy data from old step table to backup table
        val copyStepTableToBackup =
            "INSERT INTO `step_table_tmp` " +
                "(`timestamp`,`timezone`,`count`,`is_deletable`) " +
                "SELECT `timestamp`,`timezone`,`count`,`is_deletable` " +
                "FROM `step_table` "
        // uptime_nanos is missing from both column lists, so each copied row gets the default 0.
        // The source already has timestamp as its primary key, so the copy cannot hit a duplicate
        // key.
        database.execSQL(copyStepTableToBackup)
        // Drop old step table and rename back up table to old step table.
        val dropStepTableTmpTable = "DROP TABLE `step_table`"
        // Must run after the copy, because the drop removes the rows. Dropping the table also
        // drops index_step_table_timestamp, which is why it is recreated below.
        database.execSQL(dropStepTableTmpTable)
        val renameTrackingStateV2TmpTable =
            "ALTER TABLE `step_table_tmp` RENAME TO `step_table`"
        // After the rename, step_table has the new layout and holds the copied rows.
        database.execSQL(renameTrackingStateV2TmpTable)
        // Create indexes again
        val createStepTableIndex =
            "CREATE INDEX IF NOT EXISTS `index_step_table_timestamp` ON `step_table` (`timestamp`)"
        // The drop freed this index name; IF NOT EXISTS keeps a repeated run from failing.
        database.execSQL(createStepTableIndex)

        // Step Sequence Table Clean Up
        // Backup old step sequence table
        val createStepSequenceTableBackup =
            "CREATE TABLE IF NOT EXISTS `step_sequence_table_tmp` (" +
                "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `uptime_nanos` INTEGER NOT NULL DEFAULT 0, " +
                "`count` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_deletable` INTEGER NOT NULL, " +
                "PRIMARY KEY(`timestamp`))"
        // Same rebuild for step_sequence_table: uptime_nanos is added with default 0, and status
        // stays NOT NULL.
        database.execSQL(createStepSequenceTableBackup)
        // Copy data from old step sequence table to backup table
        val copyStepSequenceTableToBackup =
            "INSERT INTO `step_sequence_table_tmp` " +
                "(`timestamp`,`timezone`,`count`,`status`,`is_deletable`) " +
                "SELECT `timestamp`,`timezone`,`count`,`status`,`is_deletable` " +
                "FROM `step_sequence_table`"
        // Copied rows keep timestamp, count and status, and get uptime_nanos 0.
        database.execSQL(copyStepSequenceTableToBackup)
        // Drop old step sequence table and rename back up table to old step sequence table.
        val dropStepSequenceTableTmpTable = "DROP TABLE `step_sequence_table`"
        // Also removes index_step_sequence_table_timestamp from the 28 to 29 step; it is recreated
        // after the rename.
        database.execSQL(dropStepSequenceTableTmpTable)
        val renameStepSequenceTableTmpTable =
            "ALTER TABLE `step_sequence_table_tmp` RENAME TO `step_sequence_table`"
        database.execSQL(renameStepSequenceTableTmpTable)
        // Create indexes again
        val createStepSequenceTableIndex =
            "CREATE INDEX IF NOT EXISTS `index_step_sequence_table_timestamp` ON `step_sequence_table` (`timestamp`)"
        // Restores the timestamp index on the rebuilt step sequence table.
        database.execSQL(createStepSequenceTableIndex)

        // Step Leg Table Create
        val createStepLegTable =
            "CREATE TABLE IF NOT EXISTS `step_leg_table` (" +
                "`timestamp` INTEGER NOT NULL, `start_time_nanos` INTEGER NOT NULL, `end_time_nanos` INTEGER NOT NULL, " +
                "`timezone` TEXT NOT NULL, `count` INTEGER NOT NULL, `is_deletable` INTEGER NOT NULL, " +
                "PRIMARY KEY(`timestamp`))"
        // New table with no data to copy, so it starts empty.
        database.execSQL(createStepLegTable)
        // Create index for step leg table
        val createStepLegTableBackup =
            "CREATE INDEX IF NOT EXISTS `index_step_leg_table_timestamp` ON `step_leg_table` (`timestamp`)"
        // The statement in this variable creates the step_leg_table timestamp index, not a backup
        // table.
        database.execSQL(createStepLegTableBackup)

        // Acceleration Table Clean Up
        // Backup old acceleration table
        val createAccelerationTableBackup =
            "CREATE TABLE IF NOT EXISTS `acceleration_table_tmp` (" +
                "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `uptime_nanos` INTEGER NOT NULL DEFAULT 0, " +
                "`accuracy` INTEGER NOT NULL, `acceleration_x` REAL NOT NULL, " +
                "`acceleration_y` REAL NOT NULL, `acceleration_z` REAL NOT NULL, " +
                "`is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))"
        // Adds uptime_nanos after timezone; the accuracy and x, y, z columns keep their types.
        database.execSQL(createAccelerationTableBackup)

        // Copy data from old acceleration table to backup table
        val copyAccelerationTableToBackup =
            "INSERT INTO `acceleration_table_tmp` " +
                "(`timestamp`,`timezone`,`accuracy`,`acceleration_x`,`acceleration_y`,`acceleration_z`,`is_deletable`) " +
                "SELECT `timestamp`,`timezone`,`accuracy`,`acceleration_x`,`acceleration_y`,`acceleration_z`,`is_deletable` " +
                "FROM `acceleration_table`"
        // Seven columns are copied by name, so column order in the old table does not matter;
        // uptime_nanos gets 0.
        database.execSQL(copyAccelerationTableToBackup)

        // Drop old acceleration table and rename back up table to old acceleration one.
        val dropAccelerationTableTmpTable = "DROP TABLE `acceleration_table`"
        // Removes the old table with its timestamp index; the rows now live only in
        // acceleration_table_tmp.
        database.execSQL(dropAccelerationTableTmpTable)
        val renameAccelerationTableTmpTable =
            "ALTER TABLE `acceleration_table_tmp` RENAME TO `acceleration_table`"
        database.execSQL(renameAccelerationTableTmpTable)

        // Create indexes again
        val createAccelerationTableIndex =
            "CREATE INDEX IF NOT EXISTS `index_acceleration_table_timestamp` ON `acceleration_table` (`timestamp`)"
        // Restores the index the drop removed.
        database.execSQL(createAccelerationTableIndex)

        // Orientation Table Clean Up
        // Backup old orientation table
        val createOrientationTableBackup =
            "CREATE TABLE IF NOT EXISTS `orientation_table_tmp` (" +
                "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `uptime_nanos` INTEGER NOT NULL DEFAULT 0, " +
                "`accuracy` INTEGER NOT NULL, `rotation_x` REAL NOT NULL, " +
                "`rotation_y` REAL NOT NULL, `rotation_z` REAL NOT NULL, " +
                "`scalar` REAL NOT NULL, `heading_accuracy` REAL NOT NULL, " +
                "`is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))"
        // Adds uptime_nanos to the orientation layout; scalar and heading_accuracy stay NOT NULL.
        database.execSQL(createOrientationTableBackup)

        // Copy data from old orientation table to backup table
        val copyOrientationTableToBackup =
            "INSERT INTO `orientation_table_tmp` " +
                "(`timestamp`,`timezone`,`accuracy`,`rotation_x`,`rotation_y`,`rotation_z`," +
                "`scalar`,`heading_accuracy`, `is_deletable`) " +
                "SELECT `timestamp`,`timezone`,`accuracy`,`rotation_x`,`rotation_y`,`rotation_z`," +
                "`scalar`,`heading_accuracy`, " +
                "`is_deletable` " +
                "FROM `orientation_table`"
        // Any old row with NULL in a copied column violates a NOT NULL constraint in the new
        // table, and execSQL throws.
        database.execSQL(copyOrientationTableToBackup)

        // Drop old orientation table and rename back up table to old orientation one.
        val dropOrientationTableTmpTable = "DROP TABLE `orientation_table`"
        // Drops the original orientation table and its index after the copy has finished.
        database.execSQL(dropOrientationTableTmpTable)
        val renameOrientationTableTmpTable =
            "ALTER TABLE `orientation_table_tmp` RENAME TO `orientation_table`"
        database.execSQL(renameOrientationTableTmpTable)

        // Create indexes again
        val createOrientationTableIndex =
            "CREATE INDEX IF NOT EXISTS `index_orientation_table_timestamp` ON `orientation_table` (`timestamp`)"
        // Restores the orientation timestamp index.
        database.execSQL(createOrientationTableIndex)
    }
}

/**
 * Rebuilds location_table to add elapsed_realtime_nanos and activity_table to add
 * elapsed_realtime_millis, each with default 0.
 */
val MIGRATION_32_33 = object : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Location Table Clean Up
        // Backup old location table
        val createLocationTableBackup =
            "CREATE TABLE IF NOT EXISTS `location_table_tmp` (" +
                "`timestamp` INTEGER NOT NULL, `received_at` INTEGER, `timezone` TEXT NOT NULL, `elapsed_realtime_nanos` INTEGER NOT NULL DEFAULT 0, " +
                "`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, " +
                "`bearing` REAL NOT NULL, `horizontal_accuracy` REAL NOT NULL, " +
                "`vertical_accuracy` REAL NOT NULL, `speed` REAL NOT NULL, " +
                "`battery_level` INTEGER, `measurement_method` INTEGER, `is_deletable` INTEGER NOT NULL, " +
                "`is_filtered` INTEGER NOT NULL, " +
                "PRIMARY KEY(`timestamp`))"
        // elapsed_realtime_nanos is placed fourth with default 0. received_at, battery_level and
        // measurement_method stay nullable, so NULLs in those columns are copied unchanged.
        database.execSQL(createLocationTableBackup)

        // Copy data from old location table to backup table
        val copyLocationTableToBackup =
            "INSERT INTO `location_table_tmp` " +
                "(`timestamp`,`timezone`,`received_at`,`latitude`,`longitude`,`altitude`, `bearing`, " +
                "`horizontal_accuracy`, `vertical_accuracy`,`speed`,`battery_level`,`measurement_method`," +
                "`is_deletable`,`is_filtered`) " +
                "SELECT `timestamp`,`timezone`,`received_at`,`latitude`,`longitude`,`altitude`, `bearing`, " +
                "`horizontal_accuracy`, `vertical_accuracy`,`speed`,`battery_level`,`measurement_method`," +
                "`is_deletable`,`is_filtered` " +
                "FROM `location_table`"
        // Copies is_filtered, so this step needs the column from the 24 to 25 step;
        // elapsed_realtime_nanos is not listed, so every copied row reads 0.
        database.execSQL(copyLocationTableToBackup)

        // Drop old location table and rename back up table to old location one.
        val dropLocationTableTmpTable = "DROP TABLE `location_table`"
        // Dropping location_table removes any index on it before the rename.
        database.execSQL(dropLocationTableTmpTable)
        val renameLocationTableTmpTable =
            "ALTER TABLE `location_table_tmp` RENAME TO `location_table`"
        database.execSQL(renameLocationTableTmpTable)

        // Create indexes again
        val createLocationTableIndex =
            "CREATE INDEX IF NOT EXISTS `index_location_table_timestamp` ON `location_table` (`timestamp`)"
        // No earlier step shown creates this index; IF NOT EXISTS covers the case where one
        // already exists.
        database.execSQL(createLocationTableIndex)

        // Activity Table Clean Up
        // Backup old activity table
        val createActivityTableBackup =
            "CREATE TABLE IF NOT EXISTS `activity_table_tmp` (" +
                "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, " +
                "`elapsed_realtime_millis` INTEGER NOT NULL DEFAULT 0, " +
                "`in_vehicle` INTEGER NOT NULL, `on_bicycle` INTEGER NOT NULL, `on_foot` INTEGER NOT NULL, " +
                "`running` INTEGER NOT NULL, `still` INTEGER NOT NULL, " +
                "`tilting` INTEGER NOT NULL, " +
                "`unknown` INTEGER NOT NULL, `walking` INTEGER NOT NULL, " +
                "`is_deletable` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))"
        // Adds elapsed_realtime_millis after timezone; the eight activity flag columns stay NOT
        // NULL integers.
        database.execSQL(createActivityTableBackup)

        // Copy data from old activity table to backup table
        val copyActivityTableToBackup =
            "INSERT INTO `activity_table_tmp` (`timestamp`,`timezone`,`in_vehicle`,`on_bicycle`," +
                "`on_foot`,`running`,`still`,`tilting`,`unknown`,`walking`,`is_deletable`) " +
                "SELECT `timestamp`,`timezone`,`in_vehicle`,`on_bicycle`,`on_foot`,`running`,`still`," +
                "`tilting`,`unknown`,`walking`,`is_deletable` " +
                "FROM `activity_table`"
        // elapsed_realtime_millis is not copied, so existing activity rows get 0.
        database.execSQL(copyActivityTableToBackup)

        // Drop old activity table and rename back up table to old activity one.
        val dropActivityTableTmpTable = "DROP TABLE `activity_table`"
        // Also drops index_activity_table_timestamp from the 28 to 29 step.
        database.execSQL(dropActivityTableTmpTable)
        val renameActivityTableTmpTable = "ALTER TABLE `activity_table_tmp` RENAME TO `activity_table`"
        database.execSQL(renameActivityTableTmpTable)
        // Create indexes again
        val createActivityTableIndex =
            "CREATE INDEX IF NOT EXISTS `index_activity_table_timestamp` ON `activity_table` (`timestamp`)"
        // Restores the activity timestamp index.
        database.execSQL(createActivityTableIndex)
    }
}

/**
 * Each DROP uses IF EXISTS, so a missing table is a no-op rather than an error. The rows in these
 * tables are removed, and so is the geofence event index created at 28 to 29.
 */
val MIGRATION_33_34 = object : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // drop old tables with wrong naming
        database.execSQL("DROP TABLE IF EXISTS `tracking_state_table`")
        // Removes the table created in the 25 to 27 step together with its stored events.
        database.execSQL("DROP TABLE IF EXISTS `geofencing_dynamic_tracker_event_table`")
        database.execSQL("DROP TABLE IF EXISTS `geofencing_monitor_event_table`")
        database.execSQL("DROP TABLE IF EXISTS `geofence_monitor_configuration_table`")
        database.execSQL("DROP TABLE IF EXISTS `geofence_dynamic_tracker_configuration_table`")
    }
}

/**
 * Room needs a migration for each version step it crosses, so this empty object is still what lets
 * a database at 34 reach 35.
 */
val MIGRATION_34_35 = object : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema changes in this version
    }
}

/**
 * Rebuilds location_table and activity_table again to append os_version NOT NULL DEFAULT -1.
 */
val MIGRATION_35_36 = object : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Location Table Clean Up
        // Backup old location table
        val createLocationTableBackup =
            "CREATE TABLE IF NOT EXISTS `location_table_tmp` (" +
                    "`timestamp` INTEGER NOT NULL, `received_at` INTEGER, `timezone` TEXT NOT NULL, `elapsed_realtime_nanos` INTEGER NOT NULL DEFAULT 0, " +
                    "`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, " +
                    "`bearing` REAL NOT NULL, `horizontal_accuracy` REAL NOT NULL, " +
                    "`vertical_accuracy` REAL NOT NULL, `speed` REAL NOT NULL, " +
                    "`battery_level` INTEGER, `measurement_method` INTEGER, `is_deletable` INTEGER NOT NULL, " +
                    "`is_filtered` INTEGER NOT NULL, `os_version` INTEGER NOT NULL DEFAULT -1, " +
                    " PRIMARY KEY(`timestamp`))"
        // The copy below selects elapsed_realtime_nanos, so this step needs the column added in
        // the 32 to 33 step; without it the SELECT fails.
        database.execSQL(createLocationTableBackup)

        // Copy data from old location table to backup table
        val copyLocationTableToBackup =
            "INSERT INTO `location_table_tmp` " +
                    "(`timestamp`,`timezone`,`received_at`,`elapsed_realtime_nanos`,`latitude`,`longitude`,`altitude`, `bearing`, " +
                    "`horizontal_accuracy`, `vertical_accuracy`,`speed`,`battery_level`,`measurement_method`," +
                    "`is_deletable`,`is_filtered`) " +
                    "SELECT `timestamp`,`timezone`,`received_at`,`elapsed_realtime_nanos`,`latitude`,`longitude`,`altitude`, `bearing`, " +
                    "`horizontal_accuracy`, `vertical_accuracy`,`speed`,`battery_level`,`measurement_method`," +
                    "`is_deletable`,`is_filtered` " +
                    "FROM `location_table`"
        // os_version is not in the column lists, so every existing row gets -1 from the default.
        // elapsed_realtime_nanos values stored since version 33 are carried over.
        database.execSQL(copyLocationTableToBackup)

        // Drop old location table and rename back up table to old location one.
        val dropLocationTableTmpTable = "DROP TABLE `location_table`"
        // Drops the old location table only after its rows are in location_table_tmp.
        database.execSQL(dropLocationTableTmpTable)
        val renameLocationTableTmpTable =
            "ALTER TABLE `location_table_tmp` RENAME TO `location_table`"
        // The rebuilt table now ends with os_version.
        database.execSQL(renameLocationTableTmpTable)

        // Create indexes again
        val createLocationTableIndex =
            "CREATE INDEX IF NOT EXISTS `index_location_table_timestamp` ON `location_table` (`timestamp`)"
        // Restores the location timestamp index that the drop removed.
        database.execSQL(createLocationTableIndex)

        // Activity Table Clean Up
        // Backup old activity table
        val createActivityTableBackup =
            "CREATE TABLE IF NOT EXISTS `activity_table_tmp` (" +
                    "`timestamp` INTEGER NOT NULL, `timezone` TEXT NOT NULL, " +
                    "`elapsed_realtime_millis` INTEGER NOT NULL DEFAULT 0, " +
                    "`in_vehicle` INTEGER NOT NULL, `on_bicycle` INTEGER NOT NULL, `on_foot` INTEGER NOT NULL, " +
                    "`running` INTEGER NOT NULL, `still` INTEGER NOT NULL, " +
                    "`tilting` INTEGER NOT NULL, " +
                    "`unknown` INTEGER NOT NULL, `walking` INTEGER NOT NULL, " +
                    "`is_deletable` INTEGER NOT NULL, " +
                    "`os_version` INTEGER NOT NULL DEFAULT -1, " +
                    "PRIMARY KEY(`timestamp`))"
        // The copy below reads elapsed_realtime_millis from the 32 to 33 step, so values stored
        // since that step are kept rather than reset to 0.
        database.execSQL(createActivityTableBackup)

        // Copy data from old activity table to backup table
        val copyActivityTableToBackup =
            "INSERT INTO `activity_table_tmp` (`timestamp`,`timezone`,`elapsed_realtime_millis`,`in_vehicle`,`on_bicycle`," +
                    "`on_foot`,`running`,`still`,`tilting`,`unknown`,`walking`,`is_deletable`) " +
                    "SELECT `timestamp`,`timezone`,`elapsed_realtime_millis`,`in_vehicle`,`on_bicycle`,`on_foot`,`running`,`still`," +
                    "`tilting`,`unknown`,`walking`,`is_deletable` " +
                    "FROM `activity_table`"
        // os_version is left out of the copy, so existing activity rows get -1.
        database.execSQL(copyActivityTableToBackup)

        // Drop old activity table and rename back up table to old activity one.
        val dropActivityTableTmpTable = "DROP TABLE `activity_table`"
        // Drops the old activity table and its index after the copy.
        database.execSQL(dropActivityTableTmpTable)
        val renameActivityTableTmpTable = "ALTER TABLE `activity_table_tmp` RENAME TO `activity_table`"
        // After the rename, activity_table has the os_version layout.
        database.execSQL(renameActivityTableTmpTable)
        // Create indexes again
        val createActivityTableIndex =
            "CREATE INDEX IF NOT EXISTS `index_activity_table_timestamp` ON `activity_table` (`timestamp`)"
        // Recreates the activity timestamp index so timestamp lookups can use an index again.
        database.execSQL(createActivityTableIndex)
    }
}
