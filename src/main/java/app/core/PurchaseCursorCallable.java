/*
 * Runs a Room query on the DAO's database and turns each result row into a TicketMetaEntity,
 * returning them as a list in cursor order. Column positions are looked up by name once before the
 * loop. Each row is then read field by field: nullable text and long columns are checked with
 * isNull, and integer flags are read as booleans. The cursor is closed in a finally block whether
 * mapping succeeds or throws. The query is released only in finalize, so call can run more than
 * once while the callable is reachable.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

class PurchaseCursorCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final TicketMetaDao sourceHolder;

    public PurchaseCursorCallable(TicketMetaDao dao, RoomSQLiteQuery query) {
        this.sourceHolder = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        boolean ticketSecurityFallback2;
        // false tells Room not to copy the cursor before returning it.
        Cursor cursor = DBUtil.query(this.sourceHolder.database, this.query, false);
        try {
            // Each lookup throws IllegalArgumentException when the result lacks that column, so
            // the query must return all 26 named columns.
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
            // Sized to the row count up front so the list doesn't need to grow.
            List<TicketMetaEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String metaId = cursor.getString(metaIdIndex);
                String purchaseId = cursor.getString(purchaseIdIndex);
                String title = cursor.getString(titleIndex);
                // Only the columns the entity treats as optional get an isNull check; the rest are
                // read directly.
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                // SQLite keeps booleans as integers; any nonzero value, such as 1 or 2, reads as
                // true.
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
                // A boxed Long keeps SQL NULL apart from a stored 0, which a plain getLong result
                // could not show.
                Long returnTripValidityBegin = cursor.isNull(returnTripValidityBeginIndex) ? null : cursor.getLong(returnTripValidityBeginIndex);
                Long returnTripValidityEnd = cursor.isNull(returnTripValidityEndIndex) ? null : cursor.getLong(returnTripValidityEndIndex);
                boolean hasTemplate = cursor.getInt(hasTemplateIndex) != 0;
                boolean loading = cursor.getInt(loadingIndex) != 0;
                boolean downloadError = cursor.getInt(downloadErrorIndex) != 0;
                boolean ticketSecurityEnabled = cursor.getInt(ticketSecurityEnabledIndex) != 0;
                if (cursor.getInt(ticketSecurityFallbackIndex) != 0) {
                    ticketSecurityFallback2 = true;
                } else {
                    ticketSecurityFallback2 = false;
                }
                // Arguments are positional and must follow TicketMetaEntity's constructor order
                // exactly; swapping same-typed neighbours such as validityBegin and validityEnd
                // would still compile.
                result.add(new TicketMetaEntity(metaId, purchaseId, title, description, anonymous, customerCode, validityBegin, validityEnd, displayValidityEnd, displayTicketTemplateEnd, validDateTime, purchaseTimestamp, distributionMethod, nextActions, price, vat, currency, deviceIdentifier, activation, returnTripValidityBegin, returnTripValidityEnd, hasTemplate, loading, downloadError, ticketSecurityEnabled, ticketSecurityFallback2));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
