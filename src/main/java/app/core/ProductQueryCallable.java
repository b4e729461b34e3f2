/*
 * Runs a prepared Room query against the TopSellerDaoImpl's database and maps each cursor row to a
 * TopSeller. The statement is kept for the life of the callable and released only when the
 * callable is finalized, so call can run more than once on the same statement. Column positions
 * are looked up by name once per call and reused for every row.
 */
package app.core;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class ProductQueryCallable implements Callable {
    public final TopSellerDaoImpl database;
    public final RoomSQLiteQuery statement;

    public ProductQueryCallable(TopSellerDaoImpl topSellerDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.database = topSellerDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.database.__db, this.statement, false);
        ArrayList arrayList;
        try {
            // Each lookup throws if the result lacks that column, so a query that does not select
            // all nine columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int productIdentifierIndex = CursorUtil.getColumnIndexOrThrow(query, "product_identifier");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "description");
            int parameterIndex = CursorUtil.getColumnIndexOrThrow(query, "parameter");
            int parameterHashIndex = CursorUtil.getColumnIndexOrThrow(query, "parameter_hash");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(query, "weight");
            int nextActionTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "next_action_type");
            int nextActionIndex = CursorUtil.getColumnIndexOrThrow(query, "next_action");
            // Sizing the list to the row count avoids regrowth. An empty result returns an empty
            // list, not null.
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(idIndex);
                String string = query.getString(nameIndex);
                String string2 = query.getString(productIdentifierIndex);
                // Only description is checked for SQL NULL; the other text columns are read as
                // they are.
                String string3 = query.isNull(descriptionIndex) ? null : query.getString(descriptionIndex);
                arrayList.add(new TopSeller(i, string, string2, string3, query.getString(parameterIndex),
                        query.getString(parameterHashIndex), query.getString(weightIndex),
                        query.getString(nextActionTypeIndex), query.getString(nextActionIndex)));
            }
        } finally {
            // Closing the cursor in finally releases it even when a column lookup or a TopSeller
            // constructor throws.
            query.close();
        }
        return arrayList;
    }
}
