/*
 * Moves the schema from version 13 to 14 by adding a nullable text parentId column to
 * intermediate_stations and to stop_areas; existing rows get NULL and no data moves.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Added
 *  - parentId to intermediate stations & stop areas
 */
final class Migration13To14 extends Migration {
    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `intermediate_stations` ADD COLUMN `parentId` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `stop_areas` ADD COLUMN `parentId` TEXT DEFAULT NULL");
    }
}
