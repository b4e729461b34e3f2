/*
 * Runs a prepared Room query against the ticket metadata database and turns every returned row
 * into a TicketMetaEntity. It resolves all column positions by name once, then walks the cursor
 * row by row, reading each column with the null or boolean handling that column needs. It closes
 * the cursor whether or not reading succeeds. The query object is held for the callable's lifetime
 * and released only when the callable is finalized, so repeated calls reuse the same query.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketsCallable implements Callable<List<TicketMetaEntity>> {
    /**
     * The DAO whose database field supplies the RoomDatabase the query runs on.
     */
    public final TicketMetaDao database;
    public final RoomSQLiteQuery query;

    public TicketsCallable(TicketMetaDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Releasing here rather than in call keeps the query usable for every call.
     * RoomSQLiteQuery.release hands the query back to Room's shared pool, so it must not be used
     * afterwards.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final List<TicketMetaEntity> call() {
        // The false flag asks DBUtil not to copy the cursor into memory first. Rows are therefore
        // read from the live database cursor, which must be closed below.
        Cursor cursor = DBUtil.query(database.database, query, false);

        ArrayList<TicketMetaEntity> result;
        // The try also covers the column lookups, so the cursor is closed even when a column is
        // missing.
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
            // result. A query lacking any of these 26 columns therefore fails before any row is
            // read.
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

            // The list is sized to the row count up front. With no rows the loop never runs and an
            // empty list is returned.
            result = new ArrayList<>(cursor.getCount());

            // The cursor starts before the first row, so each pass handles exactly one row and the
            // loop ends after the last.
            while (cursor.moveToNext()) {
                String metaId = cursor.getString(metaIdIndex);
                String purchaseId = cursor.getString(purchaseIdIndex);
                String title = cursor.getString(titleIndex);
                // Only some columns are tested with isNull and mapped to null; the others are read
                // directly.
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                // Booleans are stored as integers: 0 gives false, and any other value, such as 1
                // or 2, gives true.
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
                String price;
                if (cursor.isNull(priceIndex)) {
                    price = null;
                } else {
                    price = cursor.getString(priceIndex);
                }

                String vat;
                if (cursor.isNull(vatIndex)) {
                    vat = null;
                } else {
                    vat = cursor.getString(vatIndex);
                }

                String currency;
                if (cursor.isNull(currencyIndex)) {
                    currency = null;
                } else {
                    currency = cursor.getString(currencyIndex);
                }

                String deviceIdentifier;
                if (cursor.isNull(deviceIdentifierIndex)) {
                    deviceIdentifier = null;
                } else {
                    deviceIdentifier = cursor.getString(deviceIdentifierIndex);
                }

                String activation = cursor.getString(activationIndex);
                // The boxed Long lets a NULL column come through as null rather than as a number.
                Long returnTripValidityBegin;
                if (cursor.isNull(returnTripValidityBeginIndex)) {
                    returnTripValidityBegin = null;
                } else {
                    returnTripValidityBegin = cursor.getLong(returnTripValidityBeginIndex);
                }

                Long returnTripValidityEnd;
                if (cursor.isNull(returnTripValidityEndIndex)) {
                    returnTripValidityEnd = null;
                } else {
                    returnTripValidityEnd = cursor.getLong(returnTripValidityEndIndex);
                }

                boolean hasTemplate;
                if (cursor.getInt(hasTemplateIndex) != 0) {
                    hasTemplate = true;
                } else {
                    hasTemplate = false;
                }

                boolean loading;
                if (cursor.getInt(loadingIndex) != 0) {
                    loading = true;
                } else {
                    loading = false;
                }

                boolean downloadError;
                if (cursor.getInt(downloadErrorIndex) != 0) {
                    downloadError = true;
                } else {
                    downloadError = false;
                }

                boolean ticketSecurityEnabled;
                if (cursor.getInt(ticketSecurityEnabledIndex) != 0) {
                    ticketSecurityEnabled = true;
                } else {
                    ticketSecurityEnabled = false;
                }

                boolean ticketSecurityFallback;
                if (cursor.getInt(ticketSecurityFallbackIndex) != 0) {
                    ticketSecurityFallback = true;
                } else {
                    ticketSecurityFallback = false;
                }

                // The arguments follow the column order above. Several neighbours share a type,
                // such as validityBegin and validityEnd, so reordering TicketMetaEntity's
                // constructor without matching changes here would swap values with no error.
                result.add(new TicketMetaEntity(metaId, purchaseId, title, description, anonymous, customerCode, validityBegin, validityEnd, displayValidityEnd, displayTicketTemplateEnd, validDateTime, purchaseTimestamp, distributionMethod, nextActions, price,
                        vat, currency, deviceIdentifier, activation, returnTripValidityBegin, returnTripValidityEnd, hasTemplate, loading, downloadError, ticketSecurityEnabled, ticketSecurityFallback));
            }
        } finally {
            // Because the cursor is closed in finally, an exception while reading leaves no open
            // cursor. In that case the exception propagates and no list is returned.
            cursor.close();
        }

        return result;
    }
}
