package de.rendavia.mticket.database;

import app.core.em3;
import app.core.it5;

final class Migration14To15 extends it5 {

    public Migration14To15() {
        super(14, 15);
    }

    /**
     * NOT NULL requires a default, which existing server rows receive.
     */
    @Override
    public final void a(final em3 db) {
        // Add a new column for the PKCE flag
        db.q("ALTER TABLE `tconnect_server` ADD COLUMN `hasPKCE` INTEGER NOT NULL DEFAULT false");
    }
}
