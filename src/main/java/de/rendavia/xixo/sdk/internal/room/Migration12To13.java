/*
 * Moves the schema from version 12 to 13 by rebuilding ibeacons with the same twelve columns and
 * copying every row, so data is kept while the table is recreated from this definition. The new
 * table declares uploaded as NOT NULL with default 0, matching the column added in the 8-to-9
 * step.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Recreates table ibeacons and copies its data.
 */
final class Migration12To13 extends Migration {
    public final XiXoDatabase.IbeaconsAutoMigration ibeaconsAutoMigration = new XiXoDatabase.IbeaconsAutoMigration();

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        // Steps run as create, copy, drop, rename: copying before the drop keeps the rows, and
        // renaming after it frees the ibeacons name. Both column lists are identical and in the
        // same order, and id is copied so each row keeps its key.
        final String[] sql = new String[]{
                // Recreate entity and copy its rows
                "CREATE TABLE IF NOT EXISTS `_new_ibeacons` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`userId` TEXT NOT NULL, " +
                        "`recordingId` TEXT NOT NULL, " +
                        "`uuid` TEXT NOT NULL, " +
                        "`dataMajor` INTEGER NOT NULL, " +
                        "`dataMinor` INTEGER NOT NULL, " +
                        "`elapsedRealTime` INTEGER NOT NULL, " +
                        "`timestamp` INTEGER NOT NULL, " +
                        "`processingTimeOffset` INTEGER NOT NULL, " +
                        "`rssi` INTEGER NOT NULL, " +
                        "`deviceAddress` TEXT NOT NULL, " +
                        "`uploaded` INTEGER NOT NULL DEFAULT 0)",
                "INSERT INTO `_new_ibeacons` " +
                        "(`id`," +
                        "`userId`," +
                        "`recordingId`," +
                        "`uuid`," +
                        "`dataMajor`," +
                        "`dataMinor`," +
                        "`elapsedRealTime`," +
                        "`timestamp`," +
                        "`processingTimeOffset`," +
                        "`rssi`," +
                        "`deviceAddress`," +
                        "`uploaded`) " +
                        "SELECT " +
                        "`id`," +
                        "`userId`," +
                        "`recordingId`," +
                        "`uuid`," +
                        "`dataMajor`," +
                        "`dataMinor`," +
                        "`elapsedRealTime`," +
                        "`timestamp`," +
                        "`processingTimeOffset`," +
                        "`rssi`," +
                        "`deviceAddress`," +
                        "`uploaded` " +
                        "FROM `ibeacons`",
                "DROP TABLE `ibeacons`",
                "ALTER TABLE `_new_ibeacons` RENAME TO `ibeacons`",
        };

        // If a statement throws, the ones after it do not run.
        for (final String s : sql) {
            database.execSQL(s);
        }
    }
}
