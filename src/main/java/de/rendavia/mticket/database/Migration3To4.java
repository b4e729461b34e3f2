package de.rendavia.mticket.database;

import app.core.em3;
import app.core.it5;

final class Migration3To4 extends it5 {

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void a(final em3 db) {
        // Only creates ticket_user; no existing data is touched.
        db.q("CREATE TABLE IF NOT EXISTS `ticket_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `icon` INTEGER NOT NULL)");
    }
}
