package app.core;

/**
 * Shared statement used by TicketMetaDao.deleteAll to empty the table.
 */
class TicketMetaDeleteAllQuery extends jj8 {
    public TicketMetaDeleteAllQuery(d08 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // No WHERE clause, so every row is removed; an empty table is not an error.
        return "DELETE FROM ticket_meta";
    }
}
