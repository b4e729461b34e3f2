/*
 * Runs one prepared Room query and turns every result row into a TicketMetaEntity. call opens a
 * cursor on the DAO's database and looks up all 26 column indexes by name. It then walks the rows,
 * reading most columns directly and the nullable ones behind isNull checks, and closes the cursor
 * in a finally block. The statement is kept for the life of the loader and released only in
 * finalize.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketMetaLoader implements Callable {
    /**
     * DAO whose database field the query runs against.
     */
    public final TicketMetaDao repository;
    public final RoomSQLiteQuery statement;

    public TicketMetaLoader(TicketMetaDao ticketMetaDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.repository = ticketMetaDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The false argument tells Room not to copy the result into an in-memory cursor, so rows
        // are read from the live cursor while the loop runs.
        Cursor cursor = DBUtil.query(this.repository.database, this.statement, false);
        ArrayList list;
        try {
            // Indexes are resolved once before the loop. A missing column throws
            // IllegalArgumentException here, and the finally block still closes the cursor.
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
            // Presized to the row count; an empty result yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only description, valid_date_time, price, vat, currency, device_identifier and
                // the two return-trip columns are guarded with isNull; every other column is read
                // directly.
                String metaId = cursor.getString(metaIdIndex);
                String purchaseId = cursor.getString(purchaseIdIndex);
                String title = cursor.getString(titleIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                // Booleans are stored as integers: any nonzero value is true, so 1 and 2 both map
                // to true and only 0 maps to false.
                boolean anonymous = cursor.getInt(anonymousIndex) != 0;
                String customerCode = cursor.getString(customerCodeIndex);
                long validityBegin = cursor.getLong(validityBeginIndex);
                long validityEnd = cursor.getLong(validityEndIndex);
                long displayValidityEnd = cursor.getLong(displayValidityEndIndex);
                long displayTicketTemplateEnd = cursor.getLong(displayTicketTemplateEndIndex);
                String validDateTime = cursor.isNull(validDateTimeIndex) ? null : cursor.getString(validDateTimeIndex);
                long purchaseTimestamp = cursor.getLong(purchaseTimestampIndex);
                String distributionMethod = cursor.getString(distributionMethodIndex);
                String nextActions = cursor.getString(nextActionsIndex);
                String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                String vat = cursor.isNull(vatIndex) ? null : cursor.getString(vatIndex);
                String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                String deviceIdentifier = cursor.isNull(deviceIdentifierIndex) ? null : cursor.getString(deviceIdentifierIndex);
                String activation = cursor.getString(activationIndex);
                // A boxed Long keeps a missing return-trip bound as null instead of turning it
                // into 0.
                Long returnTripValidityBegin = cursor.isNull(returnTripValidityBeginIndex) ? null : cursor.getLong(returnTripValidityBeginIndex);
                Long returnTripValidityEnd = cursor.isNull(returnTripValidityEndIndex) ? null : cursor.getLong(returnTripValidityEndIndex);
                boolean hasTemplate = cursor.getInt(hasTemplateIndex) != 0;
                boolean loading = cursor.getInt(loadingIndex) != 0;
                boolean downloadError = cursor.getInt(downloadErrorIndex) != 0;
                boolean ticketSecurityEnabled = cursor.getInt(ticketSecurityEnabledIndex) != 0;
                boolean ticketSecurityFallback = cursor.getInt(ticketSecurityFallbackIndex) != 0;
                // Argument order must match the TicketMetaEntity constructor. Adding a column
                // means adding its index lookup, its read and its slot here.
                list.add(new TicketMetaEntity(metaId, purchaseId, title, description, anonymous, customerCode, validityBegin,
                        validityEnd, displayValidityEnd, displayTicketTemplateEnd, validDateTime, purchaseTimestamp,
                        distributionMethod, nextActions, price, vat, currency, deviceIdentifier, activation,
                        returnTripValidityBegin, returnTripValidityEnd, hasTemplate, loading, downloadError,
                        ticketSecurityEnabled, ticketSecurityFallback));
            }
        } finally {
            // Runs on normal completion and on exceptions, so the cursor never outlives call; on
            // an exception no list is returned.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // The statement is released only when the loader is collected, so call can run the same
        // query more than once before that.
        this.statement.release();
    }
}
