/*
 * Moves the Room schema from version 13 to 14 by adding three nullable TEXT columns for personal
 * data URIs to tconnect_server; existing rows get NULL in each, so no row is copied.
 */
package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

final class Migration13To14 extends Migration {

    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        // Add 3 new optional URI columns to the tconnect_server table
        db.execSQL("ALTER TABLE `tconnect_server` ADD COLUMN `personalDataUri` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `tconnect_server` ADD COLUMN `personalDataDoneUri` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `tconnect_server` ADD COLUMN `personalDataCancelUri` TEXT DEFAULT NULL");
    }
}
