/*
 * Runs a Room query against the database held by a TicketMetaDao, maps every row of the result
 * cursor into a TicketMetaEntity, and returns them as a list. call looks up the column indexes by
 * name once, then walks the cursor row by row. The cursor is closed on both the normal path and
 * the failing path. The RoomSQLiteQuery is released only in finalize, so call can run it more than
 * once before the callable is collected.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

class TicketListCallable implements Callable {
    public final TicketMetaDao database;
    public final RoomSQLiteQuery query;

    public TicketListCallable(TicketMetaDao ticketMetaDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = ticketMetaDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.database.database, this.query, false);
        try {
            // Each lookup throws if the named column is absent from the result, so a mismatch
            // between query and columns fails here before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");
            // getCount sizes the list up front; an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Eight columns are checked with isNull and map SQL NULL to null: description,
                // valid_date_time, price, vat, currency, device_identifier and the two return-trip
                // bounds, whose longs are boxed so they can be null. Integer flags become true for
                // any non-zero value; for example, anonymous stored as 0 gives false, and 1 or 2
                // gives true. All other columns are read directly without a null check.
                TicketMetaEntity ticketMetaEntity = new TicketMetaEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.getInt(columnIndex5) != 0, cursor.getString(columnIndex6), cursor.getLong(columnIndex7), cursor.getLong(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.getLong(columnIndex12), cursor.getString(columnIndex13), cursor.getString(columnIndex14), cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15), cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16), cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17), cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18), cursor.getString(columnIndex19), cursor.isNull(columnIndex20) ? null : Long.valueOf(cursor.getLong(columnIndex20)), cursor.isNull(columnIndex21) ? null : Long.valueOf(cursor.getLong(columnIndex21)), cursor.getInt(columnIndex22) != 0, cursor.getInt(columnIndex23) != 0, cursor.getInt(columnIndex24) != 0, cursor.getInt(columnIndex25) != 0, cursor.getInt(columnIndex26) != 0);
                arrayList.add(ticketMetaEntity);
            }
            // The list is returned only after the cursor is closed; the catch path also closes the
            // cursor and then rethrows the same Throwable.
            cursor.close();
            return arrayList;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }

    @Override
    public final void finalize() {
        // call never releases the query, so each call invocation reuses the same query object
        // until this runs.
        this.query.release();
    }
}
