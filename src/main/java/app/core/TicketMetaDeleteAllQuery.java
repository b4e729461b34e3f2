/*
 * Holds the shared statement that deletes every row of ticket_meta, which deleteAll runs inside a
 * transaction.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TicketMetaDeleteAllQuery extends SharedSQLiteStatement {
    public TicketMetaDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ticket_meta";
    }
}
