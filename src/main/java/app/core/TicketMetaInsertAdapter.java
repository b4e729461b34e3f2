package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a TicketMetaEntity to the 26 placeholders of the insert SQL below, in column order.
 */
class TicketMetaInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TicketMetaInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // With OR REPLACE, a row that clashes on a uniqueness constraint is removed and the new
        // one inserted. Inserting the same key twice therefore overwrites instead of failing.
        return "INSERT OR REPLACE INTO `ticket_meta` (`meta_id`,`purchase_id`,`title`,`description`,`anonymous`,`customer_code`,`validity_begin`,`validity_end`,`display_validity_end`,`display_ticket_template_end`,`valid_date_time`,`purchase_timestamp`,`distribution_method`,`next_actions`,`price`,`vat`,`currency`,`device_identifier`,`activation`,`return_trip_validity_begin`,`return_trip_validity_end`,`has_template`,`loading`,`download_error`,`ticket_security_enabled`,`ticket_security_fallback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, Object value) {
        TicketMetaEntity ticketMetaEntity = (TicketMetaEntity) value;
        // Each position matches the column's place in the INSERT column list. Moving a column in
        // the SQL means renumbering every binding after it.
        statement.r(1, ticketMetaEntity.metaId);
        statement.r(2, ticketMetaEntity.purchaseId);
        statement.r(3, ticketMetaEntity.title);
        String description = ticketMetaEntity.description;
        // Only these six String fields and the two return-trip Longs take the i0 branch on null.
        // All other fields are bound directly.
        if (description == null) {
            statement.i0(4);
        } else {
            statement.r(4, description);
        }
        statement.E((long) (ticketMetaEntity.anonymous ? 1 : 0), 5);
        statement.r(6, ticketMetaEntity.customerCode);
        statement.E(ticketMetaEntity.validityBegin, 7);
        statement.E(ticketMetaEntity.validityEnd, 8);
        statement.E(ticketMetaEntity.displayValidityEnd, 9);
        statement.E(ticketMetaEntity.displayTicketTemplateEnd, 10);
        String validDateTime = ticketMetaEntity.validDateTime;
        if (validDateTime == null) {
            statement.i0(11);
        } else {
            statement.r(11, validDateTime);
        }
        statement.E(ticketMetaEntity.purchaseTimestamp, 12);
        statement.r(13, ticketMetaEntity.distributionMethod);
        statement.r(14, ticketMetaEntity.nextActions);
        String price = ticketMetaEntity.price;
        if (price == null) {
            statement.i0(15);
        } else {
            statement.r(15, price);
        }
        String vat = ticketMetaEntity.vat;
        if (vat == null) {
            statement.i0(16);
        } else {
            statement.r(16, vat);
        }
        String currency = ticketMetaEntity.currency;
        if (currency == null) {
            statement.i0(17);
        } else {
            statement.r(17, currency);
        }
        String deviceIdentifier = ticketMetaEntity.deviceIdentifier;
        if (deviceIdentifier == null) {
            statement.i0(18);
        } else {
            statement.r(18, deviceIdentifier);
        }
        statement.r(19, ticketMetaEntity.activation);
        Long returnTripValidityBegin = ticketMetaEntity.returnTripValidityBegin;
        if (returnTripValidityBegin == null) {
            statement.i0(20);
        } else {
            statement.E(returnTripValidityBegin, 20);
        }
        Long returnTripValidityEnd = ticketMetaEntity.returnTripValidityEnd;
        if (returnTripValidityEnd == null) {
            statement.i0(21);
        } else {
            statement.E(returnTripValidityEnd, 21);
        }
        // Booleans are stored as 1 or 0. The readers in TicketMetaDao treat any nonzero value as
        // true.
        statement.E((long) (ticketMetaEntity.hasTemplate ? 1 : 0), 22);
        statement.E((long) (ticketMetaEntity.loading ? 1 : 0), 23);
        statement.E((long) (ticketMetaEntity.hasDownloadError ? 1 : 0), 24);
        statement.E((long) (ticketMetaEntity.ticketSecurityEnabled ? 1 : 0), 25);
        statement.E((long) (ticketMetaEntity.ticketSecurityFallback ? 1 : 0), 26);
    }
}
