package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * Room migrations for database version 8 to 9.
 * Adds the column storableAsFavorite to the product table.
 */
final class Migration8To9 extends Migration {

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        // Existing products get 0; a NOT NULL column added by ALTER TABLE needs a default.
        db.execSQL("ALTER TABLE `product` ADD COLUMN `storableAsFavorite` INTEGER NOT NULL DEFAULT 0");
    }
}
