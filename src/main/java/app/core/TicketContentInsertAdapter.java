package app.core;

import app.core.cq2;
import app.core.d08;
import app.core.i79;

/**
 * Binds the three ticket_content columns. INSERT OR ABORT fails the insert on a constraint
 * conflict.
 */
class TicketContentInsertAdapter extends cq2 {

    public TicketContentInsertAdapter(d08 database) {
        super(database);
    }

  @Override
    public final String c() {
        return "INSERT OR ABORT INTO `ticket_content` (`userId`,`ticketId`,`ticketData`) VALUES (?,?,?)";
    }

  @Override
    public final void e(i79 statement, Object value) {
        TicketContent _relation = (TicketContent) value;
        statement.r(1, _relation.userId);
        statement.r(2, _relation.ticketId);
        statement.r(3, _relation.ticketData);
    }
}
