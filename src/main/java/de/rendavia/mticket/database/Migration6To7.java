/*
 * Moves the schema from version 6 to 7 by rebuilding the location and top_seller tables, which is
 * how SQLite changes a column definition. Each rebuild runs four steps in order: create a staging
 * table, copy the rows by named columns, drop the old table, then rename the staging table to the
 * old name.
 */
package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

final class Migration6To7 extends Migration {

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {

        // A copied row holding NULL in any NOT NULL column of the new location table would make
        // the INSERT fail and stop the migration.
        for (final String sql : new String[]{
                "CREATE TABLE IF NOT EXISTS `_new_location` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `region` TEXT, `complete_name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "INSERT INTO `_new_location` (`id`,`type`,`name`,`region`,`complete_name`,`lat`,`lon`,`time`) SELECT `id`,`type`,`name`,`region`,`complete_name`,`lat`,`lon`,`time` FROM `location`",
                "DROP TABLE `location`",
                "ALTER TABLE `_new_location` RENAME TO `location`"
        }) {
            db.execSQL(sql);
        }
        // The only change from the version 6 top_seller table is that description drops NOT NULL,
        // so every existing row fits.
        for (final String sql : new String[]{
                "CREATE TABLE IF NOT EXISTS `_new_top_seller` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `product_identifier` TEXT NOT NULL, `description` TEXT, `parameter` TEXT NOT NULL, `parameter_hash` TEXT NOT NULL, `weight` TEXT NOT NULL, `next_action_type` TEXT NOT NULL, `next_action` TEXT NOT NULL)",
                "INSERT INTO `_new_top_seller` (`id`,`name`,`product_identifier`,`description`,`parameter`,`parameter_hash`,`weight`,`next_action_type`,`next_action`) SELECT `id`,`name`,`product_identifier`,`description`,`parameter`,`parameter_hash`,`weight`,`next_action_type`,`next_action` FROM `top_seller`",
                "DROP TABLE `top_seller`",
                "ALTER TABLE `_new_top_seller` RENAME TO `top_seller`"
        }) {
            db.execSQL(sql);
        }
    }
}
