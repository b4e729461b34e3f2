package de.rendavia.mticket.database;

import app.core.em3;
import app.core.it5;

/**
 * Room migrations for database version 8 to 9.
 * Adds the column storableAsFavorite to the product table.
 */
final class Migration8To9 extends it5 {

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void a(final em3 db) {
        // Existing products get 0; a NOT NULL column added by ALTER TABLE needs a default.
        db.q("ALTER TABLE `product` ADD COLUMN `storableAsFavorite` INTEGER NOT NULL DEFAULT 0");
    }
}
