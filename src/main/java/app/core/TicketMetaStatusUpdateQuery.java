package app.core;

/**
 * Its four placeholders are bound, in order, by TicketMetaDao.updateStatus.
 */
class TicketMetaStatusUpdateQuery extends jj8 {
    public TicketMetaStatusUpdateQuery(d08 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // Matches on purchase_id, so every row with that value is changed.
        return "UPDATE ticket_meta SET has_template = ?, loading = ?, download_error = ? WHERE purchase_id = ?";
    }
}
