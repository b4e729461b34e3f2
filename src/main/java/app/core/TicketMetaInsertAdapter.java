/*
 * Builds and binds the INSERT OR REPLACE statement that writes all 26 columns of one
 * TicketMetaEntity. Room's EntityInsertionAdapter prepares the SQL from createQuery and calls bind
 * for each entity before executing it, so bind positions 1 to 26 must match the column order in
 * that SQL. With OR REPLACE, an entity that conflicts with an existing row on a unique or primary
 * key replaces that row.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TicketMetaInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TicketMetaInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * The column list and the 26 placeholders must keep the same count and order as the bind calls
     * below.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_meta` (`meta_id`,`purchase_id`,`title`,`description`,`anonymous`,`customer_code`,`validity_begin`,`validity_end`,`display_validity_end`,`display_ticket_template_end`,`valid_date_time`,`purchase_timestamp`,`distribution_method`,`next_actions`,`price`,`vat`,`currency`,`device_identifier`,`activation`,`return_trip_validity_begin`,`return_trip_validity_end`,`has_template`,`loading`,`download_error`,`ticket_security_enabled`,`ticket_security_fallback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The adapter is raw, so the value arrives as Object; anything other than a TicketMetaEntity
     * fails the cast with ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        TicketMetaEntity ticketMetaEntity = (TicketMetaEntity) value;
        statement.bindString(1, ticketMetaEntity.metaId);
        statement.bindString(2, ticketMetaEntity.purchaseId);
        statement.bindString(3, ticketMetaEntity.title);
        String description = ticketMetaEntity.description;
        // Nullable text fields bind SQL NULL when null, and the DAO's isNull checks read them back
        // as null.
        if (description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, description);
        }
        // true is stored as 1 and false as 0, which the DAO reads back with getInt != 0.
        statement.bindLong(5, (long) (ticketMetaEntity.anonymous ? 1 : 0));
        statement.bindString(6, ticketMetaEntity.customerCode);
        statement.bindLong(7, ticketMetaEntity.validityBegin);
        statement.bindLong(8, ticketMetaEntity.validityEnd);
        statement.bindLong(9, ticketMetaEntity.displayValidityEnd);
        statement.bindLong(10, ticketMetaEntity.displayTicketTemplateEnd);
        String validDateTime = ticketMetaEntity.validDateTime;
        if (validDateTime == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, validDateTime);
        }
        statement.bindLong(12, ticketMetaEntity.purchaseTimestamp);
        statement.bindString(13, ticketMetaEntity.distributionMethod);
        statement.bindString(14, ticketMetaEntity.nextActions);
        String price = ticketMetaEntity.price;
        if (price == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, price);
        }
        String vat = ticketMetaEntity.vat;
        if (vat == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, vat);
        }
        String currency = ticketMetaEntity.currency;
        if (currency == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, currency);
        }
        String deviceIdentifier = ticketMetaEntity.deviceIdentifier;
        if (deviceIdentifier == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, deviceIdentifier);
        }
        statement.bindString(19, ticketMetaEntity.activation);
        // The return-trip times are boxed, so null binds NULL rather than 0, keeping an absent
        // time distinct from time 0.
        Long returnTripValidityBegin = ticketMetaEntity.returnTripValidityBegin;
        if (returnTripValidityBegin == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, returnTripValidityBegin);
        }
        Long returnTripValidityEnd = ticketMetaEntity.returnTripValidityEnd;
        if (returnTripValidityEnd == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, returnTripValidityEnd);
        }
        statement.bindLong(22, (long) (ticketMetaEntity.hasTemplate ? 1 : 0));
        statement.bindLong(23, (long) (ticketMetaEntity.loading ? 1 : 0));
        // Position 24 is the download_error column, filled from hasDownloadError.
        statement.bindLong(24, (long) (ticketMetaEntity.hasDownloadError ? 1 : 0));
        statement.bindLong(25, (long) (ticketMetaEntity.ticketSecurityEnabled ? 1 : 0));
        statement.bindLong(26, (long) (ticketMetaEntity.ticketSecurityFallback ? 1 : 0));
    }
}
