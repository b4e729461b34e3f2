package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class ProductListLoader implements Callable {
    public final FavoriteDao_Impl database;
    public final d18 query;

    public ProductListLoader(FavoriteDao_Impl favoriteDao, d18 roomSQLiteQuery) {
        this.database = favoriteDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        FavoriteDao_Impl favoriteDao_Impl = this.database;
        d08 roomDatabase = favoriteDao_Impl.database;
        d18 roomSQLiteQuery = this.query;
        Cursor query = jy1.b(roomDatabase, roomSQLiteQuery, false);
        // Column indexes are looked up by name once, before the row loop. An empty result yields
        // an empty list.
        try {
            int columnIndexOrThrow = nt1.b(query, "id");
            int columnIndexOrThrow2 = nt1.b(query, "name");
            int columnIndexOrThrow3 = nt1.b(query, "product_identifier");
            int columnIndexOrThrow4 = nt1.b(query, "product_ref");
            int columnIndexOrThrow5 = nt1.b(query, "product_path");
            int columnIndexOrThrow6 = nt1.b(query, "favorite_field_summary");
            int columnIndexOrThrow7 = nt1.b(query, "next_action_type");
            int columnIndexOrThrow8 = nt1.b(query, "next_action");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The first three columns are read without a null check; the other five become
                // null when the column is null.
                arrayList.add(new BaseFavoriteEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.f();
        }
    }
}
