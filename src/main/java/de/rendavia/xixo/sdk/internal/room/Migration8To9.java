/*
 * Moves the schema from version 8 to 9 by adding a non-null uploaded integer to
 * activity_recognitions and ibeacons; SQLite requires the default for NOT NULL, so every existing
 * row starts with 0.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Added
 *  - 'uploaded' field to activity recognition & ibeacon tables
 */
final class Migration8To9 extends Migration {

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `activity_recognitions` " +
                "ADD COLUMN `uploaded` INTEGER NOT NULL DEFAULT 0");

        database.execSQL("ALTER TABLE `ibeacons` " +
                "ADD COLUMN `uploaded` INTEGER NOT NULL DEFAULT 0");
    }
}
