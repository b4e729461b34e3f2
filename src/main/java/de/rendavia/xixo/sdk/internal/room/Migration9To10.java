/*
 * Moves the schema from version 9 to 10 by adding a nullable text tsTicketTemplate column to
 * travel_permissions; existing rows get NULL.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Added
 *  - 'tsTicketTemplate' field to travel permission
 */
final class Migration9To10 extends Migration {

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `travel_permissions` " +
                "ADD COLUMN `tsTicketTemplate` TEXT DEFAULT NULL");
    }
}
