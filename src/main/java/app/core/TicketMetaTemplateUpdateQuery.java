/*
 * Holds a shared statement that sets has_template, loading, download_error and next_actions on
 * rows matching purchase_id, using placeholders 1 to 5 in that order.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TicketMetaTemplateUpdateQuery extends SharedSQLiteStatement {
    public TicketMetaTemplateUpdateQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ticket_meta SET has_template = ?, loading = ?, download_error = ?, next_actions = ? WHERE purchase_id = ?";
    }
}
