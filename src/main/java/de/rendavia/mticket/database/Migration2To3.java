/*
 * Moves the Room schema from version 2 to 3 by creating the resource, semester and messages
 * tables; it alters nothing that exists, so the three statements do not depend on one another.
 */
package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

final class Migration2To3 extends Migration {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {

        // Resource rows are keyed by backend and identifier together, so the same identifier may
        // occur once per backend; the 11 to 12 migration later drops backend and collapses such
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resource` (`identifier` TEXT NOT NULL, `backend` TEXT NOT NULL, `hash` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `size` INTEGER NOT NULL, `url` TEXT NOT NULL, `resource_hash` TEXT NOT NULL, PRIMARY KEY(`backend`, `identifier`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `semester` (`semester_id` INTEGER NOT NULL, `semester_type` INTEGER NOT NULL, `name` TEXT NOT NULL, `begin` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`semester_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `from` INTEGER, `to` INTEGER, `type` TEXT NOT NULL, `interval` TEXT NOT NULL, `title` TEXT, `content` TEXT NOT NULL, `actions` TEXT, `historyLastShownTimestamp` INTEGER, `historyLastShownSessionId` TEXT, `historyLastCancelTimestamp` INTEGER, `historyLastCancelSessionId` TEXT, `historyNeverShowAgain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
