/*
 * Holds Room's shared SQL statement that sets both template and template_signature to NULL on the
 * ticket rows matching the one bound purchase_id.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearTemplateUpdate extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "UPDATE ticket SET template = NULL, template_signature = NULL WHERE purchase_id = ?";
    }

    public ClearTemplateUpdate(RoomDatabase __db) {
        super(__db);
    }
}
