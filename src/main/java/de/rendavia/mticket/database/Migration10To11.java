package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * Room migrations for database version 10 to 11.
 * Makes the `logoIdentifier` column of the tconnect_server table nullable.
 */
final class Migration10To11 extends Migration {

    public Migration10To11() {
        super(10, 11);
    }

    /**
     * The NOT NULL constraint on logoIdentifier is relaxed by rebuilding the table: create, copy,
     * drop, rename. The copy must run before the drop, or every server row is lost. Existing rows
     * keep their logos; only later rows may store null.
     */
    @Override
    public final void migrate(final SupportSQLiteDatabase db) {

        // tconnect server table changes
        for (final String sql : new String[]{
                // create tmp table with updated scheme
                "CREATE TABLE IF NOT EXISTS `_new_tconnect_server` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `authUri` TEXT NOT NULL, `doneUri` TEXT NOT NULL, `registrationDoneUri` TEXT, `requestCodeParam` TEXT, `requestErrorParam` TEXT, `requestErrorDescriptionParam` TEXT, `logoIdentifier` TEXT, PRIMARY KEY(`id`))",
                // copy data from the old table
                "INSERT INTO `_new_tconnect_server` (`id`,`label`,`authUri`,`doneUri`,`registrationDoneUri`,`requestCodeParam`,`requestErrorParam`,`requestErrorDescriptionParam`,`logoIdentifier`) SELECT `id`,`label`,`authUri`,`doneUri`,`registrationDoneUri`,`requestCodeParam`,`requestErrorParam`,`requestErrorDescriptionParam`,`logoIdentifier` FROM `tconnect_server`",
                // delete old table and rename new table to old name
                "DROP TABLE `tconnect_server`",
                "ALTER TABLE `_new_tconnect_server` RENAME TO `tconnect_server`"
        }) {
            db.execSQL(sql);
        }
    }
}
