/*
 * Moves the schema from version 14 to 15 by adding a NOT NULL hasPKCE flag to tconnect_server,
 * whose default fills every existing row.
 */
package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

final class Migration14To15 extends Migration {

    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        // Add a new column for the PKCE flag
        db.execSQL("ALTER TABLE `tconnect_server` ADD COLUMN `hasPKCE` INTEGER NOT NULL DEFAULT false");
    }
}
