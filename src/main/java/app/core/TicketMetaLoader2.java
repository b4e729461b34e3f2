/*
 * Runs a prepared Room query against the ticket meta database and maps at most one resulting row
 * into a TicketMetaEntity, returning null when the query yields no rows. All twenty-six column
 * indexes are resolved by name before any row is read, and the cursor is closed on every path. The
 * RoomSQLiteQuery is released only in finalize, so it stays held until the garbage collector
 * finalizes this loader.
 */
package app.core;

import android.database.Cursor;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketMetaLoader2 implements Callable {
    public final TicketMetaDao database;
    public final RoomSQLiteQuery query;

    public TicketMetaLoader2(TicketMetaDao ticketMetaDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = ticketMetaDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Passing false tells DBUtil not to copy the cursor, so rows are read straight from the
        // query result.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false);
        try {
            // getColumnIndexOrThrow fails with IllegalArgumentException if a named column is
            // missing, so a schema mismatch surfaces before any value is read. Looking indexes up
            // by name keeps the mapping independent of column order in the query.
            int metaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
            int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int anonymousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
            int customerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
            int validityBeginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
            int validityEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
            int displayValidityEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
            int displayTicketTemplateEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
            int validDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
            int purchaseTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
            int distributionMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
            int nextActionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int vatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int deviceIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
            int activationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
            int returnTripValidityBeginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
            int returnTripValidityEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
            int hasTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
            int loadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
            int downloadErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
            int ticketSecurityEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
            int ticketSecurityFallbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");
            TicketMetaEntity ticketMetaEntity = null;
            // Only the first row is mapped and any further rows are ignored. An empty result
            // leaves ticketMetaEntity null.
            if (cursor.moveToFirst()) {
                // Constructor arguments are positional and must follow the column order above.
                // Nullable columns (description, valid_date_time, price, vat, currency,
                // device_identifier and both return-trip bounds) are checked with isNull first,
                // and the return-trip bounds become boxed Longs. Integer flags become booleans by
                // != 0, so a stored 2 reads as true and 0 as false.
                ticketMetaEntity = new TicketMetaEntity(cursor.getString(metaIdIndex), cursor.getString(purchaseIdIndex), cursor.getString(titleIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.getInt(anonymousIndex) != 0, cursor.getString(customerCodeIndex), cursor.getLong(validityBeginIndex), cursor.getLong(validityEndIndex), cursor.getLong(displayValidityEndIndex), cursor.getLong(displayTicketTemplateEndIndex), cursor.isNull(validDateTimeIndex) ? null : cursor.getString(validDateTimeIndex), cursor.getLong(purchaseTimestampIndex), cursor.getString(distributionMethodIndex), cursor.getString(nextActionsIndex), cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex), cursor.isNull(vatIndex) ? null : cursor.getString(vatIndex), cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex), cursor.isNull(deviceIdentifierIndex) ? null : cursor.getString(deviceIdentifierIndex), cursor.getString(activationIndex), cursor.isNull(returnTripValidityBeginIndex) ? null : Long.valueOf(cursor.getLong(returnTripValidityBeginIndex)), cursor.isNull(returnTripValidityEndIndex) ? null : Long.valueOf(cursor.getLong(returnTripValidityEndIndex)), cursor.getInt(hasTemplateIndex) != 0, cursor.getInt(loadingIndex) != 0, cursor.getInt(downloadErrorIndex) != 0, cursor.getInt(ticketSecurityEnabledIndex) != 0, cursor.getInt(ticketSecurityFallbackIndex) != 0);
            }
            return ticketMetaEntity;
        } finally {
            // Closing in finally releases the cursor even when a column lookup or read throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Because release depends on finalization, it happens at an unpredictable time after the
        // loader becomes unreachable.
        this.query.release();
    }
}
