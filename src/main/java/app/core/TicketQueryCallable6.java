/*
 * Runs a Room query and turns each row into a TicketMetaEntity built from 26 named columns. Column
 * positions are looked up once by name; then, row by row, strings, longs and integer flags are
 * read, nullable columns are guarded with isNull, and the finished entities are collected in query
 * order. The cursor is closed whether reading succeeds or throws.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketQueryCallable6 implements Callable {
    /**
     * The DAO whose database field the query runs against.
     */
    public final TicketMetaDao database;
    /**
     * Held for the callable's lifetime and released only in finalize.
     */
    public final RoomSQLiteQuery query;

    public TicketQueryCallable6(TicketMetaDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override public final void finalize() {
        // Releasing here instead of at the end of call leaves the query valid if call runs again.
        query.release();
    }

    @Override
    public final Object call() {
        // The cursor is opened outside the try, so a failure to open it leaves nothing to close.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false);
        ArrayList arrayList;
        try {
            // All 26 indexes are resolved by column name up front, so a missing column throws
            // before any row is built, and the result does not depend on the column order in the
            // query.
            int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
            int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
            int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
            int _cursorIndexOfValidityBegin = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
            int _cursorIndexOfValidityEnd = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
            int _cursorIndexOfDisplayValidityEnd = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
            int _cursorIndexOfDisplayTicketTemplateEnd = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
            int _cursorIndexOfValidDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
            int _cursorIndexOfPurchaseTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
            int _cursorIndexOfDistributionMethod = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
            int _cursorIndexOfNextActions = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
            int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int _cursorIndexOfDeviceIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
            int _cursorIndexOfActivation = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
            int _cursorIndexOfReturnTripValidityBegin = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
            int _cursorIndexOfReturnTripValidityEnd = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
            int _cursorIndexOfHasTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
            int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
            int _cursorIndexOfDownloadError = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
            int _cursorIndexOfTicketSecurityEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
            int _cursorIndexOfTicketSecurityFallback = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");
            // The row count only sets the initial capacity; zero rows gives an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The three identifying strings are read without an isNull check.
                String _tmpMetaId = cursor.getString(_cursorIndexOfMetaId);
                String _tmpPurchaseId = cursor.getString(_cursorIndexOfPurchaseId);
                String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                String _tmpDescription;
                // Nullable text columns, such as description, are checked with isNull and kept as
                // null.
                if (cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                boolean _tmpAnonymous;
                // Booleans are stored as integers: 1 reads as true, 0 as false, and any other
                // nonzero value also counts as true.
                _tmpAnonymous = cursor.getInt(_cursorIndexOfAnonymous) != 0;
                String _tmpCustomerCode = cursor.getString(_cursorIndexOfCustomerCode);
                // The four validity and display times are read as primitive longs, so these
                // columns are expected to always hold a value.
                long _tmpValidityBegin = cursor.getLong(_cursorIndexOfValidityBegin);
                long _tmpValidityEnd = cursor.getLong(_cursorIndexOfValidityEnd);
                long _tmpDisplayValidityEnd = cursor.getLong(_cursorIndexOfDisplayValidityEnd);
                long _tmpDisplayTicketTemplateEnd = cursor.getLong(_cursorIndexOfDisplayTicketTemplateEnd);
                String _tmpValidDateTime;
                if (cursor.isNull(_cursorIndexOfValidDateTime)) {
                    _tmpValidDateTime = null;
                } else {
                    _tmpValidDateTime = cursor.getString(_cursorIndexOfValidDateTime);
                }
                long _tmpPurchaseTimestamp = cursor.getLong(_cursorIndexOfPurchaseTimestamp);
                // Distribution method, next actions and, further down, activation are read as
                // plain strings with no null guard.
                String _tmpDistributionMethod = cursor.getString(_cursorIndexOfDistributionMethod);
                String _tmpNextActions = cursor.getString(_cursorIndexOfNextActions);
                String _tmpPrice;
                // Price, VAT and currency are kept as strings and may each be null independently.
                if (cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = cursor.getString(_cursorIndexOfPrice);
                }
                String _tmpVat;
                if (cursor.isNull(_cursorIndexOfVat)) {
                    _tmpVat = null;
                } else {
                    _tmpVat = cursor.getString(_cursorIndexOfVat);
                }
                String _tmpCurrency;
                if (cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
                }
                String _tmpDeviceIdentifier;
                if (cursor.isNull(_cursorIndexOfDeviceIdentifier)) {
                    _tmpDeviceIdentifier = null;
                } else {
                    _tmpDeviceIdentifier = cursor.getString(_cursorIndexOfDeviceIdentifier);
                }
                String _tmpActivation = cursor.getString(_cursorIndexOfActivation);
                Long _tmpReturnTripValidityBegin;
                // Return-trip bounds are boxed Longs, so a ticket without a return trip keeps null
                // rather than 0.
                if (cursor.isNull(_cursorIndexOfReturnTripValidityBegin)) {
                    _tmpReturnTripValidityBegin = null;
                } else {
                    _tmpReturnTripValidityBegin = cursor.getLong(_cursorIndexOfReturnTripValidityBegin);
                }
                Long _tmpReturnTripValidityEnd;
                if (cursor.isNull(_cursorIndexOfReturnTripValidityEnd)) {
                    _tmpReturnTripValidityEnd = null;
                } else {
                    _tmpReturnTripValidityEnd = cursor.getLong(_cursorIndexOfReturnTripValidityEnd);
                }
                boolean _tmpHasTemplate;
                // The last five columns are integer flags, turned into booleans the same way as
                // anonymous.
                _tmpHasTemplate = cursor.getInt(_cursorIndexOfHasTemplate) != 0;
                boolean _tmpLoading;
                _tmpLoading = cursor.getInt(_cursorIndexOfLoading) != 0;
                boolean _tmpDownloadError;
                _tmpDownloadError = cursor.getInt(_cursorIndexOfDownloadError) != 0;
                boolean _tmpTicketSecurityEnabled;
                _tmpTicketSecurityEnabled = cursor.getInt(_cursorIndexOfTicketSecurityEnabled) != 0;
                boolean _tmpTicketSecurityFallback;
                _tmpTicketSecurityFallback = cursor.getInt(_cursorIndexOfTicketSecurityFallback) != 0;
                // The 26 arguments follow the TicketMetaEntity constructor order; several
                // neighbours share a type, such as the four validity longs, so a swap would still
                // compile.
                arrayList.add(new TicketMetaEntity(_tmpMetaId, _tmpPurchaseId, _tmpTitle, _tmpDescription, _tmpAnonymous, _tmpCustomerCode, _tmpValidityBegin, _tmpValidityEnd, _tmpDisplayValidityEnd, _tmpDisplayTicketTemplateEnd, _tmpValidDateTime, _tmpPurchaseTimestamp, _tmpDistributionMethod, _tmpNextActions, _tmpPrice, _tmpVat, _tmpCurrency, _tmpDeviceIdentifier, _tmpActivation, _tmpReturnTripValidityBegin, _tmpReturnTripValidityEnd, _tmpHasTemplate, _tmpLoading, _tmpDownloadError, _tmpTicketSecurityEnabled, _tmpTicketSecurityFallback));
            }
        } finally {
            // Closed in finally, whether the loop completes or a read throws.
            cursor.close();
        }
        // Rows appear in the order the query returned them.
        return arrayList;
    }
}
