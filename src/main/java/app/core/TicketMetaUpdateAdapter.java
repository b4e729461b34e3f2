/*
 * Builds and binds a full-row UPDATE OR ABORT on ticket_meta that rewrites all 26 columns of the
 * row whose meta_id matches the entity's. Bind positions 1 to 26 mirror TicketMetaInsertAdapter,
 * and position 27 repeats metaId for the WHERE clause. Room's EntityDeletionOrUpdateAdapter
 * prepares createQuery and calls bind for each entity. When no row has that meta_id, nothing
 * changes; on a constraint violation, OR ABORT undoes this statement's changes and raises an
 * error.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TicketMetaUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TicketMetaUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // meta_id appears in both SET and WHERE, so the matched row gets the same meta_id written
        // back and keeps its key.
        return "UPDATE OR ABORT `ticket_meta` SET `meta_id` = ?,`purchase_id` = ?,`title` = ?,`description` = ?,`anonymous` = ?,`customer_code` = ?,`validity_begin` = ?,`validity_end` = ?,`display_validity_end` = ?,`display_ticket_template_end` = ?,`valid_date_time` = ?,`purchase_timestamp` = ?,`distribution_method` = ?,`next_actions` = ?,`price` = ?,`vat` = ?,`currency` = ?,`device_identifier` = ?,`activation` = ?,`return_trip_validity_begin` = ?,`return_trip_validity_end` = ?,`has_template` = ?,`loading` = ?,`download_error` = ?,`ticket_security_enabled` = ?,`ticket_security_fallback` = ? WHERE `meta_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The adapter is raw, so the value arrives as Object; anything other than a
        // TicketMetaEntity fails the cast with ClassCastException.
        TicketMetaEntity ticketMetaEntity = (TicketMetaEntity) value;
        statement.bindString(1, ticketMetaEntity.metaId);
        statement.bindString(2, ticketMetaEntity.purchaseId);
        statement.bindString(3, ticketMetaEntity.title);
        String description = ticketMetaEntity.description;
        // A null optional text field binds SQL NULL, so an update can clear a value that was
        // previously stored.
        if (description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, description);
        }
        // Booleans are written as 1 or 0 to match the DAO's getInt != 0 reads.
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
        // A null return-trip time binds NULL instead of 0, so the DAO reads it back as a null
        // Long.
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
        statement.bindLong(24, (long) (ticketMetaEntity.hasDownloadError ? 1 : 0));
        statement.bindLong(25, (long) (ticketMetaEntity.ticketSecurityEnabled ? 1 : 0));
        statement.bindLong(26, (long) (ticketMetaEntity.ticketSecurityFallback ? 1 : 0));
        // Binding the entity's own metaId at position 27 targets the row that the entity
        // represents; any other value here would rewrite a different row.
        statement.bindString(27, ticketMetaEntity.metaId);
    }
}
