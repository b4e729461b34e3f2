/*
 * Moves the schema from version 9 to 10 by rebuilding ticket_meta through a staging table, because
 * SQLite's ALTER TABLE cannot remove a NOT NULL constraint. The statements run in a fixed order of
 * create, copy, drop and rename; dropping before copying would lose every ticket row, and if a
 * step throws, the later steps do not run.
 */
package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * Room migrations for database version 9 to 10.
 * Updates the ticket_meta table scheme, making the price, vat and currency columns nullable.
 */
final class Migration9To10 extends Migration {

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {

        // The staging definition lists the same columns as before, with only price, vat and
        // currency losing NOT NULL, so every existing row satisfies it; a plain INSERT is enough
        // because meta_id is already unique in the source table.
        for (final String sql : new String[]{
                // create tmp table with updated scheme
                "CREATE TABLE IF NOT EXISTS `_new_ticket_meta` (`meta_id` TEXT NOT NULL, `purchase_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `anonymous` INTEGER NOT NULL, `customer_code` TEXT NOT NULL, `validity_begin` INTEGER NOT NULL, `validity_end` INTEGER NOT NULL, `display_validity_end` INTEGER NOT NULL, `display_ticket_template_end` INTEGER NOT NULL, `valid_date_time` TEXT, `purchase_timestamp` INTEGER NOT NULL, `distribution_method` TEXT NOT NULL, `next_actions` TEXT NOT NULL, `price` TEXT, `vat` TEXT, `currency` TEXT, `device_identifier` TEXT, `activation` TEXT NOT NULL, `return_trip_validity_begin` INTEGER, `return_trip_validity_end` INTEGER, `has_template` INTEGER NOT NULL, `loading` INTEGER NOT NULL, `download_error` INTEGER NOT NULL, PRIMARY KEY(`meta_id`))",
                // copy data from the old table
                "INSERT INTO `_new_ticket_meta` (`meta_id`,`purchase_id`,`title`,`description`,`anonymous`,`customer_code`,`validity_begin`,`validity_end`,`display_validity_end`,`display_ticket_template_end`,`valid_date_time`,`purchase_timestamp`,`distribution_method`,`next_actions`,`price`,`vat`,`currency`,`device_identifier`,`activation`,`return_trip_validity_begin`,`return_trip_validity_end`,`has_template`,`loading`,`download_error`) SELECT `meta_id`,`purchase_id`,`title`,`description`,`anonymous`,`customer_code`,`validity_begin`,`validity_end`,`display_validity_end`,`display_ticket_template_end`,`valid_date_time`,`purchase_timestamp`,`distribution_method`,`next_actions`,`price`,`vat`,`currency`,`device_identifier`,`activation`,`return_trip_validity_begin`,`return_trip_validity_end`,`has_template`,`loading`,`download_error` FROM `ticket_meta`",
                // delete old table and rename new table to old name
                "DROP TABLE `ticket_meta`",
                "ALTER TABLE `_new_ticket_meta` RENAME TO `ticket_meta`"
        }) {
            // execSQL runs one statement per call, which is why the four steps are separate
            // strings.
            db.execSQL(sql);
        }
    }
}
