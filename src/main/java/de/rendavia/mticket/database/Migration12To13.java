/*
 * Moves the Room schema from version 12 to 13 by adding ticket security enabled and fallback flags
 * to both the product and the ticket_meta tables.
 */
package de.rendavia.mticket.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

final class Migration12To13 extends Migration {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // ALTER TABLE can add a NOT NULL column only together with a default, and every existing
        // row then takes that default.
        for (final String sql : new String[]{ "ALTER TABLE `product` ADD COLUMN `ticketSecurityEnabled` INTEGER NOT NULL DEFAULT false",
                "ALTER TABLE `product` ADD COLUMN `ticketSecurityFallback` INTEGER NOT NULL DEFAULT false",
                "ALTER TABLE `ticket_meta` ADD COLUMN `ticket_security_enabled` INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE `ticket_meta` ADD COLUMN `ticket_security_fallback` INTEGER NOT NULL DEFAULT 0"}) {
            db.execSQL(sql);
        }
    }
}
