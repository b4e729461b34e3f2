/*
 * Deletes every ticket_metadata row for one user whose ticketId is not in the given list. The
 * single DELETE statement runs inside a Room transaction on the DAO's database.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

class DeleteTicketMetadataCallable implements Callable<Unit> {
    public final TicketDao repository;
    public final List<String> ticketIds;
    public final String userId;

    public DeleteTicketMetadataCallable(final TicketDao dao, final String userId, final ArrayList list) {
        this.repository = dao;
        this.ticketIds = (List<String>)list;
        this.userId = userId;
    }

    @Override
    public final Unit call() {
        final StringBuilder stringBuilder = new StringBuilder("DELETE FROM ticket_metadata WHERE userId == ? AND ticketId NOT IN (");
        final int size = this.ticketIds.size();
        // Appends one comma-separated "?" per id, so three ids give "(?,?,?)". With an empty list,
        // SQLite accepts "NOT IN ()", which matches every row and deletes all of the user's
        // metadata.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")");
        final String string = stringBuilder.toString();
        final TicketDao repository = this.repository;
        final SupportSQLiteStatement statement = repository.database.compileStatement(string);
        statement.bindString(1, this.userId);
        // SQLite bind indexes start at 1, and index 1 holds userId, so the ids take 2 through
        // size+1.
        int n = 2;
        for (final String s : this.ticketIds) {
            statement.bindString(n, s);
            ++n;
        }
        final RoomDatabase database = repository.database;
        // If executeUpdateDelete throws, setTransactionSuccessful is never reached, and
        // endTransaction rolls the delete back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            database.endTransaction();
        }
    }
}
