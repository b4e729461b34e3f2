/*
 * Room insertion adapter that writes one TicketContent as a row of ticket_content.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TicketContentInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public TicketContentInsertAdapter(RoomDatabase database) {
        super(database);
    }

  @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undoes only this statement.
        return "INSERT OR ABORT INTO `ticket_content` (`userId`,`ticketId`,`ticketData`) VALUES (?,?,?)";
    }

  @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Bind positions 1 to 3 must follow the column order of the query: userId, ticketId, then
        // ticketData.
        TicketContent _relation = (TicketContent) value;
        statement.bindString(1, _relation.userId);
        statement.bindString(2, _relation.ticketId);
        statement.bindString(3, _relation.ticketData);
    }
}
