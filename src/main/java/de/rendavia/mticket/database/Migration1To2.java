/*
 * Moves the Room schema from version 1 to 2 by creating the htaccess, product_presets and
 * tconnect_server tables and then rebuilding credit. The staging table for credit is created in
 * the same batch as the new tables; afterwards the rows are copied, the old credit table is
 * dropped and the staging table takes its name.
 */
package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

final class Migration1To2 extends Migration {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {

        // htaccess is keyed by port, protocol and host together, so it holds one row per endpoint.
        for (final String sql : new String[]{
                "CREATE TABLE IF NOT EXISTS `htaccess` (`protocol` TEXT NOT NULL, `port` INTEGER NOT NULL, `host` TEXT NOT NULL, `realm` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`port`, `protocol`, `host`))",
                "CREATE TABLE IF NOT EXISTS `product_presets` (`identifier` TEXT NOT NULL, `cart_product` TEXT NOT NULL, PRIMARY KEY(`identifier`))",
                "CREATE TABLE IF NOT EXISTS `tconnect_server` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `authUri` TEXT NOT NULL, `doneUri` TEXT NOT NULL, `registrationDoneUri` TEXT, `requestCodeParam` TEXT, `requestErrorParam` TEXT, `requestErrorDescriptionParam` TEXT, `logoIdentifier` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `_new_credit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_identifier` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `credit_text` TEXT NOT NULL)"
        }) {
            db.execSQL(sql);
        }
        // The copy must run before the DROP below, or every credit row is lost; naming the columns
        // on both sides keeps the copy independent of the old table's column order.
        db.execSQL("INSERT INTO `_new_credit` (`id`,`product_identifier`,`name`,`description`,`credit_text`) SELECT `id`,`product_identifier`,`name`,`description`,`credit_text` FROM `credit`");
        db.execSQL("DROP TABLE `credit`");
        db.execSQL("ALTER TABLE `_new_credit` RENAME TO `credit`");
    }
}
