package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class TicketListCallable implements Callable {
    public final TicketMetaDao database;
    public final d18 query;

    public TicketListCallable(TicketMetaDao ticketMetaDao, d18 roomSQLiteQuery) {
        this.database = ticketMetaDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Column indexes are resolved by name once before the loop, so reading each row does no
        // name lookup.
        Cursor cursor = jy1.b(this.database.database, this.query, false);
        try {
            int columnIndex = nt1.b(cursor, "meta_id");
            int columnIndex2 = nt1.b(cursor, "purchase_id");
            int columnIndex3 = nt1.b(cursor, "title");
            int columnIndex4 = nt1.b(cursor, "description");
            int columnIndex5 = nt1.b(cursor, "anonymous");
            int columnIndex6 = nt1.b(cursor, "customer_code");
            int columnIndex7 = nt1.b(cursor, "validity_begin");
            int columnIndex8 = nt1.b(cursor, "validity_end");
            int columnIndex9 = nt1.b(cursor, "display_validity_end");
            int columnIndex10 = nt1.b(cursor, "display_ticket_template_end");
            int columnIndex11 = nt1.b(cursor, "valid_date_time");
            int columnIndex12 = nt1.b(cursor, "purchase_timestamp");
            int columnIndex13 = nt1.b(cursor, "distribution_method");
            int columnIndex14 = nt1.b(cursor, "next_actions");
            int columnIndex15 = nt1.b(cursor, "price");
            int columnIndex16 = nt1.b(cursor, "vat");
            int columnIndex17 = nt1.b(cursor, "currency");
            int columnIndex18 = nt1.b(cursor, "device_identifier");
            int columnIndex19 = nt1.b(cursor, "activation");
            int columnIndex20 = nt1.b(cursor, "return_trip_validity_begin");
            int columnIndex21 = nt1.b(cursor, "return_trip_validity_end");
            int columnIndex22 = nt1.b(cursor, "has_template");
            int columnIndex23 = nt1.b(cursor, "loading");
            int columnIndex24 = nt1.b(cursor, "download_error");
            int columnIndex25 = nt1.b(cursor, "ticket_security_enabled");
            int columnIndex26 = nt1.b(cursor, "ticket_security_fallback");
            // Sized to the row count, so the list does not grow while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only description, valid_date_time, price, vat, currency, device_identifier and
                // both return-trip bounds may be null. Integer flags read as true when nonzero, so
                // 2 also counts as true.
                TicketMetaEntity ticketMetaEntity = new TicketMetaEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.getInt(columnIndex5) != 0, cursor.getString(columnIndex6), cursor.getLong(columnIndex7), cursor.getLong(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.getLong(columnIndex12), cursor.getString(columnIndex13), cursor.getString(columnIndex14), cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15), cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16), cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17), cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18), cursor.getString(columnIndex19), cursor.isNull(columnIndex20) ? null : Long.valueOf(cursor.getLong(columnIndex20)), cursor.isNull(columnIndex21) ? null : Long.valueOf(cursor.getLong(columnIndex21)), cursor.getInt(columnIndex22) != 0, cursor.getInt(columnIndex23) != 0, cursor.getInt(columnIndex24) != 0, cursor.getInt(columnIndex25) != 0, cursor.getInt(columnIndex26) != 0);
                arrayList.add(ticketMetaEntity);
            }
            // The cursor is closed on both paths. On failure the original throwable is rethrown
            // after closing.
            cursor.close();
            return arrayList;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }

    @Override
    public final void finalize() {
        // The query's f() runs only when this callable is finalized, so call() may run several
        // times on the same query.
        this.query.f();
    }
}
