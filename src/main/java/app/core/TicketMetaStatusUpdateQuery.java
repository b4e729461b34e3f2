/*
 * Holds the shared statement that sets has_template, loading and download_error on rows matching
 * purchase_id; placeholders 1 to 3 take the flags and placeholder 4 the id.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TicketMetaStatusUpdateQuery extends SharedSQLiteStatement {
    public TicketMetaStatusUpdateQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ticket_meta SET has_template = ?, loading = ?, download_error = ? WHERE purchase_id = ?";
    }
}
