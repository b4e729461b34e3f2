/*
 * Moves the schema from version 6 to 7 by rebuilding check_in_information: a new six-column table
 * is created, all rows are copied, the old table is dropped and the new one takes its name.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Recreates table check_in_information and copies its data.
 */
final class Migration6To7 extends Migration {
    public final XiXoDatabase.CheckInInformationAutoMigration checkInInformationAutoMigration = new XiXoDatabase.CheckInInformationAutoMigration();

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        // Only the six listed columns exist in the new table, so any other column the old table
        // had is gone after the drop. Copy comes before drop to keep the rows, and rename comes
        // after it because the name is taken until then; ids are copied so each row keeps its key.
        final String[] sql = new String[]{
                // Recreate entity and copy its rows
                "CREATE TABLE IF NOT EXISTS `_new_check_in_information` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`userId` TEXT NOT NULL, " +
                        "`recordingId` TEXT NOT NULL, " +
                        "`originStationId` TEXT NOT NULL, " +
                        "`originStationDisplayName` TEXT NOT NULL, " +
                        "`checkInTimeStamp` INTEGER NOT NULL)",
                "INSERT INTO `_new_check_in_information` " +
                        "(`id`," +
                        "`userId`," +
                        "`recordingId`," +
                        "`originStationId`," +
                        "`originStationDisplayName`," +
                        "`checkInTimeStamp`) " +
                        "SELECT " +
                        "`id`," +
                        "`userId`," +
                        "`recordingId`," +
                        "`originStationId`," +
                        "`originStationDisplayName`," +
                        "`checkInTimeStamp` " +
                        "FROM `check_in_information`",
                "DROP TABLE `check_in_information`",
                "ALTER TABLE `_new_check_in_information` RENAME TO `check_in_information`",
        };

        for (final String s : sql) {
            database.execSQL(s);
        }
    }
}
