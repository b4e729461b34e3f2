package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds all 26 columns plus the WHERE key of the update SQL below, in the same order as
 * TicketMetaInsertAdapter.
 */
class TicketMetaUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TicketMetaUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // OR ABORT means a constraint failure stops this statement and undoes its changes. A
        // meta_id that matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `ticket_meta` SET `meta_id` = ?,`purchase_id` = ?,`title` = ?,`description` = ?,`anonymous` = ?,`customer_code` = ?,`validity_begin` = ?,`validity_end` = ?,`display_validity_end` = ?,`display_ticket_template_end` = ?,`valid_date_time` = ?,`purchase_timestamp` = ?,`distribution_method` = ?,`next_actions` = ?,`price` = ?,`vat` = ?,`currency` = ?,`device_identifier` = ?,`activation` = ?,`return_trip_validity_begin` = ?,`return_trip_validity_end` = ?,`has_template` = ?,`loading` = ?,`download_error` = ?,`ticket_security_enabled` = ?,`ticket_security_fallback` = ? WHERE `meta_id` = ?";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, Object value) {
        TicketMetaEntity ticketMetaEntity = (TicketMetaEntity) value;
        // Positions 1 to 26 mirror the insert adapter. Any change to one adapter's bindings must
        // be made in the other too.
        statement.r(1, ticketMetaEntity.metaId);
        statement.r(2, ticketMetaEntity.purchaseId);
        statement.r(3, ticketMetaEntity.title);
        String description = ticketMetaEntity.description;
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
        statement.E((long) (ticketMetaEntity.hasTemplate ? 1 : 0), 22);
        statement.E((long) (ticketMetaEntity.loading ? 1 : 0), 23);
        statement.E((long) (ticketMetaEntity.hasDownloadError ? 1 : 0), 24);
        statement.E((long) (ticketMetaEntity.ticketSecurityEnabled ? 1 : 0), 25);
        statement.E((long) (ticketMetaEntity.ticketSecurityFallback ? 1 : 0), 26);
        // Position 27 is the WHERE key. Binding metaId here and at position 1 means meta_id is
        // only ever set to the value it already has.
        statement.r(27, ticketMetaEntity.metaId);
    }
}
