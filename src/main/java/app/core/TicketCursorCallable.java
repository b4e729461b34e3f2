/*
 * Room query callable that runs a prepared statement against the ProductDao's database and maps
 * each cursor row to a ProductEntity. Column indexes are looked up by name once before iteration,
 * and each row reads the 23 columns in constructor argument order. The cursor is closed and the
 * statement released in finally, after a single call.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

class TicketCursorCallable implements Callable<List<ProductEntity>> {
    final RoomSQLiteQuery statement;
    final ProductDao productDao;

    public TicketCursorCallable(ProductDao productDao, RoomSQLiteQuery statement) {
        this.productDao = productDao;
        this.statement = statement;
    }

    @Override
    public List<ProductEntity> call() {
        // false tells DBUtil.query not to copy the cursor into memory, so rows are read straight
        // from the returned cursor.
        Cursor cursor = DBUtil.query(ProductDao.getDatabase(productDao), this.statement, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any named
            // column, so the query's projection must include all 23.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "ticketMatchingName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "ticketDescription");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "ticketDescriptionHtml");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "saleDateFrom");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "saleDateTo");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "anonymous");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "unsaleable");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "instantValidityHint");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "divergentPriceHint");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "purchasableViaTimetable");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "storableAsFavorite");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "processChangeRelation");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "needsAuthentication");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "semesterType");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "startingPrice");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "blocks");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "nextAction");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "ticketSecurityEnabled");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "ticketSecurityFallback");
            // Pre-sized to the row count; an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The identifier, the three name and description columns, currency, blocks and
                // nextAction are read without an isNull check.
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.getString(columnIndexOrThrow4);
                // Nullable columns are checked with isNull first so a SQL NULL becomes a Java
                // null; for the two sale dates this keeps a missing date distinct from 0.
                String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                Long lValueOf = cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6));
                Long lValueOf2 = cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7));
                // Booleans are stored as integers: any non-zero value is true, so 1 or -1 give
                // true and 0 gives false.
                boolean z = cursor.getInt(columnIndexOrThrow8) != 0;
                boolean z2 = cursor.getInt(columnIndexOrThrow9) != 0;
                String string6 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string7 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                boolean z3 = cursor.getInt(columnIndexOrThrow12) != 0;
                String string8 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                boolean z4 = cursor.getInt(columnIndexOrThrow14) != 0;
                String string9 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                boolean z5 = cursor.getInt(columnIndexOrThrow16) != 0;
                // semesterType is read as a plain int with no null check.
                int i = cursor.getInt(columnIndexOrThrow17);
                String string10 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                String string11 = cursor.getString(columnIndexOrThrow19);
                String string2222 = cursor.getString(columnIndexOrThrow20);
                String string12 = cursor.getString(columnIndexOrThrow21);
                boolean z6 = cursor.getInt(columnIndexOrThrow22) != 0;
                arrayList.add(new ProductEntity(string, string2, string3, string4, string5, lValueOf, lValueOf2, z, z2, string6, string7, z3, string8, z4, string9, z5, i, string10, string11, string2222, string12, z6, cursor.getInt(columnIndexOrThrow23) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
