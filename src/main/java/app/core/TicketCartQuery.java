/*
 * Runs one Room query on the DAO's database and maps every returned row to a TicketMetaEntity,
 * returning them as a list. Each of the 26 expected columns is looked up by name once, before any
 * row is read, and then read per row with null-aware conversions. The cursor is closed whether or
 * not mapping succeeds. The query is released only when this callable is finalized, not at the end
 * of call.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketCartQuery implements Callable {

    /**
     * Only its database is used here, as the target of the query.
     */
    public final TicketMetaDao dao;

    public final RoomSQLiteQuery query;

    public TicketCartQuery(TicketMetaDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each lookup throws if the result set lacks that column name, so the SQL must select
            // all 26 columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "customer_code");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "validity_begin");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "validity_end");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "display_validity_end");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "display_ticket_template_end");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "valid_date_time");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_timestamp");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "distribution_method");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "next_actions");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "vat");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "device_identifier");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "activation");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_begin");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "return_trip_validity_end");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "has_template");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "loading");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "download_error");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_enabled");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_security_fallback");
            // Sized to the row count; a query that returns no rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                // Only description, valid_date_time, price, vat, currency and device_identifier
                // are read as nullable strings; the other text columns go straight through
                // getString.
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                // Integer flags become booleans by comparison with 0, so 1 or any other nonzero
                // value gives true; the five flag columns from has_template onward are converted
                // the same way.
                boolean anonymous = cursor.getInt(columnIndexOrThrow5) != 0;
                // Arguments follow the column order above. The two return_trip columns become a
                // boxed Long or null, while the other time columns are read as primitive longs.
                arrayList.add(new TicketMetaEntity(string, string2, string3, string4, anonymous, cursor.getString(columnIndexOrThrow6), cursor.getLong(columnIndexOrThrow7), cursor.getLong(columnIndexOrThrow8), cursor.getLong(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getString(columnIndexOrThrow14), cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15), cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.getString(columnIndexOrThrow19), cursor.isNull(columnIndexOrThrow20) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow20)), cursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow21)), cursor.getInt(columnIndexOrThrow22) != 0, cursor.getInt(columnIndexOrThrow23) != 0, cursor.getInt(columnIndexOrThrow24) != 0, cursor.getInt(columnIndexOrThrow25) != 0, cursor.getInt(columnIndexOrThrow26) != 0));
            }
            return arrayList;
        } finally {
            // Runs both on a normal return and when mapping throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
