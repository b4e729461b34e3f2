/*
 * Room migration from schema version 1 to 2 that adds two integer columns to the auth table.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class AuthMigration1To2 extends Migration {
    public static final AuthMigration1To2 INSTANCE = new AuthMigration1To2();

    public AuthMigration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // NOT NULL with DEFAULT 0 gives existing rows a value, so each ALTER succeeds on a table
        // that already has data.
        db.execSQL("ALTER TABLE auth ADD COLUMN accessTokenInvalidated INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE auth ADD COLUMN isConfirmed INTEGER NOT NULL DEFAULT 0");
    }
}
