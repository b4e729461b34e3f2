/*
 * Holds the shared statement that deletes rows whose anonymous flag is 0; SQLite matches table
 * names regardless of case, so TICKET_META is ticket_meta.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TicketMetaDeleteAnonymousQuery extends SharedSQLiteStatement {
    public TicketMetaDeleteAnonymousQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM TICKET_META WHERE anonymous = 0";
    }
}
