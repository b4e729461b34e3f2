/*
 * Moves the schema from version 11 to 12 by rebuilding travel_permissions without travelMode. A
 * new table is created, every other column is copied across by explicit name, the old table is
 * dropped and the new one takes its name, so callers see the same table name with one column
 * fewer.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Removes travelMode from table travel_permissions.
 */
final class Migration11To12 extends Migration {
    public final XiXoDatabase.TravelPermissionsAutoMigration travelPermissionsAutoMigration = new XiXoDatabase.TravelPermissionsAutoMigration();

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        // Order matters: the copy must run before the drop or the rows are lost, and the rename
        // must follow the drop because the name is taken until then. The INSERT and SELECT lists
        // match by position and both leave out travelMode, so its values are discarded. Copying id
        // explicitly keeps each row's key. tariffSelection and tsTicketTemplate stay nullable, as
        // they were when added in the 5-to-6 and 9-to-10 steps.
        final String[] sql = new String[]{
                // Rename entity, deleting travelMode
                "CREATE TABLE IF NOT EXISTS `_new_travel_permissions` " +
                        "(" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`userId` TEXT NOT NULL, " +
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
                        "`tariffSelection` TEXT, " +
                        "`tsTicketTemplate` TEXT" +
                        ")",
                "INSERT INTO `_new_travel_permissions` " +
                        "(" +
                        "`id`," +
                        "`userId`," +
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
                        "`securityElement`," +
                        "`tariffSelection`," +
                        "`tsTicketTemplate`" +
                        ") " +
                        "SELECT " +
                        "`id`," +
                        "`userId`," +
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
                        "`securityElement`," +
                        "`tariffSelection`," +
                        "`tsTicketTemplate` " +
                        "FROM `travel_permissions`",
                "DROP TABLE `travel_permissions`",
                "ALTER TABLE `_new_travel_permissions` RENAME TO `travel_permissions`",
        };

        // Each statement runs in sequence on the database handle passed in; a throw stops the ones
        // after it.
        for (final String s : sql) {
            database.execSQL(s);
        }
    }
}
