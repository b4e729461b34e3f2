/*
 * Callable that inserts the item list through the DAO's TopSeller insertion adapter inside one
 * Room transaction and returns Unit.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

class InsertAllCallable
        implements Callable {
    public final TopSellerDaoImpl dao;
    public final List items;

    public InsertAllCallable(TopSellerDaoImpl topSellerDaoImpl, ArrayList arrayList) {
        this.dao = topSellerDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            this.dao.__insertionAdapterOfTopSeller.insertAll(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when insertAll throws; without setTransactionSuccessful first, Room rolls
            // the whole batch back, so a failed call keeps none of its rows.
            database.endTransaction();
        }
    }
}
