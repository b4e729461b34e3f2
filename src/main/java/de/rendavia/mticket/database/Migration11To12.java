package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;
import app.core.EmptyMarker19;

/**
 * Room migrations for database version 11 to 12.
 * Removes column 'backend' from the resource table
 */
final class Migration11To12 extends Migration {

    public final EmptyMarker19 resourceHelper = new EmptyMarker19();

    public Migration11To12() {
        super(11, 12);
    }

    /**
     * Columns are removed by rebuilding each table and copying only the kept columns by name. The
     * resource key shrinks from (backend, identifier) to identifier alone. Rows that share an
     * identifier across backends are collapsed to a single row by the copy. For log_message,
     * message_id is copied explicitly so existing ids survive.
     */
    @Override
    public final void migrate(final SupportSQLiteDatabase db) {

        // Resource
        for (final String sql : new String[]{
                // create tmp table with updated scheme
                "CREATE TABLE IF NOT EXISTS `_new_resource` (`identifier` TEXT NOT NULL, `hash` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `size` INTEGER NOT NULL, `url` TEXT NOT NULL, `resource_hash` TEXT NOT NULL, PRIMARY KEY(`identifier`))",
                // copy data from the old table
                "INSERT OR REPLACE INTO `_new_resource` (`identifier`,`hash`,`mime_type`,`size`,`url`,`resource_hash`) SELECT `identifier`,`hash`,`mime_type`,`size`,`url`,`resource_hash` FROM `resource`",
                // delete old table and rename new table to old name
                "DROP TABLE `resource`",
                "ALTER TABLE `_new_resource` RENAME TO `resource`"
        }) {
            db.execSQL(sql);
        }

        // log_message scheme changes (removes: 'backend_key', 'errorcount', 'retrydate')
        for (final String sql : new String[]{
                // create tmp table with updated scheme
                "CREATE TABLE IF NOT EXISTS `_new_log_message` (`message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_code` TEXT NOT NULL, `message` TEXT NOT NULL, `date` TEXT NOT NULL, `params` TEXT NOT NULL)",
                // copy data from the old table
                "INSERT INTO `_new_log_message` (`message_id`,`message_code`,`message`,`date`,`params`) SELECT `message_id`,`message_code`,`message`,`date`,`params` FROM `log_message`",
                // delete old table and rename new table to old name
                "DROP TABLE `log_message`",
                "ALTER TABLE `_new_log_message` RENAME TO `log_message`"
        }) {
            db.execSQL(sql);
        }

        resourceHelper.getClass();
    }
}
