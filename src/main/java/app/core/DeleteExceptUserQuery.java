/*
 * Room statement that deletes ticket_metadata rows belonging to users other than the bound one;
 * binding null deletes every row.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteExceptUserQuery extends SharedSQLiteStatement {

    public DeleteExceptUserQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ticket_metadata WHERE ? IS NULL OR userId != ?";
    }
}
