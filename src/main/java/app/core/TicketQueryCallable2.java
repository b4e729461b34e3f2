/*
 * Callable that runs a prepared Room query on the DAO's database and maps every result row into a
 * list of TicketMetaEntity. Column positions are looked up once by name before the row loop, so a
 * missing column throws before any row is read, and the cursor is closed in finally whether
 * mapping succeeds or throws. The query object is released in finalize, not after call, so one
 * instance can run call more than once until it is collected.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketQueryCallable2 implements Callable {
    /**
     * Holds the DAO; call reads its database field to run the query.
     */
    public final TicketMetaDao database;
    public final RoomSQLiteQuery statement;

    public TicketQueryCallable2(TicketMetaDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    /**
     * Ties the statement's release to garbage collection of this callable, since call never
     * releases it.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        // false asks Room not to copy the cursor, so rows are read straight from the returned
        // cursor.
        Cursor query = DBUtil.query(database.database, this.statement, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, failing
            // the call before any row is mapped.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "meta_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "purchase_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "anonymous");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "customer_code");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "validity_begin");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "validity_end");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "display_validity_end");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "display_ticket_template_end");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "valid_date_time");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "purchase_timestamp");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "distribution_method");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "next_actions");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "vat");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "currency");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "device_identifier");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "activation");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "return_trip_validity_begin");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "return_trip_validity_end");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "has_template");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "loading");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "download_error");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "ticket_security_enabled");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "ticket_security_fallback");
            // The count only presizes the list; rows are still read with moveToNext until it
            // returns false.
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            // The cursor starts before the first row, so the first moveToNext lands on row 0, and
            // an empty result returns an empty list.
            while (query.moveToNext()) {
                String string2 = query.getString(columnIndexOrThrow);
                String string3 = query.getString(columnIndexOrThrow2);
                String string4 = query.getString(columnIndexOrThrow3);
                // Nullable text columns are checked with isNull first, so SQL NULL becomes Java
                // null.
                String string5 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                // Booleans are stored as integers: any nonzero value reads as true, so 2 gives
                // true and 0 gives false.
                boolean z10 = query.getInt(columnIndexOrThrow5) != 0;
                String string6 = query.getString(columnIndexOrThrow6);
                // Time columns are read as raw stored longs with no conversion here.
                long j = query.getLong(columnIndexOrThrow7);
                long j2 = query.getLong(columnIndexOrThrow8);
                long j3 = query.getLong(columnIndexOrThrow9);
                long j4 = query.getLong(columnIndexOrThrow10);
                String string7 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                long j5 = query.getLong(columnIndexOrThrow12);
                String string8 = query.getString(columnIndexOrThrow13);
                String string9 = query.getString(columnIndexOrThrow14);
                String string10 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String string11 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                String string12 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                String string13 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                String string14 = query.getString(columnIndexOrThrow19);
                // Nullable integer columns are boxed only when present, so NULL stays distinct
                // from 0.
                Long l = query.isNull(columnIndexOrThrow20) ? null : Long.valueOf(query.getLong(columnIndexOrThrow20));
                Long l2 = query.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query.getLong(columnIndexOrThrow21));
                boolean z5 = query.getInt(columnIndexOrThrow22) != 0;
                boolean z7 = query.getInt(columnIndexOrThrow23) != 0;
                boolean z8 = query.getInt(columnIndexOrThrow24) != 0;
                boolean z9 = query.getInt(columnIndexOrThrow25) != 0;
                boolean z11 = query.getInt(columnIndexOrThrow26) != 0;
                // Values are passed in the same order as the 26 columns were looked up, one per
                // column.
                arrayList.add(new TicketMetaEntity(string2, string3, string4, string5, z10, string6, j, j2, j3, j4, string7, j5, string8, string9, string10, string11, string12, string13, string14, l, l2, z5, z7, z8, z9, z11));
            }
            return arrayList;
        } finally {
            // Runs in finally, so the cursor is closed even when a column lookup or row mapping
            // throws.
            query.close();
        }
    }
}
