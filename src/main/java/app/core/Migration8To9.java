/*
 * Room migration from schema 8 to 9 that adds a run_in_foreground column to workspec.
 */
package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 8 to 9.
 */
public final class Migration8To9 extends Migration {

    public final static Migration8To9 MIGRATION_8_9;

    static {
        MIGRATION_8_9 = new Migration8To9(8, 9);

    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // NOT NULL needs the DEFAULT 0 so that existing rows get a value when the column is added.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }

    public Migration8To9(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
