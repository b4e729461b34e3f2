/*
 * Moves the schema from version 5 to 6 by first adding tariffSelection to travel_permissions and
 * then rebuilding the table with that column declared. The rebuild creates a new table, copies the
 * older fourteen columns, drops the old table and renames the new one to travel_permissions.
 * travelMode is still part of the table here; a later step removes it.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds tariffSelection to table travel_permissions and recreates the table.
 */
final class Migration5To6 extends Migration {
    public final XiXoDatabase.TravelPermissionsRenameAutoMigration travelPermissionsRenameAutoMigration = new XiXoDatabase.TravelPermissionsRenameAutoMigration();

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        // tariffSelection is left out of the copy; since it was just added, every old row holds
        // NULL there and the new table's nullable column gives the same NULL, so nothing is lost.
        // The copy runs before the drop so rows survive, and the column lists match by position.
        final String[] sql = new String[]{
                // Add tariffSelection field to TravelPermission entity
                "ALTER TABLE `travel_permissions` " +
                        "ADD COLUMN `tariffSelection` TEXT DEFAULT NULL",
                // Recreate entity and copy its rows
                "CREATE TABLE IF NOT EXISTS `_new_travel_permissions`" +
                        " (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`userId` TEXT NOT NULL, " +
                        "`travelMode` INTEGER NOT NULL, " +
                        "`firstName` TEXT NOT NULL, " +
                        "`lastName` TEXT NOT NULL, " +
                        "`dateOfBirth` TEXT NOT NULL, " +
                        "`qrCode` TEXT NOT NULL, " +
                        "`validFrom` INTEGER NOT NULL, " +
                        "`validUntil` INTEGER NOT NULL, " +
                        "`ticketId` TEXT NOT NULL, " +
                        "`conductorInformation` TEXT NOT NULL, " +
                        "`productDescription` TEXT NOT NULL, " +
                        "`travelClass` INTEGER NOT NULL, " +
                        "`securityElement` TEXT NOT NULL, " +
                        "`tariffSelection` TEXT" +
                        ")",
                "INSERT INTO `_new_travel_permissions` (" +
                        "`id`," +
                        "`userId`," +
                        "`travelMode`," +
                        "`firstName`," +
                        "`lastName`," +
                        "`dateOfBirth`," +
                        "`qrCode`," +
                        "`validFrom`," +
                        "`validUntil`," +
                        "`ticketId`," +
                        "`conductorInformation`," +
                        "`productDescription`," +
                        "`travelClass`," +
                        "`securityElement`) " +
                        "SELECT " +
                        "`id`," +
                        "`userId`," +
                        "`travelMode`," +
                        "`firstName`," +
                        "`lastName`," +
                        "`dateOfBirth`," +
                        "`qrCode`," +
                        "`validFrom`," +
                        "`validUntil`," +
                        "`ticketId`," +
                        "`conductorInformation`," +
                        "`productDescription`," +
                        "`travelClass`," +
                        "`securityElement` " +
                        "FROM `travel_permissions`",
                "DROP TABLE `travel_permissions`",
        };

        // Runs the add, create, copy and drop in array order; a throw stops the ones after it.
        for (final String s : sql) {
            database.execSQL(s);
        }
        // The rename runs last, once the drop has freed the travel_permissions name; it is the
        // same step the later rebuilds keep inside their arrays.
        database.execSQL("ALTER TABLE `_new_travel_permissions` RENAME TO `travel_permissions`");
    }
}
