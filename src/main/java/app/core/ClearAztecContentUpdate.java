/*
 * Holds Room's shared SQL statement that sets aztec_content to NULL on the ticket rows whose
 * purchase_id is bound to its one placeholder.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearAztecContentUpdate extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "UPDATE ticket SET aztec_content = NULL WHERE purchase_id = ?";
    }

    public ClearAztecContentUpdate(RoomDatabase __db) {
        super(__db);
    }
}
