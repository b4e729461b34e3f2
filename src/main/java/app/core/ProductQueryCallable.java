package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads TopSeller rows. The statement is released only in finalize(), so call() can run
 * repeatedly.
 */
class ProductQueryCallable implements Callable {
    public final TopSellerDaoImpl database;
    public final SqlQuery statement;

    public ProductQueryCallable(TopSellerDaoImpl topSellerDaoImpl, SqlQuery sqlQuery) {
        this.database = topSellerDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        // Column indices are resolved once before the loop. The cursor is closed in finally even
        // when building a row throws.
        Cursor query = DbQueryUtil.query(this.database.database, this.statement, false);
        ArrayList arrayList;
        try {
            int idIndex = CursorColumns.getIndex(query, "id");
            int nameIndex = CursorColumns.getIndex(query, "name");
            int productIdentifierIndex = CursorColumns.getIndex(query, "product_identifier");
            int descriptionIndex = CursorColumns.getIndex(query, "description");
            int parameterIndex = CursorColumns.getIndex(query, "parameter");
            int parameterHashIndex = CursorColumns.getIndex(query, "parameter_hash");
            int weightIndex = CursorColumns.getIndex(query, "weight");
            int nextActionTypeIndex = CursorColumns.getIndex(query, "next_action_type");
            int nextActionIndex = CursorColumns.getIndex(query, "next_action");
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(idIndex);
                String string = query.getString(nameIndex);
                String string2 = query.getString(productIdentifierIndex);
                // Only description is read null-aware. All other columns are read directly and
                // passed on as returned.
                String string3 = query.isNull(descriptionIndex) ? null : query.getString(descriptionIndex);
                arrayList.add(new TopSeller(i, string, string2, string3, query.getString(parameterIndex),
                        query.getString(parameterHashIndex), query.getString(weightIndex),
                        query.getString(nextActionTypeIndex), query.getString(nextActionIndex)));
            }
        } finally {
            query.close();
        }
        return arrayList;
    }
}
