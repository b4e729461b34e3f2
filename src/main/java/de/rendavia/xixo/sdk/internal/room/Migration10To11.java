/*
 * Moves the schema from version 10 to 11 by adding columns only: a non-null check-in flag and four
 * nullable iBeacon columns on each field-device table. No rows are copied; existing rows take the
 * column defaults.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Added
 *  - 'viewedTravelPermission' field to check-in information
 *  - iBeacon info for field devices
 */
final class Migration10To11 extends Migration {

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        // SQLite needs a non-null default to add a NOT NULL column, so existing check-ins get 0;
        // the iBeacon columns start as NULL.
        final String[] sql = new String[]{
                "ALTER TABLE `check_in_information` ADD COLUMN `viewedTravelPermission` INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE `station_field_devices` ADD COLUMN `iBeacon_uuid1` TEXT DEFAULT NULL",
                "ALTER TABLE `station_field_devices` ADD COLUMN `iBeacon_uuid2` TEXT DEFAULT NULL",
                "ALTER TABLE `station_field_devices` ADD COLUMN `iBeacon_major` INTEGER DEFAULT NULL",
                "ALTER TABLE `station_field_devices` ADD COLUMN `iBeacon_minor` INTEGER DEFAULT NULL",
                "ALTER TABLE `vehicle_field_devices` ADD COLUMN `iBeacon_uuid1` TEXT DEFAULT NULL",
                "ALTER TABLE `vehicle_field_devices` ADD COLUMN `iBeacon_uuid2` TEXT DEFAULT NULL",
                "ALTER TABLE `vehicle_field_devices` ADD COLUMN `iBeacon_major` INTEGER DEFAULT NULL",
                "ALTER TABLE `vehicle_field_devices` ADD COLUMN `iBeacon_minor` INTEGER DEFAULT NULL",
        };

        // Statements run in array order; if one throws, the later ones are not run.
        for (final String s : sql) {
            database.execSQL(s);
        }
    }
}
